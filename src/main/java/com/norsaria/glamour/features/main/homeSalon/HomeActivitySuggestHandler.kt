/*
 * Sends a suggested service from a dialog and reports the result. Each call builds the request
 * from the sub-category, title and notes. It detaches the observer left by the previous call,
 * records the value the LiveData already holds, and asks the view model to send. It then observes
 * the LiveData with the activity as lifecycle owner. The dialog, progress and send-button views
 * passed in are only touched from that observer.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showToast

internal class HomeActivitySuggestHandler(private val activity: HomeActivity) : (String, String, String, View, AlertDialog?, View, View) -> Unit {
    /**
     * Kept so the next call can remove it; without this, every send would add another observer and
     * repeat the toasts.
     */
    private var suggestObserver: Observer<Resource<SuggestServiceResponse>>? = null

    override fun invoke(selectedSubCategory: String, title: String, notes: String, dialogView: View, alert: AlertDialog?, progress: View, sendButton: View) {

            val req = SuggestServiceRequest()
            req.serviceTitle = title
            req.notes = notes
            req.categoryId = selectedSubCategory

            suggestObserver?.let { activity.viewModel.suggestServiceMutableLiveData.removeObserver(it) }
            // A newly attached LiveData observer is given the value already held, so the old
            // result is captured here and skipped by identity in the observer.
            val heldResult = activity.viewModel.suggestServiceMutableLiveData.value
            activity.viewModel.suggestService(req)
        activity.viewModel.suggestServiceMutableLiveData.observe(activity, Observer<Resource<SuggestServiceResponse>> {
            if (it === heldResult) return@Observer
            // Success closes the dialog with the reveal animation; any other state hides the
            // progress, shows the send button again and shows a network warning.
            if (it is Resource.Success) {
                revealShow(activity, activity.findViewById<ImageView>(R.id.facebook), dialogView, false, alert)
                val message = activity.getString(R.string.sent_successfully)
                showToast(activity, message, ToastableType.Success)
            } else {
                progress.visibility = View.INVISIBLE
                sendButton.visibility = View.VISIBLE
                val message = activity.getString(R.string.network_error)
                showToast(activity, message, ToastableType.Warning)
            }
        }.also { suggestObserver = it })
    }

}
