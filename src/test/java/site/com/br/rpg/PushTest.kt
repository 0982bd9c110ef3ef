/*
 * Checks that the push token is stored under the signed-in user's account in the local backend,
 * and what push messages do. A Timber tree planted before each test collects log messages into
 * jobLog, so the tests can see that a job was scheduled. deliver builds a message and hands it
 * straight to a created MyFirebaseMessagingService.
 */
package site.com.br.rpg

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.local.LocalBackend
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.services.MyFirebaseInstanceIDService
import site.com.br.rpg.services.MyFirebaseMessagingService
import site.com.br.rpg.utils.UtilFirebase
import timber.log.Timber

/** The push token under the signed-in user, and what a push message does. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Filled by the planted tree; a "scheduled job" message is taken as the sign that a job was
     * queued.
     */
    private val jobLog = mutableListOf<String>()
    /**
     * A getter, so each read returns the notification manager's current list.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun listen() = Timber.plant(object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { jobLog += message }
    })

    /**
     * Removes every planted tree so the collecting tree does not outlive the test.
     */
    @After
    fun uproot() = Timber.uprootAll()

    private fun deliver(vararg data: Pair<String, String>) {
        // Every message comes from the share topic; the pairs become its data.
        val message = Bundle().apply { putString("from", "/topics/share"); data.forEach { putString(it.first, it.second) } }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        settle()
    }

    @Test
    fun tokenIsRegisteredAndAShareRequestIsNotified() {
        val id = signIn("pia@example.com")
        val tokens = "users/accounts/$id/tokens"
        val token = FirebaseInstanceId.getInstance().token!!
        // Sign-in must store the device token as true under the account's tokens path.
        idleUntil { LocalBackend.get().tree.get("$tokens/$token") == true }
        UtilFirebase.removeNotificationToken(id)
        idleUntil { LocalBackend.get().tree.get("$tokens/$token") == null }
        // A second device's token is added before the refresh, to show that a refresh touches only
        // this device's entry.
        LocalBackend.get().tree.set("$tokens/other-device", true)
        Robolectric.buildService(MyFirebaseInstanceIDService::class.java).create().get().onTokenRefresh()
        idleUntil { LocalBackend.get().tree.get("$tokens/$token") == true }
        assertEquals(true, LocalBackend.get().tree.get("$tokens/other-device")) // another device's token stays

        deliver("dataType" to "shareRequest", "userName" to "Ola", "userId" to "2", "characterName" to "Arya")
        // single() fails unless exactly one notification was posted.
        val notification = notifications.single()
        assertEquals(string(R.string.default_notification_channel_id), notification.channelId)
        // The content text ends with the character name sent in the message.
        assertTrue(shadowOf(notification).contentText.endsWith("Arya"))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(jobLog.any { it.contains("scheduled job") })
    }

    @Test
    fun onlyAShareRequestPostsANotification() {
        // An empty message schedules no job.
        deliver()
        assertTrue(jobLog.none { it.contains("scheduled job") })
        // A character update schedules a job but posts no notification.
        deliver("dataType" to "characterUpdate", "characterName" to "Arya")
        assertTrue(jobLog.any { it.contains("scheduled job") })
        assertTrue(notifications.isEmpty())
    }
}
