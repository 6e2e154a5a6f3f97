package com.norsaria.glamour.features.main.homeSalon

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.data.network.pojo.home.SuggestServiceRequest

class SuggestServiceLambda(val activity: HomeActivity) : (String?, String, String, View, AlertDialog?, View, View) -> Unit {
    override fun invoke(selectedSubCategory: String?, title: String, notes: String,
                        dialogView: View, dialog: AlertDialog?, progress: View, sendButton: View) {
        activity.viewModel.suggestService(SuggestServiceRequest().apply {
            this.serviceTitle = title
            this.notes = notes
            // The selected subcategory id is sent as categoryId.
            this.categoryId = selectedSubCategory
        })

        // LiveData gives a new observer its current value at once. A result already held from an
        // earlier request reaches this observer too. The activity lifecycle removes it.
        activity.viewModel.suggestServiceMutableLiveData.observe(activity,
                SuggestServiceObserver(this, dialogView, dialog, progress, sendButton))

    }

}
