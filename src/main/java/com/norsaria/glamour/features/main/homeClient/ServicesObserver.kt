/*
 * Reacts to service-category results for MainFragment. On success it hides the categories progress
 * and marks the first category selected. It then loads the categories into one adapter and the
 * first category's children into the service adapter. A CategoriesScrollRunnable posted 200 ms
 * later scrolls the category list to the top. Failure hides the progress and shows a network-error
 * toast.
 */
package com.norsaria.glamour.features.main.homeClient

import android.os.Handler
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast

/**
 * It's a an observer to observe the live data
 */
class ServicesObserver<T> //this is constructor
internal constructor(val fragment: MainFragment) : Observer<Resource<ServicesResponse>?> {

    /**
     * function to show the success or the faliure of the function in the view model class
     */
    override fun onChanged(servers: Resource<ServicesResponse>?) {
        if (servers is Resource.Success) {
            fragment.showCategoriesProgress(false)
            if (servers.data?.children?.isNotEmpty() == true) {
                // Preselecting index 0 keeps the highlighted category in line with the services
                // loaded from index 0 below.
                servers.data.children!![0].selected = true
            }
            fragment.categoriesAdapter.data = servers.data?.children
            fragment.categoriesAdapter.notifyDataSetChanged()
            // Handler() uses the calling thread's Looper.
            Handler().postDelayed(CategoriesScrollRunnable(this), 200)

            if (servers?.data?.children?.isNotEmpty() == true && servers?.data?.children != null) {
                fragment.categoriesServiceAdapter.data = servers.data?.children?.get(0)?.children
                fragment.categoriesServiceAdapter.notifyDataSetChanged()
            }

        } else {
            fragment.showCategoriesProgress(false)
            fragment.activity?.showToast(
                fragment.resources.getString(R.string.network_error),
                ToastableType.Warning
            )
        }

    }
}
