/*
 * Holds the account screen's state for data binding: the email and password fields, sheet
 * expansion and premium flags. Each setter re-notifies the computed properties that depend on it,
 * so bound views re-read them. Email sign-up, email sign-in and Google sign-in all end in
 * onLoginSuccess, which collapses the sheet and refreshes login, premium, name and id bindings
 * from UtilFirebase. For Google, initGoogleSignIn must run before startGoogleSignIn, and the
 * returned account goes to firebaseAuthWithGoogle. signOut clears the bound state and signs the
 * Google client out too.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.billing.endBillingConnection
import site.com.br.rpg.utils.billing.getBillingClientInstance
import timber.log.Timber

open class UserViewModel : BaseViewModel<ViewModel>() {
    var userName = UtilFirebase.userName
    /**
     * Each of the four credential fields re-notifies canCreateAccount and canSignIn on change.
     * Those are computed getters with no backing field, so without this the buttons bound to them
     * would keep stale enabled states.
     */
    var email = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.canCreateAccount)
            notifyPropertyChanged(BR.canSignIn)
        }
    var emailConfirm = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.canCreateAccount)
            notifyPropertyChanged(BR.canSignIn)
        }
    var password = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.canCreateAccount)
            notifyPropertyChanged(BR.canSignIn)
        }
    var passwordConfirm = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.canCreateAccount)
            notifyPropertyChanged(BR.canSignIn)
        }
    var sheetExpanded = false
        /**
         * This setter notifies only isGuestSession. Callers notify sheetExpanded itself
         * afterwards, as expandSheet, collapseSheet and onLoginSuccess do.
         */
        @JvmName("setUserSheetExpanded") set(value) {
            field = value
            notifyPropertyChanged(BR.isGuestSession)
        }
    /**
     * Read from UtilFirebase once, at construction. After that it changes only through
     * premiumObserver, onLoginSuccess and signOut.
     */
    var showBuyPremium = !UtilFirebase.isPremiumAccount && isLoggedIn
        set(value) {
            field = value
            notifyPropertyChanged(BR.showBuyPremium)
        }
    var premiumAccount = UtilFirebase.isPremiumAccount
        set(value) {
            field = value
            notifyPropertyChanged(BR.premiumAccount)
            notifyPropertyChanged(BR.premiumExpiryText)
        }
    var googleSignInClient : GoogleSignInClient? = null
        private set

    /**
     * Null emissions are ignored. True hides the buy option and marks the account premium. False
     * shows the buy option only while a user is logged in.
     */
    val premiumObserver = Observer<Boolean> {
        it?.let {
            showBuyPremium = !it && isLoggedIn
            premiumAccount = it
        }
    }
    /**
     * The emitted id is ignored; bindings are only told to re-read userIdText, which queries
     * UtilFirebase.
     */
    val userIdObserver = Observer<Int?> {
        notifyPropertyChanged(BR.userIdText)
    }
    val isLoggedIn get() = UtilFirebase.isLoggedIn()
    val isGuestSession get() = isLoggedIn.not() && sheetExpanded.not()
    val canCreateAccount get() = isEmailValid && emailsMatch && isPasswordLongEnough && passwordsMatch
    val canSignIn get() = isEmailValid && isPasswordLongEnough
    private val isEmailValid get() = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    private val emailsMatch get() = email == emailConfirm
    private val isPasswordLongEnough get() = password.length >= 4
    private val passwordsMatch get() = password == passwordConfirm
    val premiumExpiryText get() = "${AppUtils.getString(R.string.your_premium_account_expires_in_)} ${UtilFirebase.getPremiumValidity()}"
    val userIdText get() = if (UtilFirebase.isLoggedIn()) "#${UtilFirebase.getUserId()}" else ""

    override fun getBoundModel(): ViewModel? = null

    fun expandSheet(){
        sheetExpanded = true
        notifyPropertyChanged(BR.sheetExpanded)
    }

    fun collapseSheet(){
        sheetExpanded = false
        notifyPropertyChanged(BR.sheetExpanded)
    }

    /**
     * Returns the launched Job. When the form is invalid nothing happens and no message is shown.
     * The outcome arrives in the Firebase completion listener, not in the coroutine.
     */
    fun createAccount(view: View) = GlobalScope.launch {
        if (canCreateAccount) {
            UtilFirebase.auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onLoginSuccess()
                } else {
                    Timber.tag("login").e(task.exception, "createUserWithEmail:failure")
                    Toast.makeText(view.context, R.string.authentication_failed_, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun signIn(view: View) = GlobalScope.launch {
        if (canSignIn) {
            UtilFirebase.auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onLoginSuccess()
                } else {
                    Timber.tag("login").e(task.exception, "signInWithEmail:failure")
                    Toast.makeText(view.context, R.string.authentication_failed_, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Must run before startGoogleSignIn. The context has to be an AppCompatActivity, or the cast
     * throws ClassCastException.
     */
    fun initGoogleSignIn(context: Context){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppUtils.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(context as AppCompatActivity, gso)
    }

    fun firebaseAuthWithGoogle(acct: GoogleSignInAccount, context: Context) {
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // The listener is bound to the activity, so it is removed if that activity stops before
        // the task completes.
        UtilFirebase.auth.signInWithCredential(credential)
            .addOnCompleteListener(context as AppCompatActivity) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Timber.tag("firebase").d("signInWithCredential:success")
                    onLoginSuccess()
                } else {
                    // If sign in fails, display a message to the user.
                    Timber.tag("firebase").e(task.exception, "signInWithCredential:failure")
                    Toast.makeText(context, R.string.authentication_failed_, Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Does nothing while googleSignInClient is null. The sign-in result returns to the activity
     * with request code 9001.
     */
    fun startGoogleSignIn(context: Context) {
        googleSignInClient?.signInIntent?.let {
            ActivityCompat.startActivityForResult(context as AppCompatActivity, it, 9001, null)
        }
    }

    /**
     * Shared by every successful sign-in path. sheetExpanded is set through its setter, which
     * notifies isGuestSession, and userName through a setter that notifies nothing. So the sheet,
     * login, name and id bindings are notified explicitly here.
     */
    private fun onLoginSuccess() {
        Timber.tag("login").d("signInWithEmail:success")
        sheetExpanded = false
        notifyPropertyChanged(BR.sheetExpanded)
        notifyPropertyChanged(BR.isLoggedIn)
        showBuyPremium = !UtilFirebase.isPremiumAccount && isLoggedIn
        premiumAccount = UtilFirebase.isPremiumAccount
        userName = UtilFirebase.userName
        notifyPropertyChanged(BR.userName)
        notifyPropertyChanged(153)
        notifyPropertyChanged(BR.userIdText)
    }

    fun signOut(view: View) = GlobalScope.launch {
        // The id is read before logout so that the notification token can still be removed for the
        // account that just signed out.
        val oldUserId = UtilFirebase.getUserId()
        UtilFirebase.logout()
        notifyPropertyChanged(BR.sheetExpanded)
        notifyPropertyChanged(BR.isLoggedIn)
        notifyPropertyChanged(BR.isGuestSession)
        notifyPropertyChanged(BR.userName)
        notifyPropertyChanged(BR.userIdText)
        // Assigning through these setters also notifies showBuyPremium, premiumAccount and
        // premiumExpiryText.
        showBuyPremium = false
        premiumAccount = false
        googleSignInClient?.signOut()?.addOnCompleteListener(view.context as AppCompatActivity) {}
        UtilFirebase.removeNotificationToken(oldUserId)
    }

    fun forgotPassword(view: View) = GlobalScope.launch{
        // Only the email field is required; a blank email does nothing and shows no message.
        if (email.isNotBlank()){
            UtilFirebase.auth.sendPasswordResetEmail(email).addOnCompleteListener { task ->
                if (task.isSuccessful)
                    Toast.makeText(view.context, R.string.reset_email_sent, Toast.LENGTH_SHORT).show()
                else
                    Toast.makeText(view.context, R.string.reset_email_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the current userName to the callable function updateProfileName. The call's result is
     * not observed here.
     */
    fun updateProfileName(){
        val data = hashMapOf("userName" to userName)
        UtilFirebase.functions.getHttpsCallable("updateProfileName").call(data)
    }

    fun buyPremiumAccount(view: View) = MainScope().launch {
        val skuDetailsParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setSku("002_rpg_1_year_wihtout_advertisement")
                .setType("inapp")

        getBillingClientInstance()
    }

    /**
     * Ends the billing connection before the base class cleanup runs.
     */
    override fun onCleared() {
        endBillingConnection()
        super.onCleared()
    }

}
