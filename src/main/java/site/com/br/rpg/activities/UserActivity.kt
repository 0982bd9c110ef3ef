/*
 * An account screen that starts Google sign-in and passes the resulting account to UserViewModel
 * for Firebase authentication. The view model's observers follow UtilFirebase's premium and
 * user-id LiveData for as long as this activity is alive. initGoogleSignIn prepares sign-in before
 * the button can start the flow. The flow returns through onActivityResult, where a successful
 * account goes to firebaseAuthWithGoogle and an ApiException is only logged.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import timber.log.Timber
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import site.com.br.rpg.binding.SignInBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.UserViewModel

class UserActivity: BaseActivity() {

    private var viewModel: UserViewModel? = null
    private lateinit var binding: SignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_user)
        // The empty title makes the toolbar fall back to R.string.account, with an up arrow.
        setToolbarTitle("", R.string.account, true)

        viewModel = ViewModelProviders.of(this)
            .get(UserViewModel::class.java)

        binding.viewModel = viewModel

        viewModel?.apply {
            // The activity is the LifecycleOwner, so both observers stop receiving values once it
            // is destroyed.
            UtilFirebase.premiumLiveData.observe(this@UserActivity, premiumObserver)
            UtilFirebase.userIdLiveData.observe(this@UserActivity, userIdObserver)
            initGoogleSignIn(this@UserActivity)
            // A click on this (Google sign-in) button calls startGoogleSignIn on the view model.
            binding.signInButton.setOnClickListener(LogoutClickListener(this, this@UserActivity))
        }

        // Runs last, after the observers above are attached to the LiveData they read.
        UtilFirebase.onUserChanged(UtilFirebase.getCurrentUser())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 9001 is the Google sign-in request code
        if (null != viewModel && requestCode == 9001) {
            val task: Task<GoogleSignInAccount>
                    = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)

                // A null account is skipped, so firebaseAuthWithGoogle runs only with a real
                // account.
                if (null != account) {
                    viewModel?.firebaseAuthWithGoogle(account, this@UserActivity)
                }

            } catch (e: ApiException) {
                // Google Sign In failed
                Timber.tag("firebase").w(e, "Google sign in failed")
            }
        }
    }

    /**
     * Keeps the activity so startGoogleSignIn receives it when the button is clicked.
     */
    private class LogoutClickListener(private val model: UserViewModel,
                                      private val activity: UserActivity)
        : View.OnClickListener {

        /**
         * The clicked view is not used; every click starts the sign-in with the stored activity.
         */
        override fun onClick(view: View?) {
            model.startGoogleSignIn(activity)
        }
    }
}
