/*
 * Updates the home screen's welcome area from the salon's offer list. With at least one offer, the
 * welcome section opens the offers list screen and the greeting shows the offer count; with none
 * or a null list, the click listener is replaced by an empty one and idle texts are shown. Any
 * non-success result only shows a network warning and leaves the texts as they were.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import com.norsaria.glamour.features.main.offersList.OffersListActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast

class SalonOffersObserver(private val fragment: HomeFragment) : Observer<Resource<SalonOffersResult>> {
    override fun onChanged(t: Resource<SalonOffersResult>?) {
        if (t is Resource.Success) {
            if ((t.data?.offers?.size ?: 0) > 0) {
                fragment.binding.welcomeSection.setOnClickListener {
                    fragment.activity?.let {
                        it.startActivity(Intent(it, OffersListActivity::class.java))
                    }

                }
                fragment.binding.welcomeSection.setText(fragment.resources.getString(R.string.press_here_for_more_information))
                // The count sits between two localized strings joined by spaces, so three offers
                // give the first string, then 3, then the second.
                fragment.binding.helloMessage.setText(fragment.resources.getString(R.string.you_have) + " " + t.data?.offers?.size + " " + fragment.resources.getString(R.string.pending_offers_waiting_for_accept))
            } else {
                // Replacing the earlier listener stops a tap from still opening the offers list.
                fragment.binding.welcomeSection.setOnClickListener { }
                fragment.binding.welcomeSection.setText(fragment.resources.getString(R.string.enjoyYourTime))
                fragment.binding.helloMessage.setText(fragment.resources.getString(R.string.thereAreCurrentlyNoRequests))
            }

        } else {
            fragment.activity?.let { it.showToast(fragment.resources.getString(R.string.network_error), ToastableType.Warning)
            }
        }
    }
}
