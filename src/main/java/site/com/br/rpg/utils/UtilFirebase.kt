/*
 * Keeps the signed-in Firebase user, the app's numeric user id and the premium flag in fields
 * mirrored to default shared preferences, and shows or hides ads based on that flag. An auth state
 * listener on auth calls onUserChanged, which clears everything on sign-out or calls the
 * getUserData function when the uid changes or no id is known. The response then sets the user id,
 * which registers this device's messaging token under that account, along with the premium flag
 * and validity date. LiveData fields let views observe id and premium changes.
 */
package site.com.br.rpg.utils

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import timber.log.Timber
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import java.text.DateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.ContentMainBinding

object UtilFirebase {
fun createAdRequest(): AdRequest {
    return AdRequest.Builder().build()
}

private var interstitialAd: InterstitialAd? = null

fun setInterstitialAd(ad: InterstitialAd?){
    interstitialAd = ad
}

fun getInterstitialAd(): InterstitialAd? {
    return interstitialAd
}

/**
 * Runs on the main dispatcher and returns the Job. The premium flag is read once when the
 * coroutine runs, so a later premium change does not hide or load ads until this is called again.
 */
fun initializeAds(context: Context, binding: ContentMainBinding): Job {
    return GlobalScope.launch(Dispatchers.Main){
        if(!isPremiumAccount){
            val config = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build()
            MoPub.initializeSdk(context, config, null)
            MobileAds.initialize(context, "YOUR_ADMOB_APP_ID")

            val adView = binding.includedAppMain.adBinding.adView
            adView.loadAd(createAdRequest())
            adView.visibility = View.VISIBLE

            // The listener reloads the stored interstitial each time it is closed, so the next
            // showInterstitialAd call has a fresh ad to show.
            val interstitialAd = InterstitialAd(context).apply {
                adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
                loadAd(createAdRequest())
                adListener = object : AdListener() {
                    override fun onAdClosed() {
                        getInterstitialAd()?.loadAd(createAdRequest())
                    }
                }
            }

            setInterstitialAd(interstitialAd)
        } else {
            val adView = binding.includedAppMain.adBinding.adView
            adView.visibility = View.GONE
        }
    }
}

// Counts every call; from the fourth call on, each call tries to show the interstitial
fun showInterstitialAd(context: Context){
    if(!isPremiumAccount) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val preferenceEditor = pref.edit()
        val adCount = pref.getInt("site.com.br.rpg.utils.UtilFirebase.INTERSTITIAL_AD_COUNT", 0)

        // The counter is raised in both branches and is never reset, so once it reaches 3 every
        // later call tries to show the ad.
        if (adCount >= 3) {
            preferenceEditor.putInt(
                "site.com.br.rpg.utils.UtilFirebase.INTERSTITIAL_AD_COUNT",
                adCount + 1
            )
            preferenceEditor.apply()
            if (getInterstitialAd()?.isLoaded == true) {
                getInterstitialAd()?.show()
            } else {
                getInterstitialAd()?.loadAd(createAdRequest())
                getInterstitialAd()?.show()
            }
        } else {
            preferenceEditor.putInt(
                "site.com.br.rpg.utils.UtilFirebase.INTERSTITIAL_AD_COUNT",
                adCount + 1
            )
            preferenceEditor.apply()
        }
    }
}

/**
 * Firebase calls the listener on every sign-in, sign-out and token change. Each call re-reads the
 * current user and passes it to onUserChanged.
 */
val auth: FirebaseAuth = FirebaseAuth.getInstance().also {
    it.addAuthStateListener { _ ->
        onUserChanged(getCurrentUser())
    }
}

/**
 * Has a side effect: when Firebase reports no user but an id is still cached, the id is cleared,
 * which also posts null to userIdLiveData.
 */
fun getCurrentUser(): FirebaseUser? {
    val currentUser = auth.currentUser

    if (currentUser == null && userId != null) {
        setUserId(null)
    }

    return currentUser
}

fun isLoggedIn(): Boolean = getCurrentUser() != null

fun getUserUid(): String? = getCurrentUser()?.uid

/**
 * 0 in preferences stands for no id. setUserId writes 0 for null, and takeIf turns a stored 0 back
 * into null here.
 */
private var userId: Int? = Util.getDefaultPreferences().getInt("site.com.br.rpg.utils.UtilFirebase.USER_ID", 0)
    .takeIf { it != 0 }

private var oldId: String =
    Util.getDefaultPreferences().getString("site.com.br.rpg.utils.UtilFirebase.OLD_ID", "") ?: ""

private var premiumAccount =
    Util.getDefaultPreferences().getBoolean("site.com.br.rpg.utils.UtilFirebase.PREMIUM_ACCOUNT", false)

private var premiumValidity =
    Util.getDefaultPreferences().getString("site.com.br.rpg.utils.UtilFirebase.PREMIUM_ACCOUNT_VALIDITY", "") ?: ""

@JvmField val premiumLiveData = MutableLiveData<Boolean>()

@JvmField val userIdLiveData = MutableLiveData<Int?>()

fun getUserId(): Int? {
    return userId
}

/**
 * postValue makes this callable from any thread. A non-null id also registers the messaging token
 * for that account.
 */
fun setUserId(value: Int?) {
    userId = value
    Util.getPreferencesEditor().putInt("site.com.br.rpg.utils.UtilFirebase.USER_ID", value ?: 0).apply()
    userIdLiveData.postValue(value)

    if(value != null) {
        registerNotificationToken()
    }
}

