/*
 * Reports whether the device has an active network carried over Wi-Fi, cellular or Ethernet. It
 * reads the capabilities of the active network on API 23 and later, and the older network-info
 * type below that.
 */
package com.norsaria.glamour.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class Network {
    companion object Utils {
        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context
                .CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and later, a null active network or null capabilities falls through to the
            // final false.
            if (Build.VERSION.SDK_INT >= 23) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        // Only these three transports count, so an active network over any other
                        // transport yields false. Having a transport does not prove the network
                        // reaches the internet.
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return true
                        }
                    }
                }
            } else {
                // For below API Level 23
                val netInfo = connectivityManager.activeNetworkInfo ?: return false
                // The legacy types match the three transports checked above; any other type falls
                // through to false.
                when (netInfo.type) {
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_ETHERNET -> return true

                }
            }
            return false
        }

    }
}
