package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.features.main.salonDetails.services.adapter.ServicesAdapter
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.loadResourceImage
import com.norsaria.glamour.utils.openMapOptions

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding

    companion object {
        /**
         * Shared by every instance and read by initNewOrder, so it must be set before that runs.
         * When it is null, each view gets null text and stays blank.
         */
        var myCurrentOrder: OrderModel? = null
    }



    // Fills the new-order views: client details, order info, payment and the services list.
    private fun initNewOrder() {

        binding.details.setOnClickListener { initBottomSheet() }

        binding.nameClient.text = myCurrentOrder?.customer?.name

        binding.ratingClient.rating = myCurrentOrder?.service_provider?.rating?.toFloat() ?: 0f

        binding.profileClientImage.loadImage(myCurrentOrder?.customer?.image)
        binding.profileClientImageDetails.loadImage(myCurrentOrder?.customer?.image)
        binding.nameClientDetails.text = myCurrentOrder?.customer?.name
        binding.orderNumber.text = "#${myCurrentOrder?.order_id}"

        // Any type other than "NOW" is shown as scheduled.
        if (myCurrentOrder?.type == "NOW") {
            binding.typeDetails.text = resources.getString(R.string.now)
            binding.dateDetails.text = myCurrentOrder?.created_at_timestamp
        } else {
            binding.typeDetails.text = resources.getString(R.string.scheduled)
            binding.dateDetails.text = myCurrentOrder?.time_ago
        }
        var service: ArrayList<String?> = ArrayList()

        myCurrentOrder?.services?.forEach {
            service.add(it.name)
        }

        if (service.isNotEmpty())
            // Repeated names collapse and join with ", ", so ["Cut","Cut","Dye"] shows "Cut, Dye".
            // With no services, the view keeps its previous text.
            binding.service.text = service.distinct().joinToString { it.toString() }
        binding.pin.text = myCurrentOrder?.address
        binding.customerNotes.text = myCurrentOrder?.customer_notes

        // Only the exact value "cash" hides the card number. Any other value shows id_card.
        if (myCurrentOrder?.payment_method == "cash") {
            binding.paymentImage.loadResourceImage(R.drawable.money2)
            binding.numberCard.visibility = View.GONE

        } else {
            binding.paymentImage.loadResourceImage(R.drawable.money)
            binding.numberCard.visibility = View.VISIBLE

            binding.numberCard.text = myCurrentOrder?.customer?.id_card
        }

        // Only "credit_card" gets the credit-card label. Every other value is labelled cash.
        binding.paymentType.text =
            if (myCurrentOrder?.payment_method == "credit_card") getString(R.string.credit_card) else getString(
                R.string.cash
            )

        if (myCurrentOrder?.payment_method == "credit_card") {
            // INVISIBLE keeps the layout space, unlike GONE, so neighbouring views stay in place.
            binding.paymentTypeCach.visibility = View.INVISIBLE
            binding.paymentType.visibility = View.VISIBLE
            binding.paymentTypesList.visibility = View.VISIBLE
        } else {
            binding.paymentTypeCach.visibility = View.VISIBLE
            binding.paymentType.visibility = View.INVISIBLE
            binding.paymentTypesList.visibility = View.INVISIBLE
        }

        binding.imagePin.loadImage(myCurrentOrder?.image)

        binding.imagePin.setOnClickListener{
            if (activity != null) {
                val location = "${myCurrentOrder?.latitude},${myCurrentOrder?.longitude}"
                // For coordinates 24.7,46.6 this gives "geo:24.7,46.6?q=24.7,46.6". The q part
                // asks the map to mark that point.
                val uri = Uri.parse("geo:$location?q=$location")


                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")

                // Without this check, startActivity would throw ActivityNotFoundException when no
                // app handles the intent.
                if (intent.resolveActivity(activity!!.packageManager) != null) {
                    startActivity(intent)
                } else {
                    // Fall back to other map options if Google Maps isn't installed
                    openMapOptions(myCurrentOrder?.latitude, myCurrentOrder?.longitude, activity!!)
                }
            }
        }

        // When detached, the adapter is null and the list stays empty.
        val mAdapter: RecyclerView.Adapter<*>? =
            if (activity != null) ServicesAdapter(myCurrentOrder?.services, activity!!) else null
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView2.layoutManager = mLayoutManager
        binding.recyclerView2.itemAnimator = DefaultItemAnimator()
        binding.recyclerView2.adapter = mAdapter
    }

}
