/*
 * Reacts to loading the services list. Both branches first hide the loading indicator. Success
 * opens the suggest dialog with a SuggestServiceLambda that sends the form, and any other state
 * shows a network-error toast.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showSuggestDialog
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType

class ServicesResponseObserver(private val homeActivity: HomeActivity) : Observer<Resource<ServicesResponse>> {
    override fun onChanged(servicesResponseResource: Resource<ServicesResponse>) {
        if (servicesResponseResource is Resource.Success) {
            dissmisLoading(homeActivity)
            // The list comes from the view model's services, not from the response object, and the
            // dialog is anchored on the view with the facebook id.
            showSuggestDialog(homeActivity, homeActivity.findViewById<ImageView>(R.id.facebook), homeActivity.viewModel.services, SuggestServiceLambda(homeActivity))
        } else {
            dissmisLoading(homeActivity)
            showToast(homeActivity, homeActivity.resources.getString(R.string.network_error), ToastableType.Warning)
        }
    }

}
