package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.openMapOptions

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * These are kept in the companion, so they are shared by every instance and outlive any
         * one fragment's view.
         */
        internal var mMap: GoogleMap? = null
        var myCurrentOrder: OrderModel? = null
        private var runnableCodeForDescendingTimer: Runnable? = null
    }

    lateinit var binding: FragmentHomeBinding

    private var user: User? = null
    var showOrNo = false
    var studentPickedMyOffer = false

    internal fun hasOrder() {
        viewModel.hasOrders()
        // Side data is only refreshed when the host is a HomeActivity.
        if (activity != null && activity is HomeActivity){
            (activity as HomeActivity).getSideData()
        }
    }

    private fun orderProcess() {

        val lastPolyline = LocationUtil.shortestPathPolyline
        // Removes the previous route before any new one is drawn, so a stale path from an earlier
        // state does not stay on the map.
        lastPolyline?.remove()

        // A null order also passes this check, so the listener and refresh still run. With a null
        // status, none of the status branches below match.
        if (myCurrentOrder?.type != "FINISHED") {
            activity?.runOnUiThread {
                getUpdatedDataNoNeedBaseUrl(viewModel)
            }
            binding.roadToCustomer2?.setOnClickListener {
                if (activity != null) {
                    // A null latitude or longitude is written into the URI as the text "null".
                    val gmmIntentUri = Uri.parse(
                        "geo:${myCurrentOrder?.latitude},${myCurrentOrder?.longitude}" +
                                "?q=${myCurrentOrder?.latitude},${myCurrentOrder?.longitude}"
                    )
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Limits the intent to the Google Maps app. If that app is absent,
                    // resolveActivity returns null and the fallback picker opens.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(activity!!.packageManager) != null) {
                        startActivity(mapIntent)

                    } else {
                        openMapOptions(
                            myCurrentOrder?.latitude,
                            myCurrentOrder?.longitude,
                            activity!!
                        )
                    }
                }
            }
            // Status names are matched ignoring case.
            if (myCurrentOrder?.status.equals("RECEIVING_OFFERS", true)) {
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.VISIBLE
                binding.onWaySection.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.GONE
                // A missing user or order location falls back to 0.0, so the route is then drawn
                // to or from latitude 0, longitude 0.
                val start = LatLng(user?.latLocation ?: 0.0, user?.longLocation ?: 0.0)
                val final = LatLng(
                    myCurrentOrder?.latitude?.toDouble() ?: 0.0,
                    myCurrentOrder?.longitude?.toDouble() ?: 0.0
                )
                drawLineLocation(start, final)
                initNewOrder()
                myCurrentOrder?.let { addCustomerMarker(it) }
            } else if (myCurrentOrder?.status.equals("SERVICE_PROVIDER_IS_ON_HIS_WAY", true)) {
                getPublicRooms()
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.GONE
                binding.onWaySection.visibility = View.VISIBLE
                binding.newOrderNew.visibility = View.GONE
                binding.roadToCustomer.visibility = View.VISIBLE
                val start = LatLng(user?.latLocation ?: 0.0, user?.longLocation ?: 0.0)
                val final = LatLng(
                    myCurrentOrder?.latitude?.toDouble() ?: 0.0,
                    myCurrentOrder?.longitude?.toDouble() ?: 0.0
                )
                drawLineLocation(start, final)
                calcTimeByDirection()
                initOnTheWay()
                studentPickedMyOffer = true
            } else if (myCurrentOrder?.status.equals("ORDER_STARTED", true)) {
                binding.roadToCustomer.visibility = View.GONE
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.GONE
                binding.onWaySection.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.VISIBLE
                binding.newOrderNew.visibility = View.GONE
                initLessonStart()
                studentPickedMyOffer = false
                mMap?.clear()
            }
        } else {
            if (myCurrentOrder?.status.equals("SERVICE_PROVIDED", true)) {
                // showOrNo lets paidMoney run once per set. It is cleared right after.
                if (showOrNo) {
                    paidMoney()
                    studentPickedMyOffer = false
                    showOrNo = false
                }

                runnableCodeForDescendingTimer = null
            }
        }
    }


}
