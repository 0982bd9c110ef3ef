/*
 * Checks that an account without premium gets ads: the banner loads on the main screen, and the
 * interstitial is requested only on the fourth BackupActivity start. Requests counts load failures
 * and stands in as the request counter, since the asserts wait for one failure after each expected
 * request.
 */
package site.com.br.rpg

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import site.com.br.rpg.activities.BackupActivity
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.UtilFirebase

/** An account without premium gets the banner and, from the fourth screen start on, the interstitial. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private class Requests : AdListener() {
        var count = 0
        override fun onAdFailedToLoad(errorCode: Int) { count++ }
    }

    @Test
    fun accountWithoutPremiumIsShownAds() {
        signIn("ada@example.com")
        assertFalse(UtilFirebase.isPremiumAccount)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val banner = Requests()
        val adView = controller.get().findViewById<AdView>(R.id.adView).apply { adListener = banner }
        // The listener is attached before pause and resume, so a request made on resume is
        // counted.
        controller.pause().resume()
        idleUntil { banner.count > 0 }
        assertEquals(View.VISIBLE, adView.visibility)

        settle()
        val interstitial = Requests().also { UtilFirebase.getInterstitialAd()!!.adListener = it }
        val backup = openFromDrawer(controller.get(), R.id.itemBackup)!!
        // Three starts, reusing the drawer's intent, must not request the interstitial.
        repeat(3) { Robolectric.buildActivity(BackupActivity::class.java, backup).setup() }
        settle()
        assertEquals(0, interstitial.count)
        // The fourth start requests it exactly once.
        Robolectric.buildActivity(BackupActivity::class.java, backup).setup()
        idleUntil { interstitial.count == 1 }
    }
}
