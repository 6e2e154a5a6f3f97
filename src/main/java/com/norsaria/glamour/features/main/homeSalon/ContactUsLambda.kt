package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.data.network.pojo.home.ContactUsRequest

/**
 * view is passed on as the anchor for the reveal on success.
 */
class ContactUsLambda(val activity: HomeActivity, val view: View) : (String, String, View, AlertDialog?, View, View) -> Unit {
    override fun invoke(title: String, notes: String, dialogView: View,
                        dialog: AlertDialog?, progress: View, sendButton: View) {
        // title is sent as subject and notes as message.
        val heldResult = activity.viewModel.contactUsMutableLiveData.value
        activity.viewModel.contactUs(ContactUsRequest().apply {
            this.subject = title
            this.message = notes
        })

        // The observer is added after the request. LiveData still delivers a value posted before
        // observe, while a result held from an earlier request is skipped. The observer of an
        // earlier request is removed first.
        val observer = ContactUsObserver(this, dialogView, dialog, progress, sendButton)
        activity.viewModel.contactUsMutableLiveData.removeObservers(activity)
        activity.viewModel.contactUsMutableLiveData.observe(activity,
                Observer { if (it !== heldResult) observer.onChanged(it) })

    }

}
