/*
 * Handles the result of placing an order from the home screen by updating the fragment's views and
 * view model. On success it stores the order id and clears every choice made for the order:
 * service flags, category highlights, the selected-services list, form fields and option buttons.
 * It then either shows the no-provider notice for a canceled order or creates a room for any other
 * order. A validation error becomes a toast chosen by its global error code. Any other result,
 * null included, shows a network-error toast. Each branch hides the place-order progress.
 */
package com.norsaria.glamour.features.main.homeClient

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.order.CreateOrderResponse
import com.norsaria.glamour.data.network.pojo.order.NewOrderModel
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showNoServiceProviders
import com.norsaria.glamour.utils.showToast

class CreateOrderObserver(private val fragment: MainFragment) : Observer<Resource<CreateOrderResponse>> {
    override fun onChanged(response: Resource<CreateOrderResponse>?) {
        if (response is Resource.Success) {
            // Order done.
            fragment.viewModel.orderId = response.data?.order?.order_id
            fragment.binding.bottomSheet.scrollTo(0, 0)
            // Reset the categories selected services.
            fragment.viewModel.services?.forEach {
                it.children?.forEach {
                    it.services?.forEach {
                        it.provides = false
                    }
                }
            }
            // Reset the selected categories.
            if (!fragment.categoriesAdapter.data.isNullOrEmpty()) {
                // The first category becomes the selected one and every other one is unselected.
                fragment.categoriesAdapter.data!![0].selected = true
                for (i in 1 until fragment.categoriesAdapter.data!!.size) {
                    fragment.categoriesAdapter.data!![i].selected = false
                }
                // The services adapter is redrawn only when it holds data.
                if (!fragment.categoriesServiceAdapter.data.isNullOrEmpty())
                    fragment.categoriesServiceAdapter.notifyDataSetChanged()
                fragment.categoriesAdapter.notifyDataSetChanged()

                // The scroll reset waits 200 ms, so it runs after the adapters have been told to
                // redraw.
                Handler().postDelayed({
                    run {
                        fragment.binding.servicesRecyclerView.scrollTo(0, 0)
                        fragment.binding.bottomSheet.scrollTo(0, 0)
                    }
                }, 200)
                fragment.selectedServicesAdapter.data?.clear()
                fragment.selectedServicesAdapter.notifyDataSetChanged()
                if (!fragment.categoriesAdapter.data.isNullOrEmpty()) {
                    // The services list points back at the first category's children, which
                    // matches the first category being selected above.
                    fragment.categoriesServiceAdapter.data = fragment.categoriesAdapter.data?.get(0)?.children
                    fragment.categoriesServiceAdapter.notifyDataSetChanged()
                }
            }
            // Reset the new order model.
            fragment.viewModel.model = NewOrderModel()
            // Clears the text fields bound to the view model so the next order form starts empty.
            fragment.viewModel.selectedServices?.clear()
            fragment.viewModel.notes.set("")
            fragment.viewModel.placeName.set("")
            fragment.viewModel.time.set("")
            fragment.viewModel.date.set("")
            // Clicking through these buttons lets their own listeners restore those choices,
            // rather than setting the state here.
            fragment.binding.buttonAll.performClick()
            fragment.binding.buttonNow.performClick()
            fragment.binding.radioButton.performClick()
            fragment.showPlaceOrderProgress(false)
            fragment.hasOrder()
            // Both the type and the status must match for the no-provider branch, so a canceled
            // order with any other status skips it.
            if (response.data?.order?.type == "CANCELED" && response.data?.order?.status == "NO_SERVICE_PROVIDERS_AVAILABLE") {
                fragment.activity?.let { showNoServiceProviders(it, fragment.binding.bottomSheet) }

                // When showOrNo is 1 and alertDialog exists, the waiting-offers pair is read as
                // dialog at index 0 and view at index 1 and handed to revealShow. showOrNo is then
                // reset to null, so this runs only once.
                if (fragment.showOrNo != null && (fragment.showOrNo == 1)) {
                    if (fragment.alertDialog != null) {
                        val dialog = fragment.watingOffersDialogs?.get(0) as AlertDialog?
                        val view = fragment.watingOffersDialogs?.get(1) as View
                        fragment.activity?.let {
                            revealShow(
                                it,
                                fragment.binding.myNotification,
                                view,
                                false,
                                dialog
                            )
                        }
                        fragment.showOrNo = null
                    }
                }

                // Re-runs initEvents after the no-provider case.
                fragment.initEvents()
            }
            // Any order whose type is not CANCELED, including a null type, gets a room for its id,
            // which may itself be null.
            if (response.data?.order?.type != "CANCELED") fragment.createRoom(response.data?.order?.order_id)

        } else if (response is Resource.ValidationError<*>) {
            fragment.showPlaceOrderProgress(false)
            // The cast throws if the error is not an Errors instance.
            val errors = response.error as Errors
            // The debt code is shown as a localized message instead of the raw code.
            if (errors.global == "you_cannot_request_a_order_unless_you_pay_your_debt") {
                fragment.activity?.let {
                    showToast(
                        it,
                        fragment.resources.getString(R.string.you_cannot_request_a_lesson_unless_you_pay_your_debt)
                    )
                }
            } else if (!errors.global.isNullOrEmpty() && errors.global != "validation_error") {
                // Show global one.
                fragment.activity?.let { showToast(it, errors.global ?: "") }
            } else if (errors.global == "validation_error") {
                // For validation_error only a due_date message is shown, as a warning. Other field
                // errors produce no toast, and a null or empty global falls through to the generic
                // error.
                if (!errors.due_date.isNullOrEmpty()) {
                    fragment.activity?.let {
                        showToast(
                            it,
                            errors.due_date ?: "",
                            ToastableType.Warning
                        )
                    }
                }
            } else fragment.activity?.let { showToast(it, fragment.resources.getString(R.string.someError)) }
        } else {
            // Covers every result that is neither Success nor ValidationError.
            fragment.showPlaceOrderProgress(false)
            // Network error.
            fragment.activity?.let { showToast(it, fragment.resources.getString(R.string.network_error), ToastableType.Warning) }
        }
    }
}
