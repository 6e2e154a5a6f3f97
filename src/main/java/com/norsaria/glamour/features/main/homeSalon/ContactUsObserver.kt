/*
 * Handles the result of one contact-us request for the dialog that sent it. ContactUsLambda
 * creates one per request and forwards LiveData values to it. On success it passes the parent's
 * view, the dialog view and the dialog to revealShow and shows a success toast. Any other result
 * hides the progress view, shows the send button again so the user can retry, and warns of a
 * network error.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType

class ContactUsObserver(private val parent: ContactUsLambda, private val dialogView: View,
                        private val alert: AlertDialog?, private val progress: View,
                        private val sendButton: View) : Observer<Resource<MainReplay>> {
    override fun onChanged(mainReplayResource: Resource<MainReplay>) {
        // Any state other than Success takes the failure branch, not only an error state.
        if (mainReplayResource is Resource.Success) {
            revealShow(parent.activity, parent.view, dialogView, false, alert)
            showToast(parent.activity, parent.activity.getString(R.string.sent_successfully), ToastableType.Success)
        } else {
            // On failure the progress view becomes invisible and the send button is shown again.
            progress.visibility = View.INVISIBLE
            sendButton.visibility = View.VISIBLE
            showToast(parent.activity, parent.activity.getString(R.string.network_error), ToastableType.Warning)
        }
    }

}
