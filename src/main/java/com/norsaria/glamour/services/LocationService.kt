package com.norsaria.glamour.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.NotificationUtil
import dagger.android.AndroidInjection

/**
 * Runs in the foreground while the provider is online: it asks the device for position updates
 * and hands them to MyLocationListener (which tells the customers through the socket). While the
 * GPS is off it shows the notice that asks to turn it on.
 */
class LocationService : Service() {

    private var locationManager: LocationManager? = null
    private val locationListener = MyLocationListener()

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        service = this
        startForeground(
            FOREGROUND_ID,
            NotificationUtil.getNormalForeground(
                this, FOREGROUND_ID, getString(R.string.shared_location_service_title),
                getString(R.string.shared_location_service_message), null, false, openAppIntent()
            )
        )
        requestLocationUpdates()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    private fun requestLocationUpdates() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        locationManager = manager
        try {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (manager.allProviders.contains(provider)) {
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener)
                }
            }
        } catch (e: SecurityException) {
            // the location permission was taken back: nothing to follow
            stopSelf()
            return
        }
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) showGpsOffNotification()
    }

    /**
     * The notice that the GPS is off; tapping it opens the location settings.
     */
    fun showGpsOffNotification() {
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NotificationUtil.showPermissionNotification(
            this, PendingIntent.getActivity(this, 0, settings, pendingIntentFlags())
        )
    }

    private fun openAppIntent(): PendingIntent? =
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, pendingIntentFlags())
        }

    private fun pendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

    override fun onDestroy() {
        locationManager?.removeUpdates(locationListener)
        stopForeground(true)
        service = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val FOREGROUND_ID = 1001
        private const val MIN_TIME_MS = 5000L
        private const val MIN_DISTANCE_M = 10f

        /**
         * The running service, or null when it is not running.
         */
        var service: LocationService? = null
    }
}
