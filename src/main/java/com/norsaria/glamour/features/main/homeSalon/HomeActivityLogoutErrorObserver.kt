/*
 * Reacts to each logout state pushed through LiveData by driving the activity's logout progress
 * and, on success, ending the session. A loading state shows the progress, and every other state
 * hides it first. On success, the logout dialog closes with the reveal animation, the location
 * service stops, Hawk storage is wiped except for the language, and the account screen replaces
 * the home screen. A data error shows a permission toast; any other state, including null, shows a
 * network warning.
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

internal class HomeActivityLogoutErrorObserver(private val activity: HomeActivity) : Observer<Resource<LogoutResponse>> {
    override fun onChanged(t: Resource<LogoutResponse>?) {
        when (t) {
            is Resource.Loading -> activity.showLogoutProgress(true)
            is Resource.Success -> {

                activity.showLogoutProgress(false)
                activity.runOnUiThread {

                    // The reveal runs only when a logout dialog view exists, and it is anchored on
                    // the R.id.facebook image view.
                    activity.logoutDialogView?.let { revealShow(activity, activity.findViewById<ImageView>(R.id.facebook), it, false, activity.outerAlertDialog) }
                    // Keep the chosen language across the storage wipe
                    val lang = Hawk.get("Lang", "")
                    activity.stopLocationService()
                    Hawk.deleteAll()
                    // The language is read before deleteAll and written back straight after, so it
                    // is the only Hawk key that survives logout.
                    Hawk.put("Lang", lang)
                    val intent = Intent(activity, AccountActivity::class.java)
                    activity.startActivity(intent)
                    // finish drops the home screen from the back stack, so pressing back on the
                    // account screen does not return to it.
                    activity.finish()
                }
            }
            is Resource.DataError -> {
                activity.showLogoutProgress(false)
                showToast(activity, activity.getString(R.string.you_dont_have_permission_to_proceed), ToastableType.Error)
            }
            else -> {
                activity.showLogoutProgress(false)
                val message = activity.resources.getString(R.string.network_error)
                showToast(activity, message, ToastableType.Warning)
            }

        }
    }
}
