/*
 * Handles the result of one suggest-service request for the dialog that sent it.
 * SuggestServiceLambda creates one per request and forwards LiveData values to it. On success it
 * passes the dialog view and the dialog to revealShow and shows a success toast. Any other state
 * hides the progress view, shows the send button again so the user can retry, and shows a
 * network-error toast.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType

class SuggestServiceObserver(private val parent: SuggestServiceLambda, private val dialogView: View,
                             private val alert: AlertDialog?, private val progress: View,
                             private val sendButton: View) :
        Observer<Resource<SuggestServiceResponse>> {
    override fun onChanged(suggestServiceResponseResource: Resource<SuggestServiceResponse>) {
        if (suggestServiceResponseResource is Resource.Success) {
            // Unlike the contact-us observer, the anchor is looked up by the facebook id each time
            // instead of being taken from the parent.
            revealShow(parent.activity, parent.activity.findViewById<ImageView>(R.id.facebook), dialogView, false, alert)
            showToast(parent.activity, parent.activity.getString(R.string.sent_successfully), ToastableType.Success)
        } else {
            // On failure the progress view is hidden and the send button is shown again.
            progress.visibility = View.INVISIBLE
            sendButton.visibility = View.VISIBLE
            showToast(parent.activity, parent.activity.getString(R.string.network_error), ToastableType.Warning)
        }
    }

}
