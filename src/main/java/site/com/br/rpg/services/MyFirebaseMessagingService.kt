/*
 * Handles incoming Firebase Cloud Messaging messages. Any message with a non-empty data payload
 * schedules a MyJobService job. A payload whose "dataType" is "shareRequest" becomes a system
 * notification saying a user is sharing a character; tapping it opens MainActivity. The Android O
 * channel it uses is created just before each notify call, with the same string resource as its
 * id.
 */
package site.com.br.rpg.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppUtils.getString as getString2
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // remoteMessage and its sender are force-unwrapped, so a null message or a message without
        // a sender throws here before anything else runs.
        Timber.tag(TAG).d("From: " + remoteMessage!!.from!!)

        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(TAG).d("Message data payload: " + remoteMessage.data)
            scheduleJob()
        }

        if (remoteMessage.data != null) {

            // Only "shareRequest" produces a notification; any other value, or a missing key,
            // matches no branch and does nothing.
            when (remoteMessage.data["dataType"]) {
                "shareRequest" -> showCharacterShareNotification(remoteMessage.data)
            }
        }
    }

    private fun scheduleJob() {
        // Each call builds a new dispatcher backed by Google Play services and schedules a job
        // with the fixed tag "my-job-tag".
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))
        val myJob = dispatcher.newJobBuilder()
                .setService(MyJobService::class.java)
                .setTag("my-job-tag")
                .build()
        dispatcher.schedule(myJob)
    }

    private fun showCharacterShareNotification(data: Map<String, String?>) {

        // Missing keys give null, which the string templates below render as the text "null".
        val userName = data["userName"]
        val userId = data["userId"]
        val characterName = data["characterName"]

        val context = this

        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context, getString(R.string.default_notification_channel_id))

        notificationBuilder.apply {
            setContentTitle("$userName ${getString(R.string.is_sharing_a_character_with_you)}" as CharSequence)
            setContentText("${getString(R.string.you_can_share_the_following_character_)} $characterName" as CharSequence)
            setSmallIcon(R.drawable.ic_dragon_white)
            setPriority(1)
            setChannelId(getString(R.string.default_notification_channel_id))
            setSound(defaultSoundUri)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }

        val notification = notificationBuilder.build()

        // On API 26 and later the channel must exist before notify, or the notification is not
        // shown.
        createNotificationChannel2()

        val notificationManager = notificationManager

        // Fixed id 1, so a later share request replaces the notification already on screen instead
        // of adding a second one.
        notificationManager.notify(1, notification)
    }

    private val notificationManager: NotificationManager
        get() = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    private fun createNotificationChannel2() {

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AppUtils.getString, imported as getString2, reads the same resource through the
            // application context.
            val channelId = getString2(R.string.default_notification_channel_id)
            val channelName = "Channel human readable title"
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.GREEN
            notificationManager.createNotificationChannel(channel)
        }

    }

    companion object {
        private const val TAG = "notification"
    }
}
