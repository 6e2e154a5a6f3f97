package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest

class SuggestServiceLambda(val activity: HomeActivity) : (String?, String, String, View, AlertDialog?, View, View) -> Unit {
    override fun invoke(selectedSubCategory: String?, title: String, notes: String,
                        dialogView: View, dialog: AlertDialog?, progress: View, sendButton: View) {
        val heldResult = activity.viewModel.suggestServiceMutableLiveData.value
        activity.viewModel.suggestService(SuggestServiceRequest().apply {
            this.serviceTitle = title
            this.notes = notes
            // The selected subcategory id is sent as categoryId.
            this.categoryId = selectedSubCategory
        })

        // LiveData gives a new observer its current value at once, so a result already held from an
        // earlier request is skipped. The observer of an earlier request is removed first.
        val observer = SuggestServiceObserver(this, dialogView, dialog, progress, sendButton)
        activity.viewModel.suggestServiceMutableLiveData.removeObservers(activity)
        activity.viewModel.suggestServiceMutableLiveData.observe(activity,
                Observer { if (it !== heldResult) observer.onChanged(it) })

    }

}
