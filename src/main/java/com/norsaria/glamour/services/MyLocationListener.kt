/*
 * Receives location updates and acts only when the coordinates differ from the last ones handled.
 * It writes the new position into the user record stored in Hawk. It then broadcasts the position
 * to EventsBroadcastReceiver as "changeLocation" and passes it to Socket. The previous and current
 * positions live in companion-object fields, so all instances share them. The broadcast and socket
 * steps run only while LocationService.service is non-null, and any throwable is logged and
 * swallowed.
 */
package com.norsaria.glamour.services

import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.utils.saveUser
import com.orhanobut.hawk.Hawk

import java.net.InetAddress

class MyLocationListener : LocationListener {

    override fun onProviderEnabled(provider: String) {
    }


    override fun onProviderDisabled(provider: String) {
        provider.run {
            if (this.equals("gps")) {
                // Only a provider named "gps" triggers the notification, and nothing is shown when
                // no service instance is set.
                LocationService.service?.showGpsOffNotification()
            }
        }

    }

    /**
     * Resolves the host name by DNS on the calling thread; funResult runs only if resolution
     * returns, and any exception from the lookup is swallowed without calling it.
     */
    fun isInternetAvailable(funResult: () -> Unit) {
        try {
            val ipAddr = InetAddress.getByName("google.com")
            if (!ipAddr.equals("")) {
                funResult()
            }
        } catch (e: Exception) {
        }
    }


    override fun onLocationChanged(location: Location) {
        try {
            locations = LatLng(location.latitude, location.longitude)

            // skip when the position has not moved since the last update
            if (lastLocation?.latitude != locations?.latitude || lastLocation?.longitude != locations?.longitude) {
                // lastLocation is set before the user is loaded, so if a later step throws, the
                // same coordinates count as already handled on the next update.
                lastLocation = locations
                val user = Hawk.get<String>("USER")
                val currentUser: User = Gson().fromJson(user, User::class.java)
                currentUser.latLocation = lastLocation?.latitude!!
                currentUser.longLocation = lastLocation?.longitude!!
                saveUser(currentUser)


                Log.i("Hessati result : ", "onLocationChanged")
                LocationService.service?.run {
                    Log.i("Hessati result : ", "notify ui")
                    this.applicationContext?.run {
                        // An explicit intent to EventsBroadcastReceiver, which maps this action to
                        // Events.notifyProviderChangeLocation with the JSON below.
                        val intent = Intent(this, EventsBroadcastReceiver::class.java)
                        intent.action = "changeLocation"
                        intent.putExtra("data", Gson().toJson(locations))
                        sendBroadcast(intent)
                        Log.i("Hessati result : ", "notify users - successfully")
                    }

                    Log.i("Hessati result : ", "store location for opened orders")
                    com.norsaria.glamour.utils.getUser()
                    Log.i("Hessati result : ", "notify users")

                    // A new Socket is built from the service on every moved update;
                    // provider_notify_user and then move both receive the new coordinates.
                    val networkStatus = Socket(this)
                    networkStatus.provider_notify_user(locations!!)
                    Log.i("Hessati result : ", "provider_notify_user : " + location)
                    if (locations != null) {
                        networkStatus.move(locations!!)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // The throwable is serialized with Gson for the log; nothing is rethrown.
            Log.e("Hessati error : ", "" + Gson().toJson(throwable))
        }
    }

    companion object{
        /**
         * These are shared by every listener instance: lastLocation is the last position acted on,
         * and locations is the latest one received.
         */
        var lastLocation: LatLng? = null
        var firstNotify: Boolean = false
        var locations: LatLng? = null
    }

}
