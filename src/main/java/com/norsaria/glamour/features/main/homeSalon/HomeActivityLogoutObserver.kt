/*
 * Reacts to each logout state pushed through LiveData: loading shows the activity's logout
 * progress, and every other state hides it. On success, the logout dialog closes with the reveal
 * animation, the location service stops, Hawk storage is cleared except for the language, and the
 * account screen starts while the home screen finishes.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

internal class HomeActivityLogoutObserver(private val activity: HomeActivity) : Observer<Resource<LogoutResponse>> {
    override fun onChanged(t: Resource<LogoutResponse>?) {
        when (t) {
            is Resource.Loading -> activity.showLogoutProgress(true)
            is Resource.Success -> {

                activity.showLogoutProgress(false)
                activity.runOnUiThread {

                    activity.logoutDialogView?.let { revealShow(activity, activity.findViewById<ImageView>(R.id.facebook), it, false, activity.outerAlertDialog) }
                    // Keep the chosen language across the storage wipe
                    val lang = Hawk.get("Lang", "")
                    activity.stopLocationService()
                    Hawk.deleteAll()
                    Hawk.put("Lang", lang)
                    val intent = Intent(activity, AccountActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {
                // With no separate branch for data errors, every state that is neither loading nor
                // success lands here, including DataError and null, and shows the same network
                // warning.
                activity.showLogoutProgress(false)
                val message = activity.resources.getString(R.string.network_error)
                showToast(activity, message, ToastableType.Warning)
            }

        }
    }
}
