package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import co.alvolin.core.utils.DisposableList
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.services.SocketClient
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast
import io.reactivex.disposables.Disposable

class MainFragment : BaseFragment() {
    private val viewModel by viewModels<MainViewModel>()
    private var no_provider_in_your_placeDisposable: Disposable? = null
    private var ComplaintHasArisenDisposable: Disposable? = null
    private var updateScreenDisposable: Disposable? = null
    private var provider_start_orderDisposable: Disposable? = null
    private var SerivceFinishedDisposable: Disposable? = null
    private var provider_end_orderDisposable: Disposable? = null
    private var PaidSuccessfullyDisposable: Disposable? = null
    private var OrderCancelDisposable: Disposable? = null
    private var event_order_was_canceled_disposable: Disposable? = null

    /**
     * These fields are static, so every MainFragment instance shares them and they outlive any
     * single instance.
     */
    companion object {
        var rooms: List<co.alvolin.core.dao.Thread>? = null
        var disposableList: DisposableList = DisposableList()
        var authenticating = false
        var runnableCodeForDescendingTimer: Runnable? = null
        var customerOfferPicked = false
        var pickedOfferCanceled = false
        /**
         * Must be assigned before showCenteredPoint or hideCenteredPoint is called. Otherwise
         * lateinit throws UninitializedPropertyAccessException.
         */
        private lateinit var blackCenteredPoint: ImageView
        fun showCenteredPoint() {
            // The themed getDrawable overload exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                blackCenteredPoint.setImageDrawable(App.context.resources.getDrawable(R.drawable.black_circle, App.context.theme))

            } else {
                blackCenteredPoint.setImageDrawable(App.context.resources.getDrawable(R.drawable.black_circle))
            }
        }

        fun hideCenteredPoint() {
            blackCenteredPoint.setImageDrawable(null)
        }

        var mMap: GoogleMap? = null
        var myCurrentOrder: OrderModel? = null

        fun clearAllMarkers() {
            mMap?.clear()
        }

