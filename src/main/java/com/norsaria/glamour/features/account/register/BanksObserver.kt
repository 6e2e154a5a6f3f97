/*
 * Reacts to each bank-list result: loading shows the bank progress indicator, success hides it and
 * rebuilds the bank spinner from names and logos, and any other state hides it and shows a network
 * error toast. Choosing an entry stores the matching bank on the view model, so the spinner items
 * and viewModel.banks must share one order.
 */
package com.norsaria.glamour.features.account.register

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

internal class BanksObserver(private val activity: RegisterSalonActivity) : Observer<Resource<BanksResponse>> {

    override fun onChanged(t: Resource<BanksResponse>) {
        if (t is Resource.Loading) {
            activity.showBankLoading(true)
        } else if (t is Resource.Success) {
            // The categories list is scrolled back to its top only when the categories adapter
            // holds at least one item.
            if (activity.categoriesAdapter.data != null && activity.categoriesAdapter.data!!
                    .isNotEmpty()
            ) (activity.binding.categoriesRecyclerView.scrollToPosition(0))

            activity.showBankLoading(false)

            val list =
                java.util.ArrayList<ImageAndStringModel>()
            // The double-bang throws if the response data or its bank list is null; an empty bank
            // list builds the spinner with no items.
            for (i in 0 until t.data?.banks!!.size) {
                val model =
                    ImageAndStringModel()
                model.name = t.data.banks[i].name
                model.image = t.data.banks[i].logo
                list.add(model)
            }

            NorsariaImageSpinner(
                activity.binding.banksSpinner3,
                getImageAndTextSpinnerAdapter(
                    activity, activity.resources.getString(R.string.choose_bank),
                    list
                ),
                callback = object :
                    NorsariaImageSpinner.Callback {
                    override fun onItemSelected(idx: Int) {
                        // The index is looked up in viewModel.banks, not in the response; if that
                        // list is null, selectedBank becomes null.
                        activity.viewModel.selectedBank = activity.viewModel.banks?.get(idx)
                    }
                },
                defaultHintColor = activity.resources.getColor(R.color.hint2)
            )

        } else {
            activity.showBankLoading(false)
            val errorMessage = activity.resources.getString(R.string.network_error)
            showToast(activity, errorMessage, ToastableType.Warning)
        }
    }

}
