/*
 * Builds and posts the app's notifications, plays the bundled notification sound, and fetches the
 * push token. showNormal and getNormalForeground build the same style of notification on one
 * shared channel, and on Android O and later they register that channel each time before use.
 * showNormal also starts local playback and posts the notification, while getNormalForeground only
 * returns it for the caller to post. The object keeps one shared MediaPlayer and its start time,
 * so only one repeating playback runs at a time. showPermissionNotification posts a separate
 * insistent alert under a fixed id.
 */
package com.norsaria.glamour.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.UUID

object NotificationUtil {
    /**
     * Used both as the builder's vibrate pattern and as the channel's pattern, in milliseconds,
     * starting with off: wait 1000, vibrate 500, wait 1000, vibrate 500, wait 1000.
     */
    val vibration = longArrayOf(1000, 500, 1000, 500, 1000)
    /**
     * Every notification here uses this one channel id. On Android O and later, once a channel
     * exists, createNotificationChannel with the same id does not change its sound or vibration,
     * so the channel settings below apply only when the channel is first created.
     */
    private const val channelId = "glamour_channel_1"
    private const val channelName = "glamour_channel"
    /**
     * Holds the player for repeated playback; a non-null value means a repeat cycle is running.
     * The field below holds that cycle's start in epoch milliseconds, and both are cleared
     * together when the cycle ends.
     */
    private var mNewOrderMediaPlayer: MediaPlayer? = null
    private var mNewOrderStarted: Long? = null

