/*
 * Logs each refreshed Firebase instance-ID token under the "notification" tag, then calls
 * UtilFirebase.registerNotificationToken(), which takes no token argument.
 */
package site.com.br.rpg.services

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import site.com.br.rpg.utils.UtilFirebase
import timber.log.Timber

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token
        logRefreshedToken(refreshedToken)
    }

    private fun logRefreshedToken(token: String?) {
        Timber.tag(TAG).d("Refreshed token: $token")
        UtilFirebase.registerNotificationToken()
    }

    companion object {
        private const val TAG = "notification"
    }
}