private fun setOldId(value: String) {
    oldId = value
    Util.getPreferencesEditor().putString("site.com.br.rpg.utils.UtilFirebase.OLD_ID", oldId).apply()
}

val isPremiumAccount: Boolean get() {
    return premiumAccount
}

/**
 * LiveData.setValue must run on the main thread. The Firebase success listeners that call this run
 * there by default.
 */
fun setPremiumAccount(value: Boolean) {
    premiumAccount = value
    Util.getPreferencesEditor().putBoolean("site.com.br.rpg.utils.UtilFirebase.PREMIUM_ACCOUNT", premiumAccount).apply()
    premiumLiveData.value = premiumAccount
}

fun getPremiumValidity(): String {
    return premiumValidity
}

fun setPremiumValidity(value: String) {
    premiumValidity = value
    Util.getPreferencesEditor().putString("site.com.br.rpg.utils.UtilFirebase.PREMIUM_ACCOUNT_VALIDITY", premiumValidity).apply()
}

fun getPremiumLiveData(): MutableLiveData<Boolean> {
    return premiumLiveData
}

fun getUserIdLiveData(): MutableLiveData<Int?> {
    return userIdLiveData
}

val userName: String get() {
    return getCurrentUser()?.displayName ?: ""
}

fun getDatabaseReference(): DatabaseReference {
    return FirebaseDatabase.getInstance().reference
}

/**
 * Example: a user with the same uid as oldId and a cached id of 42 matches neither branch, so no
 * fetch is made. A new uid, or no cached id, stores the uid first and then fetches.
 */
fun onUserChanged(user: FirebaseUser?) {

    Timber.tag("Firebase")
        .d("currentUser = ${user?.uid}, OldId = $oldId, userId = $userId")

    when {
        user == null -> {
            setUserId(null)
            setOldId("")
            setPremiumAccount(false)
            setPremiumValidity("")
        }

        oldId != user.uid || userId == null || userId == 0 -> {
            setOldId(user.uid)
            fetchUserData()
        }
    }
}

/**
 * Only a success listener is attached, so a failed call leaves the cached id and premium state
 * unchanged.
 */
fun fetchUserData() {
    functions.getHttpsCallable("getUserData")
        .call("")
        .addOnSuccessListener { task ->
            // The callable result is read back through Gson from its string form
            val data = task.data.toString()

            Timber.tag("Firebase")
                .d("getUserData = $data")

            // Gson reads every JSON number into a Map<String, Any> as a Double. That is why userId
            // and validity are cast to Double and then converted.
            val userData: Map<String, Any?> = Gson().fromJson(data, object : TypeToken<Map<String, Any>>() {}.type)
            val newUserId = userData["userId"] as Double
            setUserId(newUserId.toInt())
            val newPremiumAccount = userData["premiumAccount"] as Boolean
            setPremiumAccount(newPremiumAccount)
            // validity is taken as epoch milliseconds and stored as a date string in the default
            // locale's format.
            val newValidity = userData["validity"] as Double

            Calendar.getInstance().apply {
                timeInMillis = newValidity.toLong()
                setPremiumValidity(DateFormat.getDateInstance().format(time))
            }
        }
}

/**
 * Passing true forces a token refresh, so the claims reflect the server's current values. A
 * missing or non-Boolean premiumAccount claim counts as not premium.
 */
fun refreshPremiumStatus() {
    getCurrentUser()
        ?.getIdToken(true)
        ?.addOnSuccessListener { tokenResult ->

            val premium = tokenResult?.claims?.get("premiumAccount") as? Boolean ?: false

            Timber.tag("firebase")
                .d("premium account = $premium")

            setPremiumAccount(premium)
        }
}

/**
 * signOut fires the auth listener with no user, and onUserChanged then clears oldId, premium and
 * validity.
 */
fun logout() {
    setUserId(null)
    auth.signOut()
}

/**
 * Does nothing unless a user is signed in, a non-zero id is cached and a token exists. The token
 * is only logged.
 */
fun registerNotificationToken() {
    val token = FirebaseInstanceId.getInstance().token

    if (isLoggedIn() && userId != null && userId != 0 && token != null) {
        // Only this device's entry under the tokens node is written; other devices' tokens stay.
        FirebaseDatabase.getInstance()
            .reference
            .child("/users/accounts/${userId}/tokens")
            .child(token)
            .setValue(true)
    }

    Timber.tag("notification").d("firebase message token: $token")
}

/**
 * Takes the id as an argument instead of reading the field, so a caller can pass an id captured
 * before logout clears it.
 */
fun removeNotificationToken(userId: Int?) {
    val token = FirebaseInstanceId.getInstance().token

    if (userId != null && userId != 0 && token != null) {
        FirebaseDatabase.getInstance()
            .reference
            .child("/users/accounts/${userId}/tokens/${token}")
            .removeValue()
    }

    Timber.tag("notification").d("Remove firebase message token: $token")
}

fun getStorage(): FirebaseStorage = FirebaseStorage.getInstance()

/**
 * Both getters fetch the default instance again on every access and hold no reference.
 */
val storageReference: StorageReference get() = getStorage().reference

val functions: FirebaseFunctions get() = FirebaseFunctions.getInstance()
}
