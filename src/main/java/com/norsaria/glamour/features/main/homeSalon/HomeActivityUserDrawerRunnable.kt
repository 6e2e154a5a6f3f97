/*
 * Fills the drawer views and the home fragment with the current user's image, rating, name, phone
 * and online state, and wires the fragment's online toggle. With no user, it shows a toast, closes
 * the activity's task and opens the account screen instead. Turning the toggle on while the user
 * is already online first runs a connectivity check behind a loading indicator. Only a reported
 * connection starts the location service. Every other toggle change goes to the view model's
 * toggleOnline.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.mcxiaoke.koi.ext.onCheckedChanged
import com.mcxiaoke.koi.ext.toast
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.utils.InternetCheck
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.showLoading
import de.hdodenhof.circleimageview.CircleImageView

internal class HomeActivityUserDrawerRunnable(private val activity: HomeActivity) : Runnable{
    @SuppressLint("SetTextI18n")
    override fun run() {
        if (activity.user == null) {
            val mess = activity.resources.getString(R.string.Problem_obtaining_user_data_please_log_in)
            activity.toast(mess)
            // finishAffinity closes this activity and those below it in the same task before the
            // account screen starts.
            activity.finishAffinity()
            activity.startActivity(Intent(activity, AccountActivity::class.java))

        } else {
            val user = activity.user ?: return
            activity.homeFragment?.loadUserImage(activity.user?.image)
            loadImage(activity.findViewById<CircleImageView>(R.id.user_image), activity.user?.image)
            // An empty rating becomes 0; otherwise the string is parsed, so "4.5" gives 4.5f for
            // both rating bars, and a null rating falls back to 0f.
            if (activity.user?.rating == "") {
                activity.findViewById<RatingBar>(R.id.rating_bar).rating = 0f
                activity.homeFragment?.setRatingBarValue(0f)
            } else {

                activity.findViewById<RatingBar>(R.id.rating_bar).rating =
                        activity.user?.rating?.toFloat() ?: 0f

                activity.homeFragment?.setRatingBarValue(activity.user?.rating?.toFloat() ?: 0f)
            }
            activity.findViewById<TextView>(R.id.user_name).text = activity.user?.name

            activity.findViewById<TextView>(R.id.number_text).text = user.phone

            // Only the exact string "1" counts as online; null details leave the switch off.
            activity.findViewById<SwitchCompat>(R.id.online).isChecked = activity.details?.online == "1"

            activity.homeFragment?.setUserName(activity.user?.name)
            activity.homeFragment?.setUserPhone(user.phone)
            activity.homeFragment?.setOnlineStatus(activity.details?.online == "1")

            activity.homeFragment?.getOnlineToggle()?.onCheckedChanged { _, isChecked ->
                // Turning on while already online: check connectivity before starting location updates
                if (isChecked && activity.user?.online == "1") {
                    showLoading(activity,true)
                    InternetCheck(object : InternetCheck.Consumer {
                        @SuppressLint("ShowToast")
                        override fun accept(internet: Boolean?) {
                            dissmisLoading(activity)
                            // A null result is treated like no connection.
                            if (internet == true) {
                                activity.startLocation=true
                                activity.startLocationService()
                                activity.homeFragment?.setOnlineStatus(true)

                            } else {
           // Without a connection, the toggle is switched back off instead of starting location
           // updates.
           activity.       homeFragment?.getOnlineToggle()?.isChecked = false

                            }
                        }
                    })
                } else {
                    activity.viewModel.toggleOnline()
                }


            }
        }
    }
}