    /**
     * Resolved once, when the object is first used.
     */
    val alarmSound : Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    private var fcmDisposable: Disposable? = null
    /**
     * A false soundWithPriority makes the notification ongoing. showBeforeAll chooses the
     * 30-second repeating sound over a single play. Reusing an id replaces the earlier
     * notification with that id.
     */
    fun showNormal(
        activity: Context,
        id: Int,
        title: String,
        content: String,
        hint: String?,
        soundWithPriority: Boolean,
        customIntent: PendingIntent?,
        showBeforeAll: Boolean = false
    ) {

        // The builder gets no channel in its constructor; the channel comes from setChannelId
        // below.
        val nb = NotificationCompat.Builder(activity)
        // Without an intent, tapping does nothing and no action or builder vibrate pattern is set.
        // With an intent, it serves as both the tap target and the target of a "show" action
        // button.
        val notification = if (customIntent == null) {
            nb.setSmallIcon(R.drawable.glamour_round)
                .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.glamour_round))
                .setColor(activity.resources.getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setSound(alarmSound)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(hint))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(channelId)
                .setOngoing(!soundWithPriority).addSound(activity, R.raw.notification).build()

        } else {
            val show = activity.getString(R.string.show)
            nb.setSmallIcon(R.drawable.glamour_round)
                .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.glamour_round))
                .setColor(activity.resources.getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setSound(alarmSound)
                .setContentIntent(customIntent)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(hint))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(channelId)
                .setOngoing(!soundWithPriority)
                .setVibrate(vibration)
                .addAction(
                    NotificationCompat.Action(
                        0,show,customIntent
                    )
                ).addSound(activity, R.raw.notification).build()
        }




        // The flag is added after build, so a tap removes the notification even when it is
        // ongoing.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = activity.resources.getColor(R.color.colorPrimary)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = vibration
            // This must run before createNotificationChannel, so that the sound is part of the new
            // channel.
            removeOldChannelsAndSetNewest(notificationManager, mChannel)
            notificationManager.createNotificationChannel(mChannel)
        }

        // Playback starts before notify and runs alongside any sound the system plays for the
        // notification.
        play(activity, showBeforeAll)

        notificationManager.notify(id, notification)
    }

    /**
     * Only assigns alarmSound, with notification-usage attributes, to the given channel.
     */
    private fun removeOldChannelsAndSetNewest(
        notificationManager: NotificationManager,
        notificationChannel: NotificationChannel
    ) {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        notificationChannel.setSound(alarmSound, attrs)
    }

    /**
     * Cancels by the same id that was passed to showNormal or notify.
     */
    fun remove(activity: Context, id: Int) {
        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    /**
     * Clears all of this app's notifications, including the fixed-id permission alert.
     */
    fun removeAll(activity: Context) {
        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }


    /**
     * Posts a notification with a fixed Arabic title and text under id 1002, so each call replaces
     * the previous one. Tapping it opens showPendingIntent, if one was given.
     */
    fun showPermissionNotification(activity: Context, showPendingIntent: PendingIntent?) {
        // The bundled raw sound, identified by resource id, is used for the channel. The default
        // notification sound on the next line is used for the builder.
        val uri = Uri.parse("android.resource://${activity.packageName}/${R.raw.notification}")
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Each setDefaults call replaces the previous value, so only DEFAULT_VIBRATE stays in
        // effect.
        val nb = NotificationCompat.Builder(activity, channelId)
            .setSmallIcon(R.drawable.glamour_round)
            .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.glamour_round))
            .setContentTitle("تم ايقاف التتبع (gps)")
             .setContentIntent(showPendingIntent)
            .setContentText("يجب تشغيل  التتبع (gps) حتى يتم حساب المسافة")
            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(false)
            .setSound(soundUri)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setAutoCancel(true)

        // Color is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            nb.color = activity.resources.getColor(R.color.colorPrimary)
        }


        val mNotificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = activity.resources.getColor(R.color.colorPrimary)


            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            mChannel.vibrationPattern = vibration
            // Null attributes leave the channel with the default audio attributes. As in
            // showNormal, this sound applies only if the channel is created here for the first
            // time.
            mChannel.setSound(uri, null)
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val notification = nb.build()
        // Sets the priority on the built notification, which older devices use in place of the
        // channel's importance.
        notification.priority = NotificationCompat.PRIORITY_HIGH
        // Adds to the flags set by the builder. Insistent makes the sound repeat
        // until the notification is cancelled or opened.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        // The fixed id lets remove(context, 1002) cancel this alert.
        mNotificationManager.notify(1002, notification)
    }


    /**
     * Points the builder at the package's raw resource named "notification", addressed by name in
     * the URI. It returns the same builder so the call can sit inside a chain.
     */
    fun NotificationCompat.Builder.addSound(context: Context, soundId: Int): NotificationCompat.Builder {
        this.setSound(Uri.parse("android.resource://${context.packageName}/raw/notification"))
        return this
    }

    /**
     * Builds like showNormal but does not play a sound or notify; the caller posts the returned
     * notification. A false isRemovable makes it ongoing. The branch without an intent uses the
     * accent color, while the branch with an intent uses the logo as its small icon.
     */
    fun getNormalForeground(
        activity: Context,
        id: Int,
        title: String,
        content: String,
        hint: String?,
        isRemovable: Boolean,
        showPendingIntent: PendingIntent?
    ): Notification {
        val nb = NotificationCompat.Builder(activity)
        val notification = if (showPendingIntent == null) {
            nb.setSmallIcon(R.drawable.glamour_round)
                .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.glamour_round))
                .setColor(activity.resources.getColor(R.color.colorAccent))
                .setContentTitle(title)
                .setSound(alarmSound)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(hint))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(channelId)
                .setOngoing(!isRemovable).build()

        } else {
            val show = activity.getString(R.string.show)
            nb.setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.glamour_round))
                .setColor(activity.resources.getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setSound(alarmSound)
                .setContentIntent(showPendingIntent)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(hint))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(channelId)
                .setOngoing(!isRemovable)
                .addAction(
                    NotificationCompat.Action(
                        0,show,showPendingIntent
                    )
                ).build()
        }




        // Tapping removes the notification, whether or not it is ongoing.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = activity.resources.getColor(R.color.colorPrimary)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = vibration
            removeOldChannelsAndSetNewest(notificationManager, mChannel)
            notificationManager.createNotificationChannel(mChannel)
        }

        return notification
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating a PendingIntent. The result is true only if
     * a PendingIntent for this activity with request code id already exists; the notification
     * manager is not queried.
     */
    fun isNotificationVisible(context: Context, activity: Class<HomeActivity>,id: Int): Boolean {
        val notificationIntent = Intent(context, activity)
        val test = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_NO_CREATE)
        return test != null
    }

    /**
     * On success the token is stored under "FCM_TOKEN" after the callback returns. A failed fetch
     * hands on the last stored token ("" if none), so sign-in does not wait forever.
     */
    fun registerFcmToken(context: Context,result : (String) -> Unit) {

        val instanceId = FirebaseInstanceId.getInstance()
         instanceId.instanceId.addOnCompleteListener {task ->
             if ( task.isSuccessful) {
                 val token = task.result!!.token
                 result(token)
                 Hawk.put("FCM_TOKEN", task.result!!.token)
             } else result(Hawk.get("FCM_TOKEN", ""))
         }

    }

    private fun play(context: Context,isRepeated : Boolean = false)  {
        try {

           // While a repeat cycle is running, a further repeated request is ignored, so
           // overlapping alerts do not stack their sounds.
           if (isRepeated) {
               if (mNewOrderMediaPlayer == null) {
                   mNewOrderMediaPlayer = MediaPlayer.create(context,  R.raw.notification);
                   // Plays through the media stream, so the media volume controls how loud it is.
                   mNewOrderMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC);
                   mNewOrderMediaPlayer?.isLooping = false;
                   mNewOrderMediaPlayer?.start();
                   mNewOrderStarted = Date().time
                   // Replays the sound until 30 seconds have passed since it started
                   mNewOrderMediaPlayer?.setOnCompletionListener { mp ->
                       val time = Date().time
                       // With a 4-second sound started at t=0, completions at 4, 8, …, 28 seconds
                       // restart it. The completion at 32 seconds is past 30000 ms, so the player
                       // is released. A missing start time counts as 0, which makes the elapsed
                       // time huge and ends the cycle.
                       if (time - (mNewOrderStarted
                               ?: 0) <= 30 * 1000) {
                           mp.seekTo(0);
                           mp.start();
                           Log.i("Hessati : ", Gson().toJson(UUID.randomUUID().toString()))
                       } else {
                           mNewOrderMediaPlayer?.stop()
                           mNewOrderMediaPlayer?.release()
                           mNewOrderMediaPlayer = null
                           mNewOrderStarted = null
                       }
                   }
               }
           } else {
                   // Each single play gets its own player, which is released when it completes, so
                   // several plays can overlap.
                   val mediaPlayer = MediaPlayer.create(context,  R.raw.notification);
                   mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                   mediaPlayer.isLooping = false;
                   mediaPlayer.setOnCompletionListener { it.release() }
                   mediaPlayer.start();

           }
       } catch ( e : Throwable) {
           // MediaPlayer.create returns null when it fails, which makes the calls after it throw.
           // That error, and any other, is caught and dropped here, so showNormal still goes on to
           // post the notification.
           null
       }
    }


}
