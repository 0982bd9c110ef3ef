/*
 * Checks that verifyPremiumAccount asks for purchase history only after sign-in, and that a
 * purchase in BillingClientImpl.purchases still leaves UtilFirebase.isPremiumAccount false.
 * Messages logged under the "billing" tag are collected through a planted Timber tree, and an
 * empty log shows that no history request was made.
 */
package com.android.billingclient.api

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import site.com.br.rpg.idleUntil
import site.com.br.rpg.settle
import site.com.br.rpg.signIn
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.billing.verifyPremiumAccount
import timber.log.Timber

/** Only a test may make the store answer paid; the server still grants nothing. */
@RunWith(RobolectricTestRunner::class)
class PaidBillingTest {

    private val purchase = Purchase("{\"productId\":\"002_rpg_1_year_wihtout_advertisement\",\"purchaseToken\":\"t\",\"purchaseTime\":1}", "sig")

    /**
     * Runs even after a failed test, so the shared purchases list and the planted tree do not
     * carry over into later tests.
     */
    @After
    fun unpaid() {
        BillingClientImpl.purchases.remove(purchase)
        Timber.uprootAll()
    }

    @Test
    fun paidPurchaseIsCheckedOnlyWhenSignedInAndGrantsNothing() {
        BillingClientImpl.purchases.add(purchase)
        val billingLog = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "billing") billingLog += message }
        })
        verifyPremiumAccount()
        settle()
        assertTrue(billingLog.isEmpty())   // no purchase history was asked for

        signIn("pay@example.com")
        verifyPremiumAccount()
        idleUntil { billingLog.any { it.contains("premiumAccount=false") } }   // consumePurchase's answer
        settle()
        assertFalse(UtilFirebase.isPremiumAccount)
    }
}