        var sheetBehavior: BottomSheetBehavior<View>? = null
        var sheetBehavior2: BottomSheetBehavior<View>? = null
    }

    internal var firstCurrentLocation = false
    internal var mMapView: MapView? = null
    internal var centeredLocation: LatLng? = null
    internal var mSocket: SocketClient? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    internal val descendingTimerHandler = Handler()
    private var mNetworkStateReceiver: BroadcastReceiver? = null
    private var waitForOffersTimer: CountDownTimer? = null

    internal fun applyIfLocationEnabled() {
        showSelectLocationDialog()

    }

    internal fun checkPopPermission(funResult: () -> Unit) {
        if (activity != null) {
            val fineLocationPermissionResult = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermissionResult = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Asks for both permissions if either one is missing. funResult runs only when both
            // are already granted, never on the request path.
            if (fineLocationPermissionResult != PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermissionResult != PackageManager.PERMISSION_GRANTED
            ) {
                // 1005 is the request code this fragment uses for location permission requests.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1005
                )
            } else funResult()
        }
    }

    @SuppressLint("ResourceType", "NotifyDataSetChanged")
    private fun showRequestPermissionDialog(funResult: () -> Unit) {
        if (activity != null) {
            val builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_request_permission, null)
            builder.setView(dialogView)
            var dialog: AlertDialog? = null
            dialog = builder.create()
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Missing model coordinates fall back to 0.0, giving LatLng(0.0, 0.0).
            centeredLocation = LatLng(
                viewModel.model.latitude?.toDouble() ?: 0.0,
                viewModel.model.longitude?.toDouble() ?: 0.0
            )

            dialogView.findViewById<Button>(R.id.imgClose).setOnClickListener {
                dialog?.dismiss()
            }
            dialogView.findViewById<Button>(R.id.retry).setOnClickListener {
                // Before Android M, permissions are granted at install time and cannot be
                // requested at runtime, so the fragment is recreated instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) //Android M Or Over
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                        1005
                    )
                else {
                    requireActivity().supportFragmentManager.beginTransaction().remove(this@MainFragment)
                        .replace(
                            R.id.mainContainer,
                            MainFragment()
                        ).commitNow()
                    dialog?.dismiss()
                }
            }
            dialog?.setOnShowListener {

                var slideUp =
                    AnimationUtils.loadAnimation(activity, R.anim.slide_up_from_middle)
                dialogView.findViewById<RelativeLayout>(R.id.rlDialogContainer)
                    .startAnimation(slideUp)
                // && binds tighter than ||, so this reads as (both permissions granted) || (a
                // current location is known). Either one closes the dialog and runs funResult
                // right away.
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || viewModel.currentLoc != LatLng(0.0, 0.0)
                ) {
                    dialog?.dismiss()
                    funResult()
                }
            }
            // Back sends the user to HomeFragment on tab 1 instead of leaving them on a map screen
            // without location access. Returning true consumes the key event.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog?.dismiss()
                    viewModel.curTab = 1
                    requireActivity().supportFragmentManager.beginTransaction()
                        .remove(this@MainFragment)
                        .replace(R.id.mainContainer, HomeFragment()).commitNow()
                    true
                } else {
                    false
                }
            }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // show() throws BadTokenException when the activity's window is gone. That case is
            // swallowed, so no dialog appears.
            try {
                dialog?.show()
            } catch (exception: WindowManager.BadTokenException) {

            }
        }
    }

    @SuppressLint("ResourceType")
    private fun showSelectLocationDialog() {
        if (activity != null) {
            // Moves the camera to the centered location only on the first map load
            var firstMapLoad = true
            val builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_select_location, null)
            builder.setView(dialogView)
            var dialog: AlertDialog? = null
            dialog = builder.create()

            centeredLocation = LatLng(
                viewModel.model.latitude?.toDouble() ?: 0.0,
                viewModel.model.longitude?.toDouble() ?: 0.0
            )

            dialogView.findViewById<Button>(R.id.cancel).setOnClickListener {
                dialog?.dismiss()
            }
            // Confirming goes back to HomeFragment on tab 1 and closes the dialog.
            dialogView.findViewById<Button>(R.id.ok).setOnClickListener {
                viewModel.curTab = 1
                requireActivity().supportFragmentManager.beginTransaction().remove(this).replace(
                    R.id.mainContainer,
                    HomeFragment()
                ).commitNow()
                dialog?.dismiss()
            }
            // This MapView lives inside a dialog, so the fragment lifecycle does not drive it.
            // onCreate and onResume are called by hand here.
            val mapView = dialogView.findViewById<View>(R.id.map) as MapView?
            if (mapView != null) {
                mapView.onCreate(null)
                mapView.onResume() // needed to get the map to display immediately
                mapView.getMapAsync(OnMapReadyCallback { mMap2 ->
                    mMap2.setPadding(0, 0, 0, 0)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mMap2.mapType = GoogleMap.MAP_TYPE_HYBRID
                        mMap2.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(
                                requireActivity(), R.raw.retro
                            )
                        )
                    } else {
                        mMap2.mapType = GoogleMap.MAP_TYPE_HYBRID
                    }
                    // Zoom 15 with no tilt and no bearing. centeredLocation was assigned just
                    // above, so the !! cannot fail here.
                    if (firstMapLoad) {
                        firstMapLoad = false
                        mMap2.moveCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    LatLng(
                                        centeredLocation!!.latitude,
                                        centeredLocation!!.longitude
                                    ), 15f, 0f, 0f
                                )
                            )
                        )
                    }
                })
            }

            // Hides the main sheet through the view model while the dialog covers the screen.
            dialog?.setOnShowListener {
                viewModel.moveToHide()
                var slideUp =
                    AnimationUtils.loadAnimation(activity, R.anim.slide_up_from_middle)
                dialogView.findViewById<RelativeLayout>(R.id.rlDialogContainer)
                    .startAnimation(slideUp)
            }
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog?.dismiss()
                    true
                } else {
                    false
                }
            }

            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                dialog?.show()
            } catch (exception: WindowManager.BadTokenException) {

            }
        }
    }

    fun cancelOffer() {
        viewModel.cancelOffer(myCurrentOrder?.order_id)
    }

    /**
     * Writes the target coordinates into the view model before the animation starts, so the model
     * holds the final position while the marker is still moving.
     */
    private fun moveMarker(myMarker: Marker, finalPosition: LatLng) {
        val startLatLng = myMarker.position
        viewModel.model.latitude = finalPosition.latitude.toString()
        viewModel.model.longitude = finalPosition.longitude.toString()
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val interpolator: Interpolator = AccelerateDecelerateInterpolator()
        val durationInMs = 3000f
        var hideMarker = false

        var runnable: Runnable? = null
        // The runnable is declared first and assigned here so the lambda can refer to itself and
        // post its own next frame.
        runnable = Runnable {
            // Calculate progress using interpolator
            val elapsed = SystemClock.uptimeMillis() - start
            // t runs from 0 toward 1 over 3000 ms. At 1500 ms, t is 0.5; the accelerate-decelerate
            // curve gives 0.5 there, so the marker sits halfway between the start and the target.
            val t = elapsed / durationInMs
            val v = interpolator.getInterpolation(t)
            val currentLng: Double = (finalPosition.longitude * v + startLatLng.longitude * (1 - v))
            val currentLat: Double = (finalPosition.latitude * v + startLatLng.latitude * (1 - v))
            val currentPosition = LatLng(currentLat, currentLng)
            myMarker.position = currentPosition
            // Reposts about every 16 ms, roughly one frame at 60 fps, until the full duration has
            // elapsed.
            if (t < 1.0) { // Post again 16ms later.
                runnable?.let { handler.postDelayed(it, 16) }
            } else {
                // hideMarker is never set to true in this method, so the last frame always leaves
                // the marker visible.
                myMarker.isVisible = !hideMarker
            }
        }
        handler.post { runnable?.run() }
    }

    private fun repeatedPayment(
        moneyPaid: String, payment_method_id: String, order_id: String
    ) {
        viewModel.moneyPaid = moneyPaid
        viewModel.payment_method_id = payment_method_id
        viewModel.order_id = order_id
        // Only the amount and payment method id go into the request. The order id is kept on the
        // view model alone.
        val repeatPaymentRequest = RepeatPaymentRequest()
        repeatPaymentRequest.amount = moneyPaid
        repeatPaymentRequest.paymentMethodId = payment_method_id
        viewModel.repeatPayment(repeatPaymentRequest)
    }

    private fun paidMoney(moneyPaid: String, order_id: String) {
        viewModel.paidMoney(order_id, moneyPaid)
    }

    override fun onResume() {
        super.onResume()
        // rooms?.size != 0 is also true when rooms is null. The flag is set whenever there is no
        // current order and rooms is not an empty list.
        if (myCurrentOrder == null && (rooms == null || rooms?.size != 0)) {
            firstCurrentLocation = true
        }
        mMapView?.onResume()
        getUserData()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // so the failure is ignored.
        try {
            activity?.unregisterReceiver(mNetworkStateReceiver)
        } catch (ex: Throwable) {
        }
        mMapView?.onPause()
        // Drops pending timer callbacks so they do not fire while the fragment is paused.
        descendingTimerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Socket, map, subscriptions and timers are released before super.onDestroy(), while the
     * fragment's state is still intact.
     */
    override fun onDestroy() {
        if (mSocket != null) mSocket?.disconnect()
        if (mMapView != null) mMapView?.onDestroy()
        if (no_provider_in_your_placeDisposable != null) no_provider_in_your_placeDisposable?.dispose()
        if (ComplaintHasArisenDisposable != null) ComplaintHasArisenDisposable?.dispose()
        if (updateScreenDisposable != null) updateScreenDisposable?.dispose()
        if (provider_start_orderDisposable != null) provider_start_orderDisposable?.dispose()
        if (SerivceFinishedDisposable != null) SerivceFinishedDisposable?.dispose()
        if (provider_end_orderDisposable != null) provider_end_orderDisposable?.dispose()
        if (PaidSuccessfullyDisposable != null) PaidSuccessfullyDisposable?.dispose()
        if (OrderCancelDisposable != null) OrderCancelDisposable?.dispose()
        if (event_order_was_canceled_disposable != null) event_order_was_canceled_disposable?.dispose()
        if (descendingTimerHandler != null) descendingTimerHandler?.removeCallbacksAndMessages(null)
        if (waitForOffersTimer != null) waitForOffersTimer?.cancel()
        super.onDestroy()
    }

    fun openBottomSheet() {
        // Expands only when a behavior exists and the sheet is not already expanded.
        if (sheetBehavior != null &&
            (sheetBehavior == null || sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED)
        ) sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Payment methods are refreshed after every activity result, whatever the request code.
        viewModel.getPaymentMethods_2()
        // Request code 100 is the only one that shows a success or error toast.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (activity != null) showToast(activity!!, getString(R.string.success), ToastableType.Success)
            } else {
                if (activity != null) showToast(
                    activity!!, getString(R.string.someError), ToastableType.Error
                )
            }
        }
    }
}
