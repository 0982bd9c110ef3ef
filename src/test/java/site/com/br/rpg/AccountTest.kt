/*
 * Drives the account flow end to end under Robolectric. MainActivity's drawer leads to
 * UserActivity, whose cards switch between sign-in, create-account and account as the user's state
 * changes. Each step fills fields or clicks buttons, then waits for a condition on those cards, on
 * UtilFirebase, on MainActivity's toolbar menu or on LocalBackend's tree. The first test must keep
 * its order: create, name, sign out, reset request, failed sign-in, then correct sign-in, because
 * each step relies on the account the earlier ones made. The other tests feed a Google sign-in
 * result back to UserActivity and check UserViewModel's validation flags with no screen.
 */
package site.com.br.rpg

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.local.LocalBackend
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.activities.UserActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.UserViewModel

/** The account screen, as the user reaches it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /** What MainActivity's toolbar offers once the user is back on it. */
    private fun menuShows(main: ActivityController<MainActivity>, id: Int) =
        main.pause().resume().get().also { settle(50) }.toolbar!!.menu.findItem(id).isVisible

    @Test
    fun signUpSignOutAndSignInAgain() {
        // setup() takes MainActivity through create, start and resume, so its drawer and toolbar
        // exist before the drawer item is used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The drawer item gives back the intent for UserActivity, and the test builds that
        // activity from it, so both activities live side by side and menuShows can resume
        // MainActivity later.
        val intent = openFromDrawer(main.get(), R.id.itemAccount)!!
        assertEquals(UserActivity::class.java.name, intent.component!!.className)
        val user = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        val account = user.card(R.string.your_account)
        val signIn = user.card(R.string.sign_in_title)
        val create = user.card(R.string.create_account)
        // The list order is account, sign-in, create: with no one signed in, only the sign-in card
        // is visible.
        assertEquals(listOf(false, true, false), listOf(account.isShown, signIn.isShown, create.isShown))

        signIn.buttons()[0].performClick()   // "Create account" opens the form
        // The form takes the sign-in card's place rather than opening beside it.
        idleUntil { create.isShown && !signIn.isShown }
        // Destructuring takes the create card's first four edit texts in layout order: email, its
        // confirmation, password, its confirmation.
        val (email, emailConfirm, password, passwordConfirm) = create.edits()
        email.setText("ana@example.com"); emailConfirm.setText("ana@example.com")
        password.setText("secret1"); passwordConfirm.setText("secret1")
        // The create button (index 1) becomes enabled only once the fields pass the model's
        // checks, so the click waits for it.
        idleUntil { create.buttons()[1].isEnabled }
        create.buttons()[1].performClick()
        // All three conditions must hold, so the following steps do not run before the sign-up has
        // finished and produced a user id.
        idleUntil { account.isShown && !create.isShown && UtilFirebase.getUserId() != null }
        // The account card shows the user id with a leading "#".
        idleUntil { account.shows("#${UtilFirebase.getUserId()}") }
        // Each check pauses and resumes MainActivity again, so this repeats until the logged-in
        // menu item becomes visible.
        idleUntil { menuShows(main, R.id.itemAccountLogged) }
        assertFalse(menuShows(main, R.id.itemAccountNotLogged))
        // A new account is not premium, which is why the premium explanation card is visible.
        assertFalse(UtilFirebase.isPremiumAccount)
        assertTrue(user.card(R.string.premium_explanation).isShown)
        account.edits()[0].setText("Ana")
        account.buttons()[0].performClick()  // Save name
        // The saved name reaches UtilFirebase asynchronously, so the test waits instead of
        // asserting right after the click.
        idleUntil { UtilFirebase.userName == "Ana" }

        // While signed in, this device's instance token must be registered under the account at
        // this path, with the value true.
        val token = "users/accounts/${UtilFirebase.getUserId()}/tokens/${FirebaseInstanceId.getInstance().token}"
        assertEquals(true, LocalBackend.get().tree.get(token))
        account.buttons()[1].performClick()  // Sign out
        idleUntil { !account.isShown && signIn.isShown && menuShows(main, R.id.itemAccountNotLogged) }
        // Signing out removes the token entry, so a signed-out device is no longer registered
        // under the account.
        idleUntil { LocalBackend.get().tree.get(token) == null }

        // The sign-in card's first two edit texts are email and then password.
        val (signInEmail, signInPassword) = signIn.edits()
        signInEmail.setText("ana@example.com")
        // The forgot-password link is found by its text among all descendants. Only the email is
        // filled, and that is enough for the reset toast.
        signIn.descendants().first { it is TextView && it.text == user.getString(R.string.forgot_password) }.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == user.getString(R.string.reset_email_sent) }
        signInPassword.setText("wrong12")
        // Button index 1 signs in. A wrong password only shows a toast and leaves the account card
        // hidden.
        signIn.buttons()[1].performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == user.getString(R.string.authentication_failed_) }
        assertFalse(account.isShown)
        signInPassword.setText("secret1")
        signIn.buttons()[1].performClick()
        idleUntil { account.isShown && !signIn.isShown && menuShows(main, R.id.itemAccountLogged) }
        // Signing back in does not make the account premium.
        assertFalse(UtilFirebase.isPremiumAccount)
    }

    @Test
    fun googleSignInAnswersRequest9001() {
        // Built without an intent, so UserActivity starts directly rather than from the drawer.
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        // The Google button is a ViewGroup; the click goes to its first child, which starts the
        // sign-in activity for a result.
        user.findViewById<ViewGroup>(R.id.btn_sign_in_google).getChildAt(0).performClick()
        val request = shadowOf(user).nextStartedActivityForResult
        // UserActivity must ask with request code 9001, and the result below is returned under
        // that same request.
        assertEquals(9001, request.requestCode)
        // The account is built from JSON through zaa. Long.MAX_VALUE / 1000 is the largest whole
        // value that can still be multiplied by 1000 without overflowing a Long.
        val account = GoogleSignInAccount.zaa("""{"id":"g1","tokenId":"google-bo","email":"bo@example.com",
            "expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"g1","grantedScopes":[]}""")
        // The result is delivered as the sign-in flow would deliver it, with the account under the
        // "googleSignInAccount" extra.
        shadowOf(user).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idleUntil { user.card(R.string.your_account).isShown && UtilFirebase.getUserId() != null }
        // The signed-in uid must match the one LocalBackend stored for provider "google.com" and
        // token id "google-bo", so the token id is what links the Google account to the user.
        assertEquals(LocalBackend.get().findAccount("google.com", "google-bo")!!.uid, UtilFirebase.getUserUid())
    }

    @Test
    fun malformedEmailAndShortPasswordAreRefused() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // "ana@example" has no dot after the "@" part, so canSignIn is false even though the
        // password is acceptable.
        val model = UserViewModel().apply { email = "ana@example"; password = "secret1" }
        assertFalse(model.canSignIn)
        model.email = "ana@example.com"
        assertTrue(model.canSignIn)
        // Three characters are refused while the seven of "secret1" pass, so the minimum length
        // lies between 4 and 7.
        model.password = "abc"
        assertFalse(model.canSignIn)
        // The emails match but the passwords differ in their last character, and that alone is
        // enough to refuse account creation.
        model.apply { emailConfirm = email; password = "secret1"; passwordConfirm = "secret2" }
        assertFalse(model.canCreateAccount)
    }
}
