/*
 * Keeps one shared Play Billing client at file level and uses it to turn a past purchase of the
 * ad-free product into premium status. verifyPremiumAccount asks the listener-taking
 * getBillingClientInstance for a connected client and queries the purchase history. It sends each
 * matching purchase to the "consumePurchase" callable function; when the reply reports
 * premiumAccount true, it consumes the returned token and then has UtilFirebase refresh premium
 * status. Both getBillingClientInstance overloads rebuild the client when it is missing or not
 * ready, with a purchases listener that calls verifyPremiumAccount again, so new purchases
 * re-enter the same path.
 */
package site.com.br.rpg.utils.billing

import timber.log.Timber
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.AppUtils.getApplicationContext

/**
 * Product id compared with each history entry's sku in verifyPremiumAccount.
 */
const val AD_FREE = "002_rpg_1_year_wihtout_advertisement"

/**
 * Null until the first getBillingClientInstance call; replaced by a new client whenever the stored
 * one is found not ready.
 */
private var billingClient: BillingClient? = null

/**
 * startConnection is asynchronous, so the client returned here may not be ready yet when the
 * caller uses it.
 */
fun getBillingClientInstance(): BillingClient? {
    if (billingClient == null || !billingClient!!.isReady) {
        // Logs every updated purchase and re-runs verification whatever the responseCode is,
        // including when purchases is null.
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
                purchases?.let {
                    it.forEach { purchase ->
                        Timber.tag("billing").d("purchase = ${purchase.sku} \npurchaseSignature = ${purchase.signature} \npurchaseToken = ${purchase.purchaseToken} \norderId = ${purchase.orderId}\npackageName = ${purchase.packageName}\npurchaseTime = ${purchase.purchaseTime}\n")
                    }
                }
                verifyPremiumAccount()
            }
        }).build()
    }
    // Parses as (true == isReady) == false, so it holds whenever isReady is false or null.
    if (true == billingClient?.isReady == false) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {

            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }
    return billingClient
}

fun getBillingClientInstance(listener: (client: BillingClient) -> Unit = {}): BillingClient? {
    if (billingClient == null) {
        // Calls verifyPremiumAccount once per purchase when the response is OK, so two purchases
        // give two calls and a null or empty list gives none.
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener { responseCode, purchases ->
            purchases?.let {
                it.forEach { purchase ->
                    if(responseCode == BillingClient.BillingResponse.OK) {
                        verifyPremiumAccount()
                    }
                }
            }
        }.build()
    } else if (billingClient?.isReady == false) {
        // A client that exists but is not ready is replaced by a new one with the same listener.
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener { responseCode, purchases ->
            purchases?.let {
                it.forEach { purchase ->
                    if(responseCode == BillingClient.BillingResponse.OK) {
                        verifyPremiumAccount()
                    }
                }
            }
        }.build()
    }
    billingClient?.let { clientInstance ->
        clientInstance.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                // On any other setup result the caller's listener never runs, so nothing
                // downstream happens.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    listener(clientInstance)
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }
    return billingClient
}

/**
 * Does nothing unless both Firebase ids are present and the account is not already premium.
 */
fun verifyPremiumAccount(){
    val userUid = UtilFirebase.getUserUid()
    val userId = UtilFirebase.getUserId()
    val isPremium = UtilFirebase.isPremiumAccount
    if(userUid != null && userId != null && !isPremium) {
        getBillingClientInstance {
            it.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(responseCode: Int, purchases: MutableList<Purchase>?) {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                        purchases?.let {
                            it.forEach { purchase ->
                                Timber.tag("billing").d("purchase.token = ${purchase.purchaseToken}")
                                // Only purchases of the ad-free product go to the server; others
                                // are just logged.
                                if (purchase.sku == AD_FREE) {
                                    // Premium status is refreshed only after the consume call
                                    // reports OK.
                                    val listener = object : ConsumeResponseListener {
                                        override fun onConsumeResponse(consumeCode: Int, message: String?) {
                                            if (consumeCode == BillingClient.BillingResponse.OK) {
                                                UtilFirebase.refreshPremiumStatus()
                                            }
                                        }
                                    }
                                    // Payload for the "consumePurchase" callable, pairing the user
                                    // id with this purchase's details.
                                    val map = HashMap<String, Any?>()
                                    map["userId"] = userId
                                    map["packageName"] = getApplicationContext().packageName
                                    map["sku"] = purchase.sku
                                    map["purchaseToken"] = purchase.purchaseToken
                                    map["purchaseTime"] = purchase.purchaseTime
                                    UtilFirebase.functions
                                            .getHttpsCallable("consumePurchase")
                                            .call(map)
                                            .addOnSuccessListener {
                                                Timber.tag("billing").d(it.data.toString())
                                                // The callable's data is turned back into text and
                                                // parsed as a JSON object.
                                                val response = GsonBuilder().create()
                                                        .fromJson<Map<String, Any>>(it.data.toString(), object : TypeToken<Map<String, Any>>() {}.type)
                                                // If premiumAccount is absent or not a boolean, this
                                                // cast throws inside the success listener and
                                                // nothing is consumed.
                                                val premiumAccount = response["premiumAccount"] as Boolean
                                                if (premiumAccount) {
                                                    // With no argument, Kotlin resolves this to the
                                                    // parameterless overload, and the token consumed is
                                                    // the one the server returned.
                                                    getBillingClientInstance()?.let { client ->
                                                        val purchaseToken = response["purchaseToken"] as String
                                                        client.consumeAsync(purchaseToken, listener)
                                                    }
                                                }
                                            }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}


/**
 * The reference is kept, so later calls find the client not ready and build a new one.
 */
fun endBillingConnection() {
    billingClient?.let {
        it.endConnection()
    }
}
