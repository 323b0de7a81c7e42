/*
 * Registers a high-importance notification channel when the helper is constructed and builds
 * notifications bound to it. Construction must come first, because on API 26 and up a notification
 * only shows if its channel id is already registered. The caller posts the returned builder
 * itself.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.R

class NotificationHelper(base: Context) : ContextWrapper(base) {
    var manager: NotificationManager? = null
    val channelId: String = "sharea_scheduled_notification"
    val channelName: String = "sharea_user_retention"
    val channelDescription: String = "Timed notification for user retention"

    init {
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; on older versions the builder's priority applies
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = channelDescription
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel whose id already exists does not add a duplicate.
            manager?.createNotificationChannel(notificationChannel)
        }
    }

    fun buildNotification(
        title: String,
        content: String,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // Tapping fires pendingIntent and auto-cancel then removes the notification.
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setDefaults(0)
            .setPriority(Notification.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
    }

}
