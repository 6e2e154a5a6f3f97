package com.norsaria.glamour.features.main.homeSalon

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.Events
import com.norsaria.glamour.utils.FetchUrl
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.getUrl
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    var mMapView: MapView? = null
    private var user: User? = null
    private var createDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null
    private var cancelDisposable: Disposable? = null
    private var SerivceFinishedDisposable: Disposable? = null
    private var provider_start_orderDisposable: Disposable? = null
    private var ComplaintHasArisenDisposable: Disposable? = null
    private var updateScreenDisposable: Disposable? = null
    private var acceptOfferDisposable: Disposable? = null
    private var orderHasBeenCancelledByAdminDisposable: Disposable? = null
    private var event_order_was_canceled_disposable: Disposable? = null
    private var logged_in_via_another_device: Disposable? = null
    private var disconnect_socket: Disposable? = null

    /*** Maps Variable ***/
    var startLocation = false
    var userLocation: LatLng? = null

    companion object {
        /**
         * Companion fields are shared by every HomeFragment instance and outlive a single view, so
         * a recreated fragment still sees the last map and order.
         */
        var mMap: GoogleMap? = null
        private var myCurrentOrder: OrderModel? = null
    }

    /*** Event Methods ***/
    fun initEvents() {

        // Dispose every existing subscription before replacing it, so repeated calls never leave
        // two live handlers on the same stream.
        orderHasBeenCancelledByAdminDisposable?.dispose()
        updateScreenDisposable?.dispose()
        createDisposable?.dispose()
        updateDisposable?.dispose()
        cancelDisposable?.dispose()
        SerivceFinishedDisposable?.dispose()
        provider_start_orderDisposable?.dispose()
        ComplaintHasArisenDisposable?.dispose()
        acceptOfferDisposable?.dispose()
        event_order_was_canceled_disposable?.dispose()
        logged_in_via_another_device?.dispose()
        disconnect_socket?.dispose()

        /*** event_order_was_canceled ***/
        event_order_was_canceled_disposable = Events.event_order_was_canceled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                showCancelDialog()
                // Calling initEvents from inside a handler disposes every subscription and
                // subscribes again, so each fresh distinctUntilChanged lets the next emission
                // through even when it equals the one just handled.
                initEvents()
            }, {
            })

        /*** accept_offer ***/
        acceptOfferDisposable = Events.event_offer_accept()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
                showOfferAccept()
            }, {
            })

        /*** order_has_been_cancelled_by_admin ***/
        orderHasBeenCancelledByAdminDisposable = Events.event_order_has_been_cancelled_by_admin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, {
            })


        /*** eventComplaintHasArisen ***/
        ComplaintHasArisenDisposable = Events.eventComplaintHasArisen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, {
            })

        /*** update_screen */

        updateScreenDisposable = Events.eventUpdateScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                hasOrder()
                initEvents()
            }, {
            })

        /*** eventOrderCreated **/
        createDisposable = Events.eventOrderCreated()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                hasOrder()
                initEvents()
            }, {
            })

        /*** eventOrderUpdated **/
        updateDisposable = Events.eventOrderUpdated()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, {
            })

        /*** eventOrderCanceled **/
        cancelDisposable = Events.eventOrderCanceled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, {
            })

        SerivceFinishedDisposable = Events.eventSerivceFinished()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, {
            })

        /*** provider_start_order **/
        provider_start_orderDisposable = Events.event_event_provider_start_order()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                var order: HasOrderResult.Data.Order? = null
                try {
                    // A payload Gson cannot parse is swallowed and leaves order null, so no dialog
                    // is shown, but the subscriptions are still renewed below.
                    order = Gson().fromJson(it, HasOrderResult.Data.Order::class.java)

                } catch (e: Throwable) {
                }
                if (order != null)
                    if (order.notify_type == "YOUR_OFFER_WAS_NOT_SELECTED")
                        showAnotherOfferWasSelectedDialog()

                initEvents()
            }, {
            })


        /*** logged_in_via_another_device **/
        logged_in_via_another_device = Events.eventLoggedInViaAnotherDevice()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                activity?.let { activity ->
                    showToast(activity, resources.getString(R.string.token_not_provided), ToastableType.Warning)

                }
                // Stop the location service before Hawk.deleteAll wipes stored data, then finish
                // the whole task and open AccountActivity as a fresh entry point.
                stopLocationService()
                Hawk.deleteAll()
                activity?.finishAffinity()
                activity?.let {
                    it.startActivity(
                        Intent(
                            it,
                            AccountActivity::class.java
                        )
                    )
                }
                activity?.let { animateStart(it) }

            }, {

            })


        /*** disconnect_socket **/
        disconnect_socket = Events.eventDisconnectSocket()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({

                if (activity != null) {
                    // Reflect the lost socket by unchecking the online switch and stopping the
                    // location service along with its notification.
                    binding.online2.isChecked = false
                    if (activity != null) {
                        activity?.let { activity?.stopService(Intent(it, LocationService::class.java)) }
                         NotificationUtil.remove(activity!!,0)
                    }

                }
            }, {})

    }

    /*** initialize google map ***/
    fun initMapWithPermission() {

        // view!! throws if this runs before the view is created or after it is destroyed.
        mMapView = view!!.findViewById(R.id.map)
        mMapView?.apply {


            // MapView needs its lifecycle calls forwarded by hand; without onCreate and onResume
            // the map does not render.
            onCreate(null)
            onResume()
            getMapAsync(OnMapReadyCallback {

                    mMap = it
                with(mMap) {
                    // Enabling the my-location layer needs location permission already granted,
                    // otherwise the Maps SDK throws a SecurityException.
                    this?.isMyLocationEnabled = true
                    this?.uiSettings?.isMyLocationButtonEnabled = true
                    this?.setOnMyLocationChangeListener(null)


                }

                //Check Location Disabled or Enabled
                LocationUtil.checkEnableLocation(
                    requireActivity(),
                    {
                        // A failure here is swallowed; because the camera moves first,
                        // userLocation is not stored if that call throws.
                        try {
                            moveCameraToLocation(LatLng(it.latitude, it.longitude), true)
                            userLocation = LatLng(it.latitude, it.longitude)
                        } catch (throwable: Throwable) {
                        }
                    },
                    { err ->
                        mMap?.uiSettings?.isMyLocationButtonEnabled = false
                        // On error the not-supported message shows the text returned by
                        // checkEnableLocation.
                        view?.findViewById<TextView>(R.id.messageNotSupported)
                            ?.apply {
                                text = err
                                visibility = View.VISIBLE
                            }


                    })

            })
        }
    }

    fun setCurrentOrderCount(count: String) {
        binding.currentOrderCountValue.text = count
    }

    /*** when get user location when move map ***/
    private fun moveCameraToLocation(
        location: LatLng,
        isUpdateMyLocation: Boolean = true
    ) {
        activity?.let { context ->

            context.runOnUiThread(Runnable {

                // Zoom 16 frames a street-level view around the location.
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        location,
                        16.0f
                    )
                )

                checkLocationService(isUpdateMyLocation)

            })

        }

    }

    private fun checkLocationService(isUpdateMyLocation: Boolean = true) {

        try {
            if (activity != null) {
                val countryName =
                    LocationUtil.getCountryName(activity!!, mMap?.cameraPosition?.target)
                // A null country name for the camera target hides the not-supported message.
                if (countryName == null) {
                    view?.findViewById<TextView>(R.id.messageNotSupported)?.apply {
                        visibility = View.GONE
                    }
                }
            }
        } catch (e: Throwable) {

        }


    }


    /***
     * when call service , check if it services running or not and set default marker current location in map
     */
    fun startLocationService() {
        activity?.let {

            // Start tracking only when the service is not already running and the stored user is
            // online ("1"); a null user starts nothing.
            if (!isServiceRunning(it, LocationService::class.java)) {

                user?.let { user ->

                    if (user.online == "1") {
                        enabledLocation()
                    }

                }
            }


        }
    }

    fun enabledLocation() {
        try {
            // startLocation is a one-shot flag: the service starts once per time it is set true,
            // while the camera is animated on every call.
            if (startLocation == true) {

                activity?.startService(Intent(activity, LocationService::class.java))
                startLocation = false
            }
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    userLocation,
                    16.0f
                )
            )
        } catch (throwable: Throwable) {
            // Failures are logged and not rethrown.
            Log.e("Throwable", throwable.toString())
        }
    }

    /*
         init google map
         */
    private fun initMap() {
        initMapWithPermission()
    }

    override fun onResume() {
        super.onResume()
        // Forward resume to the MapView and reload the user before the travel time is recomputed
        // from that user's location.
        mMapView?.onResume()
        getUserData()
        // Travel time is recomputed only while an order exists and has not reached
        // SERVICE_PROVIDED.
        if (myCurrentOrder != null && myCurrentOrder?.status != "SERVICE_PROVIDED")
            calcTimeByDirection()
    }


    /*** draw line on map ***/
    private fun drawLineLocation(from: LatLng, to: LatLng) {

        try {
            // Draw only when the order has non-empty coordinate strings.
            if (myCurrentOrder?.latitude?.isNotEmpty() == true &&
                myCurrentOrder?.longitude?.isNotEmpty() == true
            ) {
                drawShortestPath(from, to)
            }
        } catch (throwable: Throwable) {

        }
    }

    private fun drawShortestPath(from: LatLng, to: LatLng) {

        if (activity != null) {
            try {
                val url = activity?.let { getUrl(it, from, to) }

                mMap?.let { FetchUrl(activity!!, it).execute(url) }
            } catch (e: Throwable) {

            }
        }
    }


    /*** calculate time by google maps, user and current order location **/
    private fun calcTimeByDirection() {

        // Missing coordinates fall back to 0.0, e.g. a null user gives a start of (0.0, 0.0).
        var from = LatLng(
            user?.latLocation ?: 0.0,
            user?.longLocation ?: 0.0
        )

        var to = LatLng(
            myCurrentOrder?.latitude?.toDouble() ?: 0.0,
            myCurrentOrder?.longitude?.toDouble() ?: 0.0
        )

        if (activity != null) {
            var url = LocationUtil.prepareUrl(activity as Context, from, to)

            viewModel?.getDurationObservable(url)
        }
    }




    override fun onStart() {
        super.onStart()
        // Simulates a tap on the current-location card each time the fragment starts, then
        // refreshes the order state.
        requireView().findViewById<CardView>(R.id.currentLocation).performClick()
        hasOrder()

    }

}
