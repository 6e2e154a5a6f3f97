/*
 * Observes the services request and updates the activity for each Resource outcome, hiding the
 * categories progress indicator in every branch. On success it appends the returned children to
 * categories, marks the first as selected, hands the children to the categories adapter, scrolls
 * to the top after a delay and shows the first category's services. A validation error becomes a
 * toast chosen from the error's global code. Any other outcome gives a network-error warning.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.os.Handler
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast

internal class ServicesResponseObserver(private val activity: SalonDetailsActivity) : Observer<Resource<ServicesResponse>> {
    override fun onChanged(response: Resource<ServicesResponse>?) {
        when (response) {
            is Resource.Success -> {
                activity.showCategoriesProgress(false)

                if (!response.data?.children.isNullOrEmpty()) {
                    // Children are appended to categories, never replacing earlier entries.
                    activity.categories?.addAll(response.data?.children.orEmpty())
                    // The first child is flagged selected before the adapter is refreshed, so the
                    // first category is drawn as the chosen one.
                    response.data?.children!![0].selected = true
                }
                // This runs even when children is null or empty, setting the adapter's data to
                // that null or empty value.
                activity.categoriesAdapter.data = response.data?.children
                activity.categoriesAdapter.notifyDataSetChanged()

                // scroll the categories back to the first item
                Handler().postDelayed({
                    // The check runs 200 ms after posting, against the adapter's data at that
                    // moment rather than the response.
                    if (!activity.categoriesAdapter.data.isNullOrEmpty()) {
                        activity.binding.categoriesRecyclerView?.scrollToPosition(0)
                    }
                }, 200)

                // show the services of the first category
                if (!response.data?.children.isNullOrEmpty()) {
                    // The service list always starts on the first category, matching the selection
                    // set above.
                    activity.categoriesServiceAdapter.data = response.data?.children?.get(0)?.children
                    activity.categoriesServiceAdapter.notifyDataSetChanged()
                }
            }
            is Resource.ValidationError<*> -> {
                activity.showCategoriesProgress(false)

                // The cast requires the error payload to be an Errors; any other type throws
                // ClassCastException here.
                val error = response.error as Errors
                // This one debt code maps to a localized message; other non-empty codes apart from
                // validation_error are shown as raw text.
                if (error.global == "you_cannot_request_a_lesson_unless_you_pay_your_debt") {
                    showToast(activity, activity.resources.getString(R.string.you_cannot_request_a_lesson_unless_you_pay_your_debt))
                } else {
                    if (error.global.isNullOrEmpty()) {
                        showToast(activity, activity.resources.getString(R.string.someError))
                    } else if (error.global.equals("validation_error")) {
                        if (!error.due_date.isNullOrEmpty()) {
                            showToast(activity, error.due_date ?: "", ToastableType.Warning)
                        }
                    } else showToast(activity, error.global ?: "")
                }
            }
            else -> {
                activity.showCategoriesProgress(false)
                showToast(activity, activity.resources.getString(R.string.network_error), ToastableType.Warning)
            }
        }
    }
}
