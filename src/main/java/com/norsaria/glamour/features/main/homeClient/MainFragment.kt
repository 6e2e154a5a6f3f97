/*
 * Runs the client's home screen: a map with the user's pin and nearby providers, under a bottom
 * sheet for choosing services, provider type, time and payment and placing an order. Requests go
 * through MainViewModel, and observers registered in initViewModel turn its LiveData results into
 * UI changes. hasOrder() reloads the active order into the shared companion field myCurrentOrder,
 * and orderProcess() switches the screen by that order's status. Provider positions arrive over
 * the socket NetworkStateReceiver opens and are animated as markers, while Events subscriptions
 * from initEvents react to pushed order events. Finished orders lead to a bill, rating and card
 * charge, and ChatSDK sign-in backs messaging.
 */
package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import co.alvolin.core.dao.Thread
import co.alvolin.core.interfaces.ThreadType
import co.alvolin.core.session.ChatSDK
import co.alvolin.core.session.Configuration
import co.alvolin.core.types.AccountDetails
import co.alvolin.core.utils.DisposableList
import co.alvolin.firebase.FirebaseNetworkAdapter
import co.alvolin.firebase.file_storage.FirebaseFileStorageModule
import co.alvolin.profile.pictures.ProfilePicturesModule
import co.alvolin.ui.manager.BaseInterfaceAdapter
import co.weldania.message.audio.AudioMessageModule
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.gson.Gson
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.Resource.Success
import com.norsaria.glamour.data.network.control.Resource.ValidationError
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.home.ComplaintReasonsModel
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.PaymentMethodsResponse
import com.norsaria.glamour.data.network.pojo.home.Service
import com.norsaria.glamour.data.network.pojo.order.CouponsResult
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.HasOrders
import com.norsaria.glamour.data.network.pojo.order.MoveResponse
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.pojo.order.PaymentBrandsResponse
import com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse
import com.norsaria.glamour.data.network.pojo.order.PreviousOrdersResponse
import com.norsaria.glamour.data.network.pojo.order.RatingOption
import com.norsaria.glamour.data.network.pojo.order.RatingOptionResponse
import com.norsaria.glamour.data.network.pojo.order.RepeatPaymentRequest
import com.norsaria.glamour.data.network.pojo.order.SelectOfferResponse
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse
import com.norsaria.glamour.data.network.services.SocketClient
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.SelectedServicesAdapter
import com.norsaria.glamour.features.main.homeClient.adapter.CardClientAdapter
import com.norsaria.glamour.features.main.homeSalon.adapter.SuspendOrderAdapter
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.features.main.payment.SelectedCreditCardAdapter
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.Events
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.createCustomMarker
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.loadCircleImage
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.loadResourceImage
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showNoServiceProviders
import com.norsaria.glamour.utils.showOrderCanceledDialog
import com.norsaria.glamour.utils.showRegisterDialog
import com.norsaria.glamour.utils.showSuccessDialog
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.simpleDialog
import com.orhanobut.hawk.Hawk
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Animates one marker from startPosition to finalPosition over durationInMs, one frame per run,
 * easing the progress through the interpolator. The runnable holder must already hold this
 * instance when the first frame runs, because each unfinished frame re-posts whatever
 * runnable.element holds on handler. hideMarker is read only on the last frame. start is a
 * SystemClock.uptimeMillis() stamp, so elapsed time is not affected by wall-clock changes.
 */
private class MoveMarkerStep(
    private val start: Long,
    private val durationInMs: Float,
    private val interpolator: Interpolator,
    private val startPosition: LatLng,
    private val finalPosition: LatLng,
    private val myMarker: Marker,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val hideMarker: Ref.BooleanRef
) : Runnable {
    override fun run() {
        val elapsed : Long= SystemClock.uptimeMillis() -start
        // t is the elapsed fraction of the duration, at most 1. For example, 250 ms of 1000 gives
        // 0.25, and the interpolator maps it to the fraction between start and final.
        val t :Float= minOf(elapsed / durationInMs, 1f)
        val v = interpolator.getInterpolation(t)

        // Linear blend of the two points by the eased fraction v: with a start latitude of 10, a
        // final latitude of 20 and v = 0.25 the marker is placed at latitude 12.5. Longitude is
        // blended the same way.
        val currentPosition = LatLng(
            startPosition.latitude * (1 - v) + finalPosition.latitude * v,
            startPosition.longitude * (1 - v) + finalPosition.longitude * v
        )

        myMarker.position = currentPosition
        // Repeat the animation at 60 FPS.
        if (t < 1.0)
            // 1000 / 60 is integer division, so frames are 16 ms apart. Once t reaches 1 the
            // marker rests at finalPosition and its visibility becomes the opposite of hideMarker,
            // so a fresh BooleanRef (false) leaves it shown.
            runnable.element?.let { handler.postDelayed(it, 1000 / 60) }
        else
            myMarker.isVisible = !hideMarker.element
    }

}

/**
 * Lets the first frame be posted before the step instance is known: the holder is read only when
 * run, and nothing happens if it is still null.
 */
private class RunStoredRunnable(private var runnable: Ref.ObjectRef<Runnable?>) : Runnable {

    override fun run() {
        runnable.element?.run()
    }
}

/**
 * Provider version of MoveMarkerStep: the same frame loop, but with linear progress and no
 * interpolator, and with a nullable start and marker. When startPosition is null no position is
 * set, yet frames keep being posted until the duration ends. A null providerMarker turns every
 * marker call into a no-op.
 */
private class MoveProviderStep(
    private val start: Long,
    private val durationInMs: Float,
    private val startPosition: LatLng?,
    private val finalPosition: LatLng,
    private val providerMarker: Marker?,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val hideMarker: Ref.BooleanRef
) : Runnable {
    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - start
        // t is the elapsed share of the duration, capped at 1: 1500 ms into a 3000 ms move gives
        // 0.5, so the marker sits halfway between the two points.
        val t = minOf(elapsed / durationInMs, 1f)
        if(startPosition != null){
            val currentPosition = LatLng(
                startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                startPosition.longitude * (1 - t) + finalPosition.longitude * t
            )
            providerMarker?.position = currentPosition
        }

        if (t < 1.0)
            runnable.element?.let { handler.postDelayed(it, 1000 / 60) }
        else
            providerMarker?.isVisible = !hideMarker.element
    }

}

/**
 * Same indirection as RunStoredRunnable. moveProvider uses it to post the first MoveProviderStep
 * frame.
 */
private class RunStoredProviderRunnable(private var runnable: Ref.ObjectRef<Runnable?>) : Runnable {

    override fun run() {
        runnable.element?.run()
    }
}
/**
 * On each broadcast it opens a SocketClient for the fragment's activity and wires the client into
 * the fragment. It writes the fragment's mSocket, providers, mMarkers and
 * comingProviderCurrentLocation, and reads the companion order state. Nothing happens when the
 * fragment has no activity at the time the broadcast arrives.
 */
class NetworkStateReceiver(private val fragment: MainFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("mNetworkStateReceiver", "onReceive ran")
        fragment.activity?.let {
            // A new client is created for every broadcast. mSocket is replaced only when the
            // callback reports connected, and nothing is done with the client otherwise.
            SocketClient(it) { connected, client ->
                if (connected) {
                    fragment.mSocket = client
                    // Position updates arrive as an array of MoveResponse. While the current
                    // order's status is exactly SERVICE_PROVIDER_IS_ON_HIS_WAY (case-sensitive),
                    // the first element is taken as the provider coming to the user, and missing
                    // coordinates become 0.0.
                    fragment.mSocket?.index_listen { array ->
                        if (MainFragment.myCurrentOrder?.status.equals(
                                "SERVICE_PROVIDER_IS_ON_HIS_WAY",
                                false
                            ) && array.isNotEmpty()
                        ) {
                            fragment.comingProviderCurrentLocation =
                                LatLng(
                                    array[0].latitude?.toDouble() ?: 0.0,
                                    array[0].longitude?.toDouble() ?: 0.0
                                )
                            // The arrival time is recalculated only while providerIsHere is false.
                            fragment.comingProviderCurrentLocation?.let { it1 ->
                                if (!fragment.providerIsHere) {
                                    // Recalculate the arrival time
                                    fragment.calcTimeByDirection(
                                        it1
                                    )
                                }
                            }
                            // The camera follows the provider unless the picked offer was canceled.
                            if (!MainFragment.pickedOfferCanceled) {
                                // Reasserted on each update for the coming provider while
                                // pickedOfferCanceled is false.
                                MainFragment.customerOfferPicked=true
                                fragment.comingProviderCurrentLocation?.let { it1 -> fragment.moveCameraToLocation(it1) }

                            }

                        }
                        // A known provider is animated only when the coordinates changed. An
                        // unknown one is added to the list and given a marker. Markers are matched
                        // by title equal to the user_id string.
                        array.forEach { moveResponse ->
                            if (fragment.providers.isNotEmpty()) {
                                // Marker work is posted to the main thread because the socket
                                // callback need not run there, and Google Map objects may only be
                                // touched from the main thread.
                                it.runOnUiThread {
                                    val identicalList =
                                        fragment.providers.firstOrNull { provider -> provider.user_id == moveResponse.user_id }
                                    // The marker is found by its title, which must equal the
                                    // provider's user_id as a string. When no provider matches,
                                    // the title is compared against the text "null".
                                    val marker = fragment.mMarkers.firstOrNull { marker ->
                                        marker?.title == identicalList?.user_id.toString()
                                    }
                                    // Showing the marker here undoes removeProvider, which only
                                    // hides markers, so a provider that sends a position again
                                    // reappears on the map.
                                    marker?.isVisible = true
                                    if (identicalList != null) {
                                        // Entries in providers keep the coordinates they had when
                                        // added, since nothing here updates them. Each new update
                                        // is therefore compared with that first position, and an
                                        // update equal to it is not animated.
                                        if (!identicalList.latitude.equals(moveResponse.latitude)
                                            || !identicalList.longitude.equals(moveResponse.longitude)
                                        ) {

                                            // The marker glides for 3 s from wherever it is now to
                                            // the new point. If no marker was found, nothing
                                            // moves.
                                            fragment.moveProvider(
                                                marker, LatLng(
                                                    moveResponse.latitude?.toDouble() ?: 0.0,
                                                    moveResponse.longitude?.toDouble() ?: 0.0
                                                )
                                            )

                                            // Overwritten for whichever known provider moved, not
                                            // only the one on its way, so this field holds the
                                            // last mover's point.
                                            fragment.comingProviderCurrentLocation = LatLng(
                                                moveResponse.latitude?.toDouble() ?: 0.0,
                                                moveResponse.longitude?.toDouble() ?: 0.0
                                            )

                                        }
                                    } else {
                                        // Added to providers before its marker is made, so a later
                                        // update finds the provider and animates it instead of
                                        // adding it again.
                                        fragment.providers.add(moveResponse)
                                        fragment.addProvider(
                                            moveResponse.user_id?.toString() ?: "",
                                            LatLng(
                                                moveResponse.latitude?.toDouble() ?: 0.0,
                                                moveResponse.longitude?.toDouble() ?: 0.0
                                            ),
                                            moveResponse.image
                                        )
                                    }
                                }
                            } else {
                                // When the list is empty this branch still checks for duplicates,
                                // because one array can list the same user_id twice and each item
                                // runs in its own posted block.
                                it.runOnUiThread {
                                    if (fragment.providers.none { provider -> provider.user_id == moveResponse.user_id }) {
                                        fragment.providers.add(moveResponse)
                                        fragment.addProvider(
                                            moveResponse.user_id?.toString() ?: "",
                                            LatLng(
                                                moveResponse.latitude?.toDouble() ?: 0.0,
                                                moveResponse.longitude?.toDouble() ?: 0.0
                                            ),
                                            moveResponse.image
                                        )
                                    }
                                }
                            }

                        }

                    }
                    // A deleted provider's marker is hidden, not removed, and the provider stays
                    // in providers. While the list is empty, deletions are ignored.
                    fragment.mSocket?.index_listen_delete { socket ->
                        if (fragment.providers.isNotEmpty()) {
                            it.runOnUiThread {
                                val identicalList =
                                    fragment.providers.firstOrNull { provider -> provider.user_id == socket.user_id }
                                // If no provider matches, removeProvider receives an empty string.
                                fragment.removeProvider(
                                    identicalList?.user_id?.toString() ?: ""
                                )

                            }
                        }
                    }
                    fragment.mSocket?.provider_notify_user()
                    // a counts successful connections and is only written to the log.
                    Log.e("StoreStatus", (fragment.a++).toString())
                }
            }
        }
    }
}
/**
 * Draws the user's picture as a marker at the current order's coordinates on the shared map,
 * replacing any earlier startMarker. createCustomMarker builds the bitmap and calls back with it,
 * so the marker appears in that callback, not when run() returns.
 */
class OrderProcessRunnable(private val fragment: MainFragment) : Runnable {
    override fun run() {
        fragment.activity?.let { activity ->
            createCustomMarker(activity, fragment.user?.image ?: "") { bitmap ->
                fragment.startMarker?.remove()
                // The old pin is removed before the coordinate check, so an order without
                // coordinates ends with no start pin at all.
                fragment.startMarker=null

                if (!MainFragment.myCurrentOrder?.latitude.isNullOrEmpty() && !MainFragment.myCurrentOrder?.longitude.isNullOrEmpty()) {

                    fragment.startMarker = MainFragment.mMap?.addMarker(
                        MarkerOptions().icon(
                            BitmapDescriptorFactory.fromBitmap(
                                Bitmap.createBitmap(bitmap)
                            )
                        ).position(
                            LatLng(
                                MainFragment.myCurrentOrder?.latitude?.toDouble() ?: 0.0,
                                MainFragment.myCurrentOrder?.longitude?.toDouble() ?: 0.0
                            )
                        ).zIndex(5f)
                    )

                }


            }
        }
    }
}


/**
 * The client home fragment. Its state is split between companion fields shared by every instance
 * (map, current order, sheets, chat rooms) and instance fields for markers, timers, dialogs and
 * subscriptions. Lifecycle order matters: onViewCreated wires views, observers and events, onStart
 * reloads the order, onPause unregisters the network receiver and stops the arrival countdown, and
 * onDestroy disposes subscriptions and closes the socket.
 */
@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class MainFragment : BaseFragment(){

     /**
      * Companion fields belong to the class, not the instance: every MainFragment shares them, and
      * they keep their values when the fragment is recreated, except the centre point, the map and
      * the sheet behaviors, which onDestroyView clears.
      */
    companion object {
        /**
         * Public chat threads fetched by getPublicRooms. openMyRoom looks for the one named after
         * the current order id. Null until the first fetch.
         */
        var rooms: List<co.alvolin.core.dao.Thread>? = null
        /**
         * Holds the chat sign-in and room-creation subscriptions. onDestroy disposes it, and
         * because it lives in the companion it is the same list for every instance.
         */
        var disposableList: DisposableList = DisposableList()
        /**
         * Guards authenticateWithDetails against starting a second sign-in while one is running.
         */
        var authenticating = false
        /**
         * The arrival countdown runnable posted on descendingTimerHandler. Setting it to null
         * makes the next initDescendingTimerForArrival create a new one.
         */
        var runnableCodeForDescendingTimer: Runnable? = null
        /**
         * True once an offer is accepted or the coming provider is being followed. Cleared when
         * the service starts, finishes, is suspended or a complaint arrives.
         */
        var customerOfferPicked = false
        /**
         * While true, position updates for the coming provider no longer move the camera. It is
         * set by the same events that clear customerOfferPicked, and cleared when an offer is
         * selected for a now order.
         */
        var pickedOfferCanceled = false
        /**
         * Set in onViewCreated and cleared in onDestroyView. Without it showCenteredPoint and
         * hideCenteredPoint do nothing.
         */
        private var blackCenteredPoint: ImageView? = null
        /**
         * Puts the black dot into the centre view. The hasOrder observer shows it when there is no
         * active order and hides it when there is one.
         */
        fun showCenteredPoint() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                blackCenteredPoint?.setImageDrawable(App.context.resources.getDrawable(R.drawable.black_circle, App.context.theme))

            } else {
                blackCenteredPoint?.setImageDrawable(App.context.resources.getDrawable(R.drawable.black_circle))
            }
        }

        fun hideCenteredPoint() {
            blackCenteredPoint?.setImageDrawable(null)
        }

        /**
         * Set when the map finishes loading and cleared in onDestroyView. Every use goes through
         * ?., so calls made before the map is ready or after the view is gone do nothing.
         */
        var mMap: GoogleMap? = null
        /**
         * The active order from the last hasOrder response, or null when there is none. The socket
         * receiver, OrderProcessRunnable, the timers and the order buttons all read it.
         */
        var myCurrentOrder: OrderModel? = null

        /**
         * GoogleMap.clear removes every marker and shape on the map, but fields that reference
         * markers keep pointing at the removed ones.
         */
        fun clearAllMarkers() {
            mMap?.clear()
        }

        /**
         * Behaviors of the order sheet and the cancel sheet. Both are cleared in onDestroyView and
         * rebuilt from the new view by initBottomSheet and initBottomSheetCancel.
         */
        var sheetBehavior: BottomSheetBehavior<View>? = null
        var cancelSheetBehavior: BottomSheetBehavior<View>? = null
    }

     var a: Int = 0
     var customerPickedMyOffer: Boolean = false
     /**
      * Seconds from the last directions response, the sum of all legs of the first route. Reset to
      * null in onStop.
      */
     var duration: Int? = null
     private var ratingAlertDialog: AlertDialog? = null
     lateinit var offersAdapter: CardClientAdapter
     var mSocket: SocketClient? = null
     /**
      * While false, each position of the coming provider triggers a new directions request that
      * refreshes the arrival time. Set true when the provider has arrived, after a suspend and on
      * a complaint. Set false while the order is receiving offers.
      */
     var providerIsHere = false
     /**
      * Latest point of a moving provider, written by the socket receiver.
      */
     var comingProviderCurrentLocation: LatLng? = null
     lateinit var binding: FragmentMainBinding
     /**
      * Provider markers on the main map, matched to providers by title. orderProcess removes and
      * clears them all.
      */
     var mMarkers: MutableList<Marker?> = mutableListOf()
     /**
      * One MoveResponse per provider seen on the socket. It decides between animating and adding a
      * marker, and is cleared together with mMarkers.
      */
     var providers: MutableList<MoveResponse> = mutableListOf()
     private var waitForOffersTimer: CountDownTimer? = null
     /**
      * Rating option picked in the rating dialog's spinner. Cleared after the server thanks the
      * user for the rating.
      */
     var rating_option_id: String? = null
     lateinit var categoriesAdapter: CategoriesAdapter
     lateinit var categoriesServiceAdapter: CategoryServicesAdapter
     lateinit var selectedServicesAdapter: SelectedServicesAdapter
     private lateinit var categoriesLayoutManager: LinearLayoutManager
     private lateinit var smoothScroller: LinearSmoothScroller
     /**
      * Read once, when the fragment is built, from JSON that Hawk stores under "CurrentLocation".
      * When nothing is stored, the default parses to null, and the location steps in
      * enabledLocation are skipped or fail quietly until it has a value.
      */
     var userLocation: LatLng? =
         Gson().fromJson(Hawk.get("CurrentLocation", ""), LatLng::class.java)
     /**
      * The user's own pin. startMarker is the pin for the active order's location.
      */
     var mMarker: Marker? = null
     var startMarker: Marker? = null
     /**
      * When true, the next enabledLocation starts LocationService and resets the flag, so the
      * service is started once per setting.
      */
     var startLocation = false
     /**
      * Set back to true when the current-location button is pressed, and on resume under the
      * condition in onResume.
      */
     var firstCurrentLocation = true
     var mMapView: MapView? = null
     var time_schedule: String = ""
     var date_schedule: String = ""
     /**
      * 1 while the getting-offers dialog is open, null once it has been closed, and 0 after an
      * order-was-canceled event. Code that closes that dialog checks for 1 first.
      */
     var showOrNo: Int? = null
     private var ComplaintHasArisenDisposable: Disposable? = null
     private var OrderCancelDisposable: Disposable? = null
     private var PaidSuccessfullyDisposable: Disposable? = null
     private var coupons: MutableList<CouponsResult.Data.Coupon> = mutableListOf()
     private var ratingOptions: List<RatingOption> = ArrayList()
     /**
      * Map centre chosen by the user. When the order sheet expands, it becomes the order's
      * coordinates, map preview and geocoded address.
      */
     var centeredLocation: LatLng? = null
     /**
      * timerHandler drives the per-second elapsed and remaining timers, and descendingTimerHandler
      * drives the arrival countdown. Both are bound to the looper of the thread that builds the
      * fragment.
      */
     val timerHandler: Handler = Handler()
     val descendingTimerHandler: Handler = Handler()
     /**
      * The list returned by showGettingOffersLoadingDialog: index 0 is the AlertDialog and index 1
      * is its view. Both are read back with casts when the dialog is closed.
      */
     var watingOffersDialogs: List<Any?>? = null
     var user: User? = null

     /**
      * The receiver that opens the socket. onPause unregisters it and ignores the error if it was
      * not registered.
      */
     var mNetworkStateReceiver: BroadcastReceiver = NetworkStateReceiver(this)
     private var SerivceFinishedDisposable: Disposable? = null
     var alertDialog: AlertDialog? = null
     private var updateScreenDisposable: Disposable? = null
     private var provider_start_orderDisposable: Disposable? = null
     private var provider_end_orderDisposable: Disposable? = null
     private var no_provider_in_your_placeDisposable: Disposable? = null
     private var logged_in_via_another_device: Disposable? = null
     private var event_order_was_canceled_disposable: Disposable? = null
     private var startProviderServiceFirstTime = true
     /**
      * Set by showGettingOffersLoadingDialog so that the order-was-canceled event can close that
      * dialog.
      */
     var dialogLodingView: View? = null
     var dialogLodingAlert: AlertDialog? = null

     /**
      * Created through the factory from BaseFragment and scoped to this fragment.
      */
     val viewModel by viewModels<MainViewModel> { viewModelFactory }

     /**
      * Registered as a property initializer so it exists before the fragment is created; launchers
      * must be registered before the fragment is started. LocationPermissionCallback handles the
      * result.
      */
     private val locationPermission: ActivityResultLauncher<String> =
         registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationPermissionCallback(this))

     /**
      * Index of the last clicked category. It can also be set from outside through
      * setLastPosition.
      */
     private var lastPosition: Int? = 0

     /**
      * Fine location is needed before the map starts. Without it, the permission launcher asks and
      * LocationPermissionCallback decides what follows. activity!! means this must run while the
      * fragment is attached.
      */
     fun startApp() {
         if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
             != PackageManager.PERMISSION_GRANTED
         ) {
             locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
         } else {
             activity?.runOnUiThread {
                 initMap()
             }
         }
     }

     /**
      * Opens this app's system settings page, where the user can grant a refused permission by
      * hand. NEW_TASK lets the page start from any context.
      */
     @SuppressLint("InlinedApi")
     fun startInstalledAppDetailsActivity() {
         val i = Intent(
             Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
             Uri.fromParts("package", activity?.packageName, null)
         )
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         startActivity(i)
     }

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View? {

         // mainViewModel is handed to the layout so its data-binding expressions read the same
         // MainViewModel as this code.
         binding = FragmentMainBinding.inflate(inflater, container, false)
         binding.mainViewModel = viewModel
         return binding.root
     }

     /**
      * The order of steps matters. The centre dot reference and user are set before anything uses
      * them, and views and sheets are wired before observers deliver data. Events are subscribed
      * before the map and the chat sign-in start.
      */
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // Stored in the companion so the static show and hide helpers can reach it. onDestroyView
         // clears it.
         blackCenteredPoint = binding.blackCenteredPoint

         user = getUser()

         initBottomSheet()

         // initRecycler needs an activity for its layout managers and adapters. Without one, the
         // lateinit adapters stay unset.
         if (activity != null) {
             initRecycler()
         }

         initViews()
         initViewModel()
         initEvents()
         // The welcome dialog is shown only once; the map starts after it is dismissed
         val needToShowTheFirstTimeAlertDialog =
             Hawk.get("need_to_open_welcome_first_time_dialog", false)
         // When the flag is set, startApp runs from the dialog's callback instead of straight
         // away, so the permission request and the map wait for the welcome dialog.
         if (needToShowTheFirstTimeAlertDialog) {
             activity?.let {
                 showRegisterDialog(
                     it, binding.textView30, 1
                 ) { view, dialogView, _, alertDialog ->
                     activity?.revealShow(view, dialogView, false, alertDialog)
                     startApp()
                 }
             }
             // The flag is cleared as soon as the dialog is shown, so the next onViewCreated goes
             // straight to startApp even if this dialog's callback never ran.
             Hawk.put("need_to_open_welcome_first_time_dialog", false)
         } else {
             startApp()
         }
         // Chat sign-in starts on every view creation, whatever the map and permission state.
         authWithFirebase()
     }

     override fun onStop() {
         // Cleared so an arrival time from before the stop is not kept. The next directions
         // response sets it again.
         duration = null
         super.onStop()
     }

    // Wires every click and scroll listener on this screen, reaching the views through binding.
    private fun initViews() {
        binding.bottomSheet.isFocusable = true
        binding.bottomSheet.isFocusableInTouchMode = true
        // Tapping the address opens the select-location dialog once location permission is granted.
        binding.textView28.setOnClickListener(PopPermissionClickListener(this))
        // Mirrors radioButton2 (electronic payment), showing the saved-card list and the add-card
        // button again.
        binding.linearLayout16.setOnClickListener {
            binding.radioButton.isChecked = false
            binding.radioButton2.isChecked = true

            binding.ConElectronicPayment.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConCash.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 1
            binding.paymentMethodsRecyclerView.visibility = View.VISIBLE
            binding.addCreditCardButton.visibility = View.VISIBLE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }
        // Mirrors radioButton (cash). Type 0 hides the card list and the add-card button.
        binding.linearLayout11.setOnClickListener {
            binding.radioButton.isChecked = true
            binding.radioButton2.isChecked = false
            binding.ConCash.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 0
            binding.paymentMethodsRecyclerView.visibility = View.GONE
            binding.addCreditCardButton.visibility = View.GONE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }
        // Drawer button
        binding.linearLayout24.setOnClickListener {
            // The drawer belongs to the activity. Side data is refreshed before it opens, and
            // nothing happens when another activity type hosts the fragment.
            val activity = activity
            if (activity != null && activity is MainActivity) {
                activity.getSideData()
                activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        }

        // Enable current location button
        binding.currentLocation.setOnClickListener {
            // firstCurrentLocation is raised and the button disabled before enabledLocation runs.
            // enabledLocation enables the button again in its second try block.
            firstCurrentLocation = true
            binding.currentLocation.isEnabled = false
            enabledLocation()
        }

        // Order Now button
        binding.button13.setOnClickListener {
            // setUpSelectedServicesList fills selectedServices before the checks. The checks run
            // in this order, and each failure shows a toast and stops: no service selected, then
            // any missing address field, then a missing date or time for bookings. Only when every
            // check passes is the order placed and the button swapped for a progress view.
            viewModel.setUpSelectedServicesList()
            if (viewModel.selectedServices.isNullOrEmpty()) {
                activity?.let { it1 ->
                    it1.showToast(
                        getString(R.string.requiredServices),
                        ToastableType.Error
                    )
                }
                return@setOnClickListener
            }
            // All four fields come from the map. Latitude and longitude come from enabledLocation,
            // moveMarker or the expanded sheet, and address and city_id come from the geocoder
            // observer.
            if (viewModel.model.address.isNullOrEmpty()
                || viewModel.model.latitude.isNullOrEmpty()
                || viewModel.model.longitude.isNullOrEmpty()
                || viewModel.model.city_id.isNullOrEmpty()
            ) {
                activity?.let { it1 ->
                    it1.showToast(
                        resources.getString(R.string.you_have_to_choose_address)
                    )
                }
                return@setOnClickListener
            }
            // timeType 1 is the booking mode set by buttonBooking. Mode 0 (buttonNow) needs no
            // date or time.
            if (viewModel.timeType == 1) {
                if (TextUtils.isEmpty(viewModel.time.get()) || TextUtils.isEmpty(viewModel.date.get())) {
                    activity?.let { it1 ->
                        it1.showToast(
                            getString(R.string.required_date_and_time),
                            ToastableType.Error
                        )
                    }
                    return@setOnClickListener
                }
            }
            // The payment method type is read here but not used
            viewModel.paymentMethodType
            viewModel.placeOrder()
            showPlaceOrderProgress(true)
            activity?.let {
                hideKeyboard(it)
            }

        }

        binding.image1View33.setOnClickListener {
            // Scrolls the category strip to the item before the first visible one. With items 3 to
            // 6 visible the target is 2, and at the first item nothing happens.
            if (categoriesLayoutManager.findFirstVisibleItemPosition() > 0) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findFirstVisibleItemPosition() - 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        binding.image1View34.setOnClickListener {
            // Scrolls to one item past the last visible one until the last category is visible.
            // With 10 categories and item 7 last visible, the target is 8.
            if (categoriesLayoutManager.findLastVisibleItemPosition() < categoriesAdapter.data!!.size - 1) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findLastVisibleItemPosition() + 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        // The three provider-type buttons act as one choice. The tapped one turns dark green with
        // gold text and icon, and the other two turn gray. selectedServicesProviderType is "" for
        // all, "1" for buttonCompetent and "2" for buttonSalon.
        binding.buttonAll.setOnClickListener {
            binding.buttonAll.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonAll.setTextColor(Color.parseColor("#D4B46D"))

            binding.buttonCompetent.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonCompetent.setTextColor(Color.parseColor("#000000"))
            binding.buttonCompetent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.scissors,
                0,
                0,
                0
            )

            binding.buttonSalon.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonSalon.setTextColor(Color.parseColor("#000000"))
            binding.buttonSalon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.barber_chair,
                0,
                0,
                0
            )
            viewModel.selectedServicesProviderType = ""
        }

        binding.buttonCompetent.setOnClickListener {
            binding.buttonCompetent.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonCompetent.setTextColor(Color.parseColor("#D4B46D"))
            binding.buttonCompetent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.scissors_gold,
                0,
                0,
                0
            )

            binding.buttonSalon.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonSalon.setTextColor(Color.parseColor("#000000"))
            binding.buttonSalon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.barber_chair,
                0,
                0,
                0
            )

            binding.buttonAll.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonAll.setTextColor(Color.parseColor("#000000"))

            viewModel.selectedServicesProviderType = "1"
        }

        binding.buttonSalon.setOnClickListener {
            binding.buttonSalon.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonSalon.setTextColor(Color.parseColor("#D4B46D"))
            binding.buttonSalon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.barber_chair_gold,
                0,
                0,
                0
            )

            binding.buttonCompetent.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonCompetent.setTextColor(Color.parseColor("#000000"))
            binding.buttonCompetent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.scissors,
                0,
                0,
                0
            )

            binding.buttonAll.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonAll.setTextColor(Color.parseColor("#000000"))

            viewModel.selectedServicesProviderType = "2"
        }

        // Now and booking act as one choice. timeType 0 hides the date and time row, and 1
        // (buttonBooking) shows it.
        binding.buttonNow.setOnClickListener {
            binding.buttonNow.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonNow.setTextColor(Color.parseColor("#D4B46D"))

            binding.linearLayoutBooking.visibility = View.GONE
            binding.buttonBooking.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.time,
                0,
                0,
                0
            )
            binding.buttonBooking.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonBooking.setTextColor(Color.parseColor("#000000"))
            viewModel.timeType = 0
        }

        binding.buttonBooking.setOnClickListener {
            binding.buttonBooking.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonBooking.setTextColor(Color.parseColor("#D4B46D"))

            binding.linearLayoutBooking.visibility = View.VISIBLE
            binding.buttonBooking.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.f6,
                0,
                0,
                0
            )

            binding.buttonNow.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonNow.setTextColor(Color.parseColor("#000000"))
            viewModel.timeType = 1
        }

        // Same effect as tapping linearLayout11: cash is selected with type 0.
        binding.radioButton.setOnClickListener {
            binding.radioButton.isChecked = true
            binding.radioButton2.isChecked = false

            binding.ConCash.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 0
            // Choosing cash hides the card list and the add-card button. Choosing electronic
            // shows them again.
            binding.paymentMethodsRecyclerView.visibility = View.GONE
            binding.addCreditCardButton.visibility = View.GONE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }

        binding.radioButton2.setOnClickListener {
            binding.radioButton.isChecked = false
            binding.radioButton2.isChecked = true
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConCash.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 1
            binding.paymentMethodsRecyclerView.visibility = View.VISIBLE
            binding.addCreditCardButton.visibility = View.VISIBLE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }

        // The filter sheet is toggled by its visibility. App.BOTTOM_SHEET is set to 33 when the
        // sheet opens and to 0 when it closes. The order sheet's scroll listener also writes to
        // that same field.
        binding.button9.setOnClickListener {
            // The filter sheet is not a field of the binding, so it is looked up by id.
            val bottomSheetFilter = requireView().findViewById<View>(R.id.bottomSheetFilter)
            val button9 = binding.button9 as MaterialButton

            if (bottomSheetFilter.visibility == View.GONE) {

                bottomSheetFilter.visibility = View.VISIBLE

                binding.button9.setBackgroundResource(R.drawable.rounded_black)
                button9.iconPadding = 0
                button9.icon = ContextCompat.getDrawable(requireContext(), R.drawable.filter_gold)
                binding.button9.setTextColor(Color.parseColor("#D4B46D"))

                App.BOTTOM_SHEET = 33

            } else {

                bottomSheetFilter.visibility = View.GONE

                binding.button9.setBackgroundResource(R.drawable.text_design_gray)
                button9.iconPadding = 0
                button9.icon = ContextCompat.getDrawable(requireContext(), R.drawable.filter_black)
                binding.button9.setTextColor(Color.parseColor("#000000"))

                App.BOTTOM_SHEET = 0
            }
        }

        // Opening the notifications screen clears the local count and badge without waiting for
        // the server.
        binding.myNotification.setOnClickListener {
            activity?.let { it.startActivity(Intent(it, NotificationsActivity::class.java)) }
            user?.newNotifications = "0"
            binding.cardNotification.visibility = View.GONE
        }

        // App.BOTTOM_SHEET holds the order sheet's latest vertical scroll offset. The filter
        // toggle above shares this field.
        binding.bottomSheet.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            App.BOTTOM_SHEET = scrollY
            Log.e("testScroll", "onCreateView: $scrollY")
        })

        // Adding a card needs the payment brands first. If they are loaded, the checkout is
        // prepared at once. Otherwise getPaymentBrands runs and its observer prepares the checkout
        // on success. Either way a loading view is shown, and the observers dismiss it.
        binding.addCreditCardButton.setOnClickListener {
            if (viewModel.paymentBrands != null) {
                activity?.let { it1 -> it1.showLoading() }
                viewModel.prepareCheckoutForAdd()
            } else {
                activity?.let { it1 -> it1.showLoading() }
                viewModel.getPaymentBrands()
            }
        }

    }

    private fun initViewModel() {
        // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // registered again on the next onViewCreated. Results not matched by a case fall into
        // else, which for most observers shows a network error toast.
        viewModel.servicesMutableLiveData.observe(viewLifecycleOwner, ServicesObserver<Any>(this))
        viewModel.paymentMethodsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PaymentMethodsResponse>> {
            override fun onChanged(resource: Resource<PaymentMethodsResponse>?) {
                when (resource) {
                    is Success -> {
                        showPaymentMethodsProgress(false)
                        // A new adapter and layout manager are installed on each result, replacing
                        // the previous list.
                        val selectedCreditCardAdapter =
                            SelectedCreditCardAdapter(resource.data?.paymentMethods)
                        binding.paymentMethodsRecyclerView.layoutManager =
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        binding.paymentMethodsRecyclerView.adapter = selectedCreditCardAdapter
                        selectedCreditCardAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        showPaymentMethodsProgress(false)
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.paymentBrandsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PaymentBrandsResponse>> {
            override fun onChanged(resource: Resource<PaymentBrandsResponse>?) {
                when (resource) {
                    is Success -> {
                        // The first loading view is closed and a new one opened, because
                        // prepareCheckoutForAdd is a second request whose observer dismisses the
                        // view.
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 -> it1.showLoading() }
                        viewModel.prepareCheckoutForAdd()
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.prepareCheckoutMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PrepareCheckoutResponse>> {
            override fun onChanged(resource: Resource<PrepareCheckoutResponse>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        // The postUrl from the checkout response is opened in WebViewActivity with
                        // request code 100. onActivityResult reports the outcome and refreshes the
                        // saved cards.
                        viewModel.url = resource.data?.response?.result?.checkoutData?.postUrl
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("URL", viewModel.url)
                        startActivityForResult(intent, 100)
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        // Same handling as the add-card checkout, but for a checkout that pays an order. Both use
        // request code 100.
        viewModel.prepareCheckoutForOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PrepareCheckoutResponse>> {
            override fun onChanged(resource: Resource<PrepareCheckoutResponse>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        viewModel.url = resource.data?.response?.result?.checkoutData?.postUrl
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("URL", viewModel.url)
                        startActivityForResult(intent, 100)
                    }
                    else -> {
                        activity?.let { it1 -> it1.dissmisLoading() }
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        // The first loads start here, once the services and payment-method observers are attached.
        viewModel.getServices()
        viewModel.getPaymentMethods()


        viewModel.geoCoderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MutableList<Address>>> {
            override fun onChanged(resource: Resource<MutableList<Address>>?) {
                when (resource) {
                    is Success -> {
                        // Uses the first geocoder match, whose first address line fills both the
                        // address field and the model. city_id is the match's locality; a match
                        // with a null locality takes its adminArea instead.
                        if (!resource.data.isNullOrEmpty()) {
                            val address: String = resource.data!![0].getAddressLine(0)
                            requireView().findViewById<TextView>(R.id.textView28).text = address
                            viewModel.model.address = address
                            viewModel.model.city_id = resource.data!![0].locality
                            if (viewModel.model.city_id == null) {
                                viewModel.model.city_id = resource.data!![0].adminArea
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
        viewModel.placeOrderMutableLiveData.observe(viewLifecycleOwner, CreateOrderObserver(this))
        viewModel.hasOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<HasOrders>> {
            override fun onChanged(resource: Resource<HasOrders>?) {
                when (resource) {
                    is Success -> {
                        Hawk.get("Token", "")
                        // An active order hides both sheets, the order sheet and the greeting
                        // sections, and then orderProcess draws the order. The user's own pin, the
                        // centre dot and any arrival countdown are removed because they belong to
                        // the idle screen.
                        if (resource.data?.order != null) {
                            myCurrentOrder = resource.data?.order
                            viewModel.orderId = resource.data?.order?.order_id
                            viewModel.payingWay = resource.data?.order?.payment_method
                            cancelSheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            sheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            binding.bottomSheet.visibility = View.GONE
                            binding.onTheWaySection.visibility = View.GONE
                            binding.helloSection.visibility = View.GONE
                            orderProcess()
                            if (mMarker != null) {
                                mMarker?.remove()
                            }
                            mMarker = null
                            hideCenteredPoint()
                            descendingTimerHandler.removeCallbacksAndMessages(null)
                            runnableCodeForDescendingTimer = null
                        } else {
                            // With no active order, a pin left from a NOW order is removed. A
                            // finished order id saved under "showSerivceFinished" leads to loading
                            // that order for the bill and rating. The order sheet is then shown
                            // again, collapsed, with the centre dot.
                            if (myCurrentOrder?.type == "NOW") {
                                startMarker?.remove()
                            }
                            myCurrentOrder = null
                            if (com.orhanobut.hawk.Hawk.get("showSerivceFinished", "0") != "0") {
                                getData(Hawk.get("showSerivceFinished", "0"))
                            }
                            binding.bottomSheet?.visibility = View.VISIBLE
                            cancelSheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            sheetBehavior?.let { it1 ->
                                it1.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            binding.helloSection.visibility = View.GONE
                            binding.onTheWaySection.visibility = View.GONE
                            binding.helloSection1.visibility = View.GONE

                            showCenteredPoint()
                        }
                    }
                    else -> {}
                }
            }
        })
        viewModel.userDataMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<EnterUserInfoResponse>> {
            override fun onChanged(resource: Resource<EnterUserInfoResponse>?) {
                when (resource) {
                    is Success -> {
                        // The badge text is the server count, capped at "99", so 150 new
                        // notifications show "99". A count of 0 leaves the badge as it was.
                        val newNotifications = resource.data?.user?.newNotifications?.toInt() ?: 0
                        if (newNotifications > 0) {
                            binding.cardNotification.visibility = View.VISIBLE
                            if (resource.data?.user?.newNotifications?.toInt() ?: 0 > 99) {
                                binding.notificationNumber.text = "99"
                            } else {
                                binding.notificationNumber.text = resource.data?.user?.newNotifications
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
        viewModel.getDurationObservableMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<DirectionModel>> {
            override fun onChanged(resource: Resource<DirectionModel>?) {
                when (resource) {
                    is Success -> {
                        // Sums the duration in seconds of every leg of the first route. Legs of
                        // 600 s and 125 s give 725 s, which the countdown shows as 00:12:05. No
                        // route gives 0.
                        duration = resource.data?.routes?.firstOrNull()?.legs?.fold(0) { acc, leg ->
                            acc + (leg.duration?.value ?: 0)
                        } ?: 0
                        initDescendingTimerForArrival(duration)

                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.selectOfferMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<SelectOfferResponse>> {
            override fun onChanged(resource: Resource<SelectOfferResponse>?) {
                when (resource) {
                    is Success -> {
                        Hawk.get("Token", "")
                        // saveTimeType follows the order's time mode. 0 (now) hides the centre dot
                        // and reloads the order, whose status then switches the screen. 1
                        // (booking) shows a success dialog and returns to the order sheet. Both
                        // hide the offers pager and the cancel button.
                        when (viewModel.saveTimeType) {
                            0 -> {
                                hideCenteredPoint()
                                runnableCodeForDescendingTimer = null
                                hasOrder()
                                customerOfferPicked = true
                                pickedOfferCanceled = false
                                binding.picker2.visibility = View.INVISIBLE
                                binding.cancel.visibility = View.INVISIBLE
                            }
                            1 -> {
                                activity?.let { it1 -> it1.showSuccessDialog(binding.picker2) }
                                binding.picker2.visibility = View.INVISIBLE
                                binding.cancel.visibility = View.INVISIBLE
                                binding.bottomSheet.visibility = View.VISIBLE
                                sheetBehavior?.let { it1 ->
                                    it1.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }
                    }
                    is ValidationError<*> -> {
                        // A validation error means the selected offer can no longer be taken, and
                        // it is shown as the provider not being available.
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.service_provider_not_available_any_more),
                                ToastableType.Error
                            )
                        }
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.startServingMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<StartServingResponse>> {
            override fun onChanged(resource: Resource<StartServingResponse>?) {
                when (resource) {
                    is Success -> {
                        // The countdown is stopped only when the server confirms the start with
                        // this exact result. The order is reloaded on every success.
                        if (resource.data?.result == "order_has_been_started_successfully") {
                            descendingTimerHandler.removeCallbacksAndMessages(null)
                            runnableCodeForDescendingTimer = null
                        }
                        hasOrder()
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.getOrdersMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PreviousOrdersResponse>> {
            override fun onChanged(resource: Resource<PreviousOrdersResponse>?) {
                when (resource) {
                    is Success -> {
                        // Only the first returned order is used. It comes from getData's request
                        // for a single order id.
                        val order = resource.data?.orders?.firstOrNull()
                        // A card order with a saved payment method is charged again for the amount
                        // due.
                        if (!order?.payment_amount_due.isNullOrEmpty()
                            && !order?.payment_method_id.isNullOrEmpty()
                            && order?.payment_method == "credit_card"
                        ) {
                            repeatedPayment(order!!.payment_amount_due!!, order.payment_method_id!!, order.order_id ?: "")
                        }
                        // The rating options load next, and their observer opens the bill and
                        // rating dialog for this order.
                        order?.let { getRatingOption(it) }
                        // Cleared so that the next arrival countdown starts with a new runnable.
                        runnableCodeForDescendingTimer = null
                    }
                    else -> {
                        activity?.let { it1 ->
                            it1.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.getRatingOptionsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<RatingOptionResponse>> {
            override fun onChanged(resource: Resource<RatingOptionResponse>?) {
                when (resource) {
                    is Success -> {
                        // An empty option list still opens the dialog, with an empty spinner.
                        ratingOptions = resource.data?.ratingOptions ?: ArrayList()
                        showRatingDialog(viewModel.order)
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.rateOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        // The comparison ignores case, and only the thank-you result clears
                        // rating_option_id.
                        if (resource.data?.result.equals("thank_you_for_rating", true)) {
                            rating_option_id = null
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.repeatPaymentMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        // After a successful repeated charge, the amount and order id stored by
                        // repeatedPayment are reported through paidMoney.
                        if (resource.data?.result.equals("success", true)) {
                            paidMoney(viewModel.moneyPaid, viewModel.order_id)
                        } else {
                            activity?.let { it.showToast(resources.getString(R.string.your_paid_falid)) }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(resources.getString(R.string.network_error))
                        }
                    }
                }
            }
        })
        // Success here only decides which toast is shown. A result other than "success" is
        // reported as a failed payment.
        viewModel.paidMoneyMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        if (resource.data?.result.equals("success", true)) {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.paid_successfully),
                                    ToastableType.Success
                                )
                            }
                        } else {
                            activity?.let { it.showToast(resources.getString(R.string.your_paid_falid)) }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(resources.getString(R.string.network_error))
                        }
                    }
                }
            }
        })
        viewModel.getComplaintReasonsMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<ComplaintReasonsModel>> {
            override fun onChanged(resource: Resource<ComplaintReasonsModel>?) {
                // The reasons fill the cancel sheet's list. The two validation messages compared
                // below are the server's exact texts. Both mean the order is no longer valid, so
                // the order is reloaded and the sheet collapsed.
                if (resource is Success){
                    initRecycler(resource.data?.cancel_reasons)
                } else if (resource is ValidationError<*>) {
                    val error = resource.error as Errors
                    if (error.order_id == "The selected request is invalid.") {
                        activity?.let {
                            it.showToast(resources.getString(R.string.The_selected_request_is_invalid))
                        }
                        hasOrder()
                        cancelSheetBehavior?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    } else if (error.order_id == "The request field is required.") {
                        activity?.let {
                            it.showToast(resources.getString(R.string.The_selected_request_is_invalid))
                        }
                        hasOrder()
                        cancelSheetBehavior?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    } else {
                        activity?.let {
                            it.showToast(resources.getString(R.string.someError))
                        }
                        cancelSheetBehavior?.let { it1 ->
                            it1.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                } else {
                    activity?.let {
                        it.showToast(
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        })
        viewModel.suspendOrderMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        // On a successful suspend, the canceled dialog shows the order id from the
                        // response, anchored on the notification button.
                        activity?.let { it1 ->
                            it1.showOrderCanceledDialog(
                                binding.myNotification, resource.data?.order?.orderId
                            )
                        }
                        // After the suspend, the offer flags, the centre dot and the order state
                        // are all reset (see the comment below).
                        cancelSheetBehavior?.let { it1 -> it1.state = BottomSheetBehavior.STATE_COLLAPSED }
                        // After a suspend the offer is treated as cancelled and providerIsHere is
                        // set to true. The pin is then restored and the order state is reloaded.
                        customerOfferPicked = false
                        pickedOfferCanceled = true
                        providerIsHere = true
                        showCenteredPoint()
                        hasOrder()
                    }
                    is ValidationError<*> -> {
                        // Matches the same two server messages as the reasons observer. Here the
                        // order is reloaded but the cancel sheet is left as it is.
                        val error = resource.error as Errors
                        if (error.order_id == "The selected request is invalid.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                            hasOrder()
                        } else if (error.order_id == "The request field is required.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                            hasOrder()
                        } else {
                            activity?.let {
                                it.showToast(resources.getString(R.string.someError))
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
        viewModel.orderOffersMutableLiveData.observe(viewLifecycleOwner, OffersObserver<Any>(this))
        // Cancelling an offer only shows a toast, and the screen is not reloaded here.
        viewModel.cancelOfferMutableLiveData.observe(viewLifecycleOwner, object : Observer<Resource<MainReplay>> {
            override fun onChanged(resource: Resource<MainReplay>?) {
                when (resource) {
                    is Success -> {
                        activity?.let { it1 -> it1.showToast(
                            resources.getString(R.string.order_has_been_cancelled),
                            ToastableType.Success
                        ) }
                    }
                    is ValidationError<*> -> {
                        // Same message matching as above, but only a toast follows.
                        val error = resource.error as Errors
                        if (error.order_id == "The selected request is invalid.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                        } else if (error.order_id == "The request field is required.") {
                            activity?.let {
                                it.showToast(
                                    resources.getString(R.string.The_selected_request_is_invalid)
                                )
                            }
                        } else {
                            activity?.let {
                                it.showToast(resources.getString(R.string.someError))
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            it.showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Each start reloads the order and the saved cards, then presses the current-location button
     * in code. That runs enabledLocation to centre the map and refresh the address.
     */
    override fun onStart() {
        super.onStart()
        hasOrder()
        viewModel.getPaymentMethods()
        requireView().findViewById<CardView>(R.id.currentLocation)?.performClick()
    }



    /**
     * Rebuilt each time the cancel or suspend button is pressed. The sheet is expanded and locked
     * against dragging, and the reasons are requested. The send button is wired only once those
     * reasons arrive in initRecycler(data).
     */
    internal fun initBottomSheetCancel() {
        cancelSheetBehavior = BottomSheetBehavior.from(binding.cancelOrder)
        cancelSheetBehavior?.isFitToContents = true
        cancelSheetBehavior?.isDraggable = false
        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // callback
        cancelSheetBehavior?.setBottomSheetCallback(BottomSheetCancelCallback())
        viewModel.getComplaintReasons()
        binding.cancelSuspend.setOnClickListener(BottomSheetCancelClickListener(this))
    }
    /**
     * itemId and itemPosition start as empty strings and are shared with ReasonSelectedHandler,
     * which also receives the reason list.
     */
    private fun initRecycler(data: List<ComplaintReason>?) {
        val itemId = Ref.ObjectRef<String?>().apply { element = "" }
        val itemPosition = Ref.ObjectRef<String?>().apply { element = "" }
        // map is used only for its side effect: every reason starts unselected each time the list
        // is shown.
        data?.map { it.isChoose = false }

        // The previous send listener is removed, so a send from an earlier list cannot fire with
        // stale reasons.
        binding.sendSuspend.setOnClickListener(null)

        // Without an activity, the list gets no adapter and stays empty.
        val adapter = if (activity != null)
            SuspendOrderAdapter(data,
                (requireActivity()),
                selectItem = ReasonSelectedHandler(this,data,itemId,itemPosition))
        else null

        binding.recyclerCancel.apply {
            layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

    }
    private fun initBottomSheet() {
        // The pickers start from the date and time captured here, when the sheet is set up, not
        // when they are opened.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar[Calendar.MINUTE]

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        sheetBehavior?.isFitToContents = true
        // Tapping this view toggles the order sheet through BottomSheetToggleListener. requireView
        // needs the view to exist, which onViewCreated guarantees.
        requireView().findViewById<FrameLayout>(R.id.textView30)!!.setOnClickListener(
            BottomSheetToggleListener
        )

        sheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // While the sheet is settling, its content scrolls back to the top.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    binding.bottomSheet.fullScroll(View.FOCUS_UP)
                }

                // Expanding the sheet turns the map centre into the order location. A static map
                // picture is loaded for the preview, the model gets the coordinates, and the
                // geocoder fills the address and city. Nothing happens while centeredLocation is
                // null.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    centeredLocation?.let {
                        val url: String =
                            LocationUtil.screenShotGoogleMap(it.latitude.toString(), it.longitude.toString())
                        binding.liteMap.loadImage(url)
                    }

                    centeredLocation?.let {
                        viewModel.model.latitude = it.latitude.toString()
                        viewModel.model.longitude = it.longitude.toString()
                    }

                    if (centeredLocation != null) {
                        viewModel.getAddressOfLatLng(
                            Geocoder(activity, Locale.getDefault()),
                            centeredLocation!!
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })


        // The time and date pickers start from the captured hour, minute and day.
        binding.textView35.setOnClickListener(BottomSheetTimeClickListener(this, hour, minute))

        binding.textView36.setOnClickListener(BottomSheetDateClickListener(this, year, month, day, calendar))
    }


    private fun initRecycler() {
        // The category click callback runs categoryItemClicked with the clicked category and its
        // position.
        categoriesAdapter = CategoriesAdapter(data = ArrayList()) { category, position ->
            categoryItemClicked(category, position)
        }
        // categoriesLayoutManager and smoothScroller are kept for the arrow buttons, which scroll
        // the strip one item at a time.
        categoriesLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        smoothScroller = LinearSmoothScroller(activity)
        binding.categoriesRecyclerView.apply {
            layoutManager = categoriesLayoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = categoriesAdapter
        }



        // operationType 1 reports a service toggled on or off, and 0 reports a child category
        // selected. For 1, a checked service is added to the cart as a new Service with only its
        // name and id. An unchecked one removes the last cart entry with the same serviceId, if
        // there is one.
        categoriesServiceAdapter =
            CategoryServicesAdapter(data = ArrayList()) { item, categoryPosition, childrenPosition, service, providing, operationType ->
                when (operationType) {
                    1 -> {

                        if (providing) {
                            val model = Service()
                            model.name = service?.name
                            model.serviceId = service?.serviceId

                            selectedServicesAdapter.data?.add(model)
                            selectedServicesAdapter.notifyDataSetChanged()

                        } else {
                            val result: Int =
                                selectedServicesAdapter.data?.withIndex()?.lastOrNull { (_, category) ->
                                    category?.serviceId == service?.serviceId
                                }?.index ?: -1
                            if (result != -1) {
                                selectedServicesAdapter.data?.removeAt(result)
                                selectedServicesAdapter.notifyDataSetChanged()
                            }

                        }
                    }
                    0 -> {

                        // The first other child still marked selected is cleared and redrawn, so
                        // the tapped child at categoryPosition ends as the selected one.
                        categoriesServiceAdapter.data?.let {
                            it.withIndex().firstOrNull { g ->
                                g.index != categoryPosition
                                        && g.value.selected == true
                            }?.apply {
                                this.value.selected = false
                                categoriesServiceAdapter.notifyItemChanged(this.index)
                            }

                        }
                    }
                }
            }

        binding.servicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = categoriesServiceAdapter
        }



        activity?.let { currentActivity ->
            val flexboxLayoutManager = FlexboxLayoutManager(currentActivity).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.FLEX_START
            }

            binding.cartRecyclerView.layoutManager = flexboxLayoutManager

            // Removing a cart chip looks the service up across every category's children. Its
            // provides flag is cleared so its checkbox redraws unchecked, and the chip at index is
            // removed. return ends the search at the first match, and if no category holds the
            // service, the chip stays.
            selectedServicesAdapter = SelectedServicesAdapter(arrayListOf()) { service, index->
                categoriesAdapter.data?.forEach { category ->
                    category.children?.forEach { subCategory ->
                        subCategory.services?.firstOrNull { it.serviceId == service?.serviceId}
                            ?.apply {
                                this.provides = false
                                categoriesServiceAdapter.notifyDataSetChanged()
                                selectedServicesAdapter.data?.removeAt(index)
                                selectedServicesAdapter.notifyDataSetChanged()
                                return@SelectedServicesAdapter
                            }

                    }
                }
            }

            binding.cartRecyclerView.adapter = selectedServicesAdapter
        }



    }

    fun setLastPosition(lastPosition: Int?) {
        this.lastPosition = lastPosition
    }

    /**
     * Choosing a category opens the sheet if it is collapsed, marks only this category as selected
     * and shows its children. position must index both categoriesAdapter.data and
     * viewModel.services, so the two lists must be in the same order.
     */
    private fun categoryItemClicked(category: Category?, position: Int) {
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        categoriesAdapter.data?.forEach { it.selected = false }
        category?.selected = true
        categoriesAdapter.notifyDataSetChanged()
        lastPosition = position
        binding.categoriesRecyclerView.scrollToPosition(position)
        val categoriesChildes = viewModel.services?.get(position)?.children

        categoriesServiceAdapter.data = categoriesChildes
        categoriesServiceAdapter.notifyDataSetChanged()
    }

    fun initCardPager() {

        // This builds the RECEIVING_OFFERS screen. Cancel opens the cancel sheet, offers are
        // requested for the current order, and the order sheet gives way to the offers section.
        binding.cancel.setOnClickListener { initBottomSheetCancel() }
        viewModel.getOrderOffers(myCurrentOrder?.order_id ?: "")
        binding.bottomSheet.visibility = View.GONE
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.helloSection1.visibility = View.VISIBLE
        binding.cancel.visibility = View.VISIBLE
        activity?.let {
            // Action 0 opens the offering salon's details with "N" as SALON_ORDER_SHOW, and action
            // 1 accepts the offer. The result arrives in selectOfferMutableLiveData.
            offersAdapter = CardClientAdapter(
                it, mutableListOf()
            ) { cardData, _, action ->
                if (action == 0) {

                    if (activity != null) {
                        val intent = Intent(activity, SalonDetailsActivity::class.java)
                        intent.putExtra("SALON_USER_ID",cardData?.service_provider?.userId)
                        intent.putExtra("SALON_ORDER_SHOW","N")
                        startActivity(intent)
                    }

                } else
                    if (action == 1) {
                        viewModel.selectOffer(cardData?.offer_id ?: "")

                    }
            }
            binding.picker2.adapter = offersAdapter
            binding.picker2.setOverScrollEnabled(false)
        }


        // The centred card is drawn at up to 1.05 times its size and side cards down to 0.8,
        // pivoting on the bottom centre.
        binding.picker2.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )

        binding.picker2.setSlideOnFling(true)
        binding.picker2.addScrollListener(CardPagerScrollListener)
        // The pager stays hidden behind the progress view until it is made visible again.
        binding.offersProgress.visibility = View.VISIBLE
        binding.picker2.visibility = View.INVISIBLE
    }


    /**
     * Delegates to initMapWithPermission. startApp calls this only after its permission check.
     */
    private fun initMap() {
        initMapWithPermission()
    }

    /**
     * The first block starts LocationService once if requested and moves the camera to
     * userLocation at zoom 16, logging any error. The second block re-enables the location button.
     * When userLocation is known, it redraws the user's pin (only with no active order), geocodes
     * the point and stores it as the order coordinates. Errors there are ignored.
     */
    internal fun enabledLocation() {
        if (activity == null)
            return
        try {


            if (startLocation) {
                activity?.startService(Intent(activity!!, LocationService::class.java))
                startLocation = false
            }

            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    userLocation,
                    16.0f
                )
            )


        } catch (e: Throwable) {
            Log.e("Throwable", e.toString())
        }
        try {
            val currentLocation = requireView().findViewById<CardView>(R.id.currentLocation)
            currentLocation.isEnabled = true

            if (userLocation != null) {
                if (myCurrentOrder == null) {

                    activity?.createCustomMarker(user?.image ?: "") { bitmap ->
                        mMap?.let { map ->

                            mMarker?.remove()
                            mMarker = null
                            mMarker = mMap?.addMarker(
                                MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)))
                                    .position(userLocation)
                            )

                            // The pin is created at userLocation and moved to the same point, so
                            // its animation shows no motion. The call also writes the coordinates
                            // into the model.
                            moveMarker(mMarker!!, userLocation!!)
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    userLocation,
                                    16.0f
                                )
                            )
                        }
                    }

                }
                // Geocoding and storing the point happen even while an order is active; only the
                // pin is skipped then.
                viewModel.getAddressOfLatLng(
                    Geocoder(activity, Locale.getDefault()),
                    userLocation!!
                )
                viewModel.model.latitude=userLocation!!.latitude.toString()
                viewModel.model.longitude=userLocation!!.longitude.toString()

            }


        } catch (e: Throwable) {
        }
    }

    fun initMapWithPermission() {


        mMapView = binding.map
        if (mMapView != null) {
            // A MapView needs its host's lifecycle events forwarded by hand. onCreate and onResume
            // are called here so the map can draw, and pause, resume, low memory and destroy are
            // forwarded elsewhere in this class.
            mMapView?.onCreate(null)
            mMapView?.onResume()
            // mMap stays null until this callback runs, so the earlier mMap?. calls do nothing
            // until then. The callback keeps the map, tracks the location and opens the socket.
            mMapView?.getMapAsync(MainFragmentMapReadyCallback(this))
        }

    }

    /**
     * With isUpdateMyLocation true and no active order, redraws the user's pin once the picture
     * bitmap is ready. Exceptions are ignored.
     */
    internal fun checkLocationService(isUpdateMyLocation: Boolean = true) {
        try {

            if (isUpdateMyLocation)
                if (myCurrentOrder == null) {
                    activity?.createCustomMarker(user?.image ?: "") {
                        mMap?.let { mapInstance ->
                            val target = mapInstance.cameraPosition
                            // The pin goes to the camera's target at the moment the bitmap
                            // callback runs, not to userLocation.
                            target?.target?.let { targetLocation ->
                                mMarker?.remove()
                                mMarker = null
                                mMarker = mMap?.addMarker(
                                    MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(it)))
                                        .position(targetLocation)
                                )
                                mMarker?.isVisible = true
                            }

                        }

                    }

                }
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs funResult at once, with no check of its own.
     */
    private fun enabledMapLocation(funResult: () -> Unit) {
        funResult()
    }

    internal fun moveCameraToLocation(location: LatLng, isUpdateMyLocation: Boolean = true) {
        // Posted to the main thread because the socket receiver calls this from its callback. The
        // camera moves to zoom 16, and then the user's pin may be redrawn.
        activity?.runOnUiThread {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    16.0f
                )
            )
            checkLocationService(isUpdateMyLocation)
        }

    }

    /**
     * Swaps both category lists for the progress bar while loading.
     */
    internal fun showCategoriesProgress(show: Boolean) {
        if (show) {

            binding.categoriesProgressBar.visibility = View.VISIBLE
            binding.categoriesRecyclerView.visibility = View.INVISIBLE
            binding.servicesRecyclerView.visibility = View.INVISIBLE
        } else {

            binding.categoriesProgressBar.visibility = View.INVISIBLE
            binding.categoriesRecyclerView.visibility = View.VISIBLE
            binding.servicesRecyclerView.visibility = View.VISIBLE
        }
    }

     fun showPlaceOrderProgress(show: Boolean) {
        if (show) {
            binding.placeOrderProgressView.visibility = View.VISIBLE
            binding.button13.visibility = View.INVISIBLE
        } else {
            binding.placeOrderProgressView.visibility = View.INVISIBLE
            binding.button13.visibility = View.VISIBLE
        }
    }

    private fun showPaymentMethodsProgress(show: Boolean) {
        if (show) {
            binding.paymentMethodsProgressBar.visibility = View.VISIBLE
            binding.linearLayout16.visibility = View.INVISIBLE
        } else {
            binding.paymentMethodsProgressBar.visibility = View.INVISIBLE
            binding.linearLayout16.visibility = View.VISIBLE
        }
    }

   

    /**
     * The destination is the order's point, with 0.0 for missing coordinates. The route's duration
     * arrives in getDurationObservableMutableLiveData, which restarts the arrival countdown.
     */
    internal fun calcTimeByDirection(startingPoint: LatLng) {
        if (activity != null) {
            val destPoint = LatLng(myCurrentOrder?.latitude?.toDouble() ?: 0.0, myCurrentOrder?.longitude?.toDouble() ?:0.0)
            val url = LocationUtil.prepareUrl(activity!!, startingPoint, destPoint)
            viewModel.getDuration(url)
        }
    }

     private fun initDescendingTimerForArrival(timeInSeconds: Int?){
        // Splits the seconds for display: 45 gives 00:00:45, 725 gives 00:12:05 and 3725 gives
        // 01:02:05.
        if(timeInSeconds == null)return

        var hours = 0
        var minutes = 0
        var seconds = 0

        // Split the remaining time into hours, minutes and seconds
        when{
            timeInSeconds < 60 -> seconds =timeInSeconds
            timeInSeconds < 60*60 -> {
                minutes = timeInSeconds/60
                seconds = timeInSeconds % 60
            }
            else ->{
                hours = timeInSeconds/(3600)
                minutes = (timeInSeconds % 3600)/60
                seconds = timeInSeconds % 60
            }
        }

        binding.timeExpected.text =  arabicToDecimal("${String.format("%02d", hours)}:${String.format("%02d", minutes)}:${String.format("%02d", seconds)}")

        // The runnable is created once and reused until something sets it to null. Removing
        // pending callbacks first keeps a single tick queued after each directions response.
        if(runnableCodeForDescendingTimer == null) runnableCodeForDescendingTimer = ArrivalTimerRunnable(this)

        descendingTimerHandler.removeCallbacksAndMessages(null)
        descendingTimerHandler.postDelayed(runnableCodeForDescendingTimer!!, 1000L)
    }
    
     

     fun moveProvider(marker: Marker?, finalPosition: LatLng) {

        // Each call gets its own Handler on the calling thread's looper and its own 3 s linear
        // animation. Two calls for the same marker run side by side, each setting the position on
        // its own frames.
        lateinit var mHandler:Handler
        val start: LatLng? = marker?.position

        val startPosition = start
        mHandler = Handler()

        val startTime: Long = SystemClock.uptimeMillis()
        val v: Float = 3000f 

        val hideMarker = Ref.BooleanRef()

        
        // The holder is filled before posting, so the first frame, run through
        // RunStoredProviderRunnable, can find the step and re-post it.
        val r = Ref.ObjectRef<Runnable?>()

        r.element = MoveProviderStep(
            start = startTime,
            durationInMs = v,
            startPosition = startPosition,
            finalPosition = finalPosition,
            providerMarker = marker,
            runnable = r,
            handler = mHandler,
            hideMarker = hideMarker
        )

        mHandler.post(RunStoredProviderRunnable(r))
    }
    
     

     /**
      * AddProviderRunnable creates the marker on the main thread from the provider's id, start
      * point and picture. Exceptions from posting are printed.
      */
     fun addProvider(id:String,finalPosition: LatLng,providerProfileImage:String?)  {
        try {
            activity?.runOnUiThread(AddProviderRunnable(fragment = this,providerProfileImage = providerProfileImage,finalPosition= finalPosition,id = id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Hides every marker whose title equals id. The markers stay in mMarkers, so a later position
      * update can show them again. An empty id matches only markers titled "".
      */
     fun removeProvider(id: String){
        mMarkers.forEach {
            if (it != null && it.title == id)
                it.isVisible = false
        }
    }

     private fun  getUserData(){
        viewModel.getUserData()
    }

     /**
      * Every subscription is disposed and created again here. Each event handler below calls
      * initEvents after handling, so distinctUntilChanged starts fresh and the same value can be
      * handled again by a later event. All handlers observe on the main thread. Errors are
      * ignored, except on the update-screen stream, which logs them.
      */
     fun  initEvents(){

        no_provider_in_your_placeDisposable?.let { disposable -> disposable.dispose() }
        SerivceFinishedDisposable?.let { disposable -> disposable.dispose() }
        ComplaintHasArisenDisposable?.let { disposable -> disposable.dispose() }
        updateScreenDisposable?.let { disposable -> disposable.dispose() }
        provider_start_orderDisposable?.let { disposable -> disposable.dispose() }
        provider_end_orderDisposable?.let { disposable -> disposable.dispose() }
        PaidSuccessfullyDisposable?.let { disposable -> disposable.dispose() }
        OrderCancelDisposable?.let { disposable -> disposable.dispose() }
        logged_in_via_another_device?.let { disposable -> disposable.dispose() }
        event_order_was_canceled_disposable?.let { disposable -> disposable.dispose() }


        // The order-was-canceled event shows the cancel dialog, closes the getting-offers dialog
        // if it was opened, and reloads the order.
        event_order_was_canceled_disposable = Events.event_order_was_canceled().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                showCancelDialog()
                // Skipped if dialogLodingView has not been set.
                dialogLodingView?.let { revealShow(binding.myNotification,it,false,dialogLodingAlert) }
                showOrNo = 0;
                hasOrder()
                initEvents()
            }, IgnoreErrorConsumer)

     // eventOrderCanceled only shows the cancel dialog; it does not reload the order.
     OrderCancelDisposable = Events.eventOrderCanceled().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                showCancelDialog()
                initEvents()
            }, IgnoreErrorConsumer)

      PaidSuccessfullyDisposable = Events.event_paid_success().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                initEvents()
            }, IgnoreErrorConsumer)

      // No provider nearby: the notice is shown, and the getting-offers dialog is closed when it
      // is open (showOrNo is 1 and alertDialog is set).
      no_provider_in_your_placeDisposable = Events.event_no_provider_in_your_place().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                activity?.let {
                    showNoServiceProviders(it,binding.bottomSheet)
                }
                if (showOrNo == 1) {
                    if (alertDialog != null) {
                        val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                        val view = watingOffersDialogs?.get(1) as View
                        activity?.let { revealShow(it,binding.myNotification,view,false,dialog) }
                        showOrNo = null
                    }
                }
                initEvents()
            }, IgnoreErrorConsumer)

      // The finished order id is saved under "showSerivceFinished", so the hasOrder observer can
      // open the bill and rating again later. getData loads the order now.
      SerivceFinishedDisposable = Events.eventSerivceFinished().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                timerHandler.removeCallbacksAndMessages(null)
                Hawk.put("showSerivceFinished", it)
                getData(it)
                initEvents()
                customerOfferPicked = false
                pickedOfferCanceled = true
            }, IgnoreErrorConsumer)

      updateScreenDisposable = Events.eventUpdateScreen().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                hasOrder()
                initEvents()
            }, LogErrorConsumer)

      // A complaint marks the provider as here, so arrival times stop being recalculated. The
      // received text is shown as the cancellation reason.
      ComplaintHasArisenDisposable = Events.eventComplaintHasArisen().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                providerIsHere = true
                initEvents()
                showCancel(it)
                customerOfferPicked = false
                pickedOfferCanceled = true
            }, IgnoreErrorConsumer)

      provider_start_orderDisposable = Events.event_event_provider_start_order().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({
                initEvents()
            }, IgnoreErrorConsumer)

      provider_end_orderDisposable = Events.eventSerivceDelivered().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                initEvents()
            }, IgnoreErrorConsumer)



        // Signed in elsewhere: all Hawk storage is wiped, every activity in the task is finished
        // and the account screen opens. This handler does not subscribe again.
        logged_in_via_another_device  =  Events.eventLoggedInViaAnotherDevice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .distinctUntilChanged().subscribe({
                activity?.let { showToast(it, resources.getString(R.string.token_not_provided), ToastableType.Warning) }
                Hawk.deleteAll()
                activity?.finishAffinity()
                activity?.let { it.startActivity(Intent(it, AccountActivity::class.java)) }
                activity?.let { animateStart(it) }
            }, IgnoreErrorConsumer)
    }

     /**
      * The result arrives in hasOrderMutableLiveData, which either runs orderProcess or returns to
      * the idle screen.
      */
     fun hasOrder() {
        viewModel.getHasOrder()
        activity?.let { hideKeyboard(it) }
    }

    /**
     * Rebuilds the screen from myCurrentOrder's status, first removing every map marker and
     * clearing the provider list so stale positions are not kept.
     */
    private fun orderProcess() {
        // The loop variable mMarker shadows the field of the same name; the field is handled just
        // below.
        for (mMarker in mMarkers) {
            mMarker?.remove()
        }
        mMarkers.clear()
        providers.clear()
        if (mMarker != null) {
            mMarker!!.remove()
        }
        mMarker = null
//                remove old ones
        mSocket?.provider_notify_user()
        // The order pin is drawn on the main thread whatever the status branch below.
        activity?.runOnUiThread(
            OrderProcessRunnable(
                this
            )
        )
        // On-the-way and service-started show the provider card, and RECEIVING_OFFERS shows the
        // offers pager. Any other status, null included, shows the greeting with both sheets
        // collapsed and the order sheet hidden.
        when (myCurrentOrder?.status) {
            "SERVICE_PROVIDER_IS_ON_HIS_WAY", "SERVICE_STARTED" -> {
                // Each branch first closes the getting-offers dialog if it is still open, which is
                // recognised by showOrNo being 1 and alertDialog being non-null.
                if (showOrNo == 1 && alertDialog != null) {
                    val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                    val view = watingOffersDialogs?.get(1) as View
                    activity?.let {
                        revealShow(
                            it,
                            binding.myNotification,
                            view,
                            false,
                            dialog
                        )
                    }
                    showOrNo = null
                }

                binding.helloSection1.visibility = View.INVISIBLE
                binding.onTheWaySection.visibility = View.VISIBLE
                // An empty rating shows 0 stars, and any other value is parsed with toFloat. The
                // when block below sets the rating again for the exact values "0" to "5", so "4"
                // shows 4 stars and "4.5" keeps its parsed 4.5.
                if(myCurrentOrder?.service_provider?.rating =="")
                    binding.teacherRatingBar.rating=0F
                else
                    binding.teacherRatingBar.rating=myCurrentOrder?.service_provider?.rating?.toFloat() ?: 0f
                // SERVICE_STARTED with is_remote "0" shows the elapsed-time clock in place of the
                // action buttons, and starts initTimer after clearing any earlier tick. Otherwise
                // these two statuses show the action buttons, with start enabled only once
                // service_provider_arrived is "1".
                if (myCurrentOrder?.status.equals(
                        "SERVICE_STARTED",
                        ignoreCase = true
                    ) && myCurrentOrder?.is_remote == "0"
                ) {
                    if (showOrNo == 1 && alertDialog != null) {
                        val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                        val view = watingOffersDialogs?.get(1) as View
                        activity?.let {
                            revealShow(
                                it,
                                binding.myNotification,
                                view,
                                false,
                                dialog
                            )
                        }
                        showOrNo = null
                    }
                    binding.startLesson.visibility = View.GONE
                    binding.cancelButton.visibility = View.GONE
                    binding.massageButton.visibility = View.GONE
                    binding.teacherCall.visibility = View.GONE
                    binding.timeExceptedSection.visibility = View.GONE
                    binding.timeDisplay.visibility = View.VISIBLE
                    loadResourceImage(binding.timeImage, R.drawable.clock_4)


                    timerHandler.removeCallbacksAndMessages(null)
                    initTimer()
                    customerOfferPicked = false
                    pickedOfferCanceled = true
                }else{
                    // Arrived: the start button becomes active, the arrival countdown stops, and
                    // providerIsHere keeps later positions from restarting it.
                    if(myCurrentOrder?.service_provider_arrived=="1"){
                        if (showOrNo == 1 && alertDialog != null) {
                            val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                            val view = watingOffersDialogs?.get(1) as View
                            activity?.let {
                                revealShow(
                                    it,
                                    binding.myNotification,
                                    view,
                                    false,
                                    dialog
                                )
                            }
                            showOrNo = null
                        }
                        binding.timeExpectedToArriveTitle.visibility=View.GONE
                        binding.startLesson.setOnClickListener(
                            OrderProcessClickListener(
                                this
                            )
                        )
                        binding.timeExpected.text = activity?.resources?.getString(R.string.The_service_provider_is_in_the_desired_location)
                        binding.startLesson.alpha = 1f
                        descendingTimerHandler.removeCallbacksAndMessages(null)
                        runnableCodeForDescendingTimer = null
                        providerIsHere=true
                    }
                    else {
                        if (showOrNo == 1 && alertDialog != null) {
                            val dialog = watingOffersDialogs?.get(0) as AlertDialog?
                            val view = watingOffersDialogs?.get(1) as View
                            activity?.let {
                                revealShow(
                                    it,
                                    binding.myNotification,
                                    view,
                                    false,
                                    dialog
                                )
                            }
                            showOrNo = null
                        }
                        binding.timeExpectedToArriveTitle.visibility=View.VISIBLE
                        // Not arrived: start is shown faded, and tapping it explains that the
                        // service cannot start until the provider arrives.
                        binding.startLesson.setOnClickListener {
                            activity?.let {  simpleDialog(it, binding.startLesson, resources.getString(R.string.sorry),resources.getString(R.string.you_can_not_start_lesson_until_service_provider_arrive))  }
                        }
                        binding.startLesson.alpha = 0.5f
                    }

                    binding.massageButton.visibility = View.VISIBLE
                    binding.teacherCall.visibility = View.VISIBLE
                    binding.startLesson.visibility = View.VISIBLE
                    binding.cancelButton.visibility = View.VISIBLE
                    binding.timeDisplay.visibility = View.GONE
                }
                loadCircleImage(binding.teacherImage, myCurrentOrder?.service_provider?.image)
                when (myCurrentOrder?.service_provider?.rating) {
                    "0","1","2","3","4","5" ->   binding.teacherRatingBar.rating = myCurrentOrder?.service_provider?.rating?.toFloat() ?: 0f
                }
                binding.teacherUserName.text = myCurrentOrder?.service_provider?.name
                binding.teacherSpecification.text=myCurrentOrder?.subject?.name
                binding.teacherCall.setOnClickListener {
                    // Opens the dialer with the provider's number filled in. ACTION_DIAL needs no
                    // call permission.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:"+myCurrentOrder?.service_provider?.phone)
                    }
                    startActivity(intent)
                }
                binding.massageButton.setOnClickListener { openMyRoom() }
                // Cancel opens the cancel sheet, which then loads its reasons.
                binding.cancelButton.setOnClickListener{ initBottomSheetCancel() }
            }
            "RECEIVING_OFFERS" -> {
                // The offers pager is built, and the arrival-time recalculation is re-enabled for
                // when an offer is accepted.
                initCardPager()
                providerIsHere=false
            }
            else -> {
                binding.helloSection.visibility = View.VISIBLE
                cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.bottomSheet.visibility = View.GONE
                binding.onTheWaySection.visibility = View.GONE
                binding.helloSection1.visibility = View.GONE

            }
        }
    }

    /**
     * The result arrives in startServingMutableLiveData, which stops the countdown and reloads the
     * order.
     */
    fun startServing() {
        viewModel.startServing(myCurrentOrder?.order_id)
    }

    //region timer
    fun initTimer() {

        // Parses the start time in the device's default time zone and shows the minutes and
        // seconds since then, refreshing every second on timerHandler. For 90 500 ms elapsed,
        // diffInMins is "1.5083…", so minutes is "1" and seconds is 0.5083 × 60 = 30, shown as
        // 00:01:30. The hour part is fixed at "00", so 75 minutes shows as 00:75 followed by the
        // seconds.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        val date =df.parse(myCurrentOrder?.start_lesson_timestamp)
        if((myCurrentOrder?.order_id)!=null) {
            val myDate: Date = Date()
            val differance = myDate.time-date.time
            val elapsed = (if (differance < 0L) 0L else differance).toDouble()
            val diffInMins = (elapsed / (1000 * 60)).toString()
            var minutes = diffInMins
            var seconds: String
            if (diffInMins.contains(".")) {
                minutes = diffInMins.split(".")[0]
                seconds = diffInMins.split(".")[1]
                if (!seconds.isNullOrEmpty()) {
                    seconds = ("0.$seconds").toDouble().times(60).toInt().toString()
                }
            } else {
                seconds = "0"
            }

            if(seconds.length > 3)
                seconds = seconds.substring(0,3)


            // less than one minute has passed
            if (elapsed < 60000.0) {
                minutes = "0"
            }
            requireView().findViewById<TextView>(R.id.time).setText(
                arabicToDecimal(
                    "00:" + String.format("%02d", minutes.toInt()) + ":" + String.format(
                        "%02d",
                        seconds.toInt()
                    )
                )
            )

            // refresh the elapsed time every second
            timerHandler.postDelayed({ initTimer() }, 1000L)
        }

    }
    /**
     * Counts down ten minutes from the order's creation time on timerHandler. At 135 000 ms after
     * creation, 600 000 − 135 000 = 465 000 ms, which is 7.75 minutes, shown as 07:45. After ten
     * minutes it stays at 00:00 but keeps refreshing while the order has an id.
     */
    private fun initTimerLoading(time:TextView) {

        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        val date =df.parse(myCurrentOrder?.created_at_timestamp)
        if((myCurrentOrder?.order_id)!=null) {
            val myDate: Date = Date()
            // ten minutes countdown since the order was created
            val differance = 600000-(myDate.time-date.time)
            val remaining = (if (differance < 0L) 0L else differance).toDouble()
            val diffInMins = (remaining / (1000 * 60)).toString()
            var minutes = diffInMins
            var seconds: String
            if (diffInMins.contains(".")) {
                minutes = diffInMins.split(".")[0]
                seconds = diffInMins.split(".")[1]
                if (!seconds.isNullOrEmpty()) {
                    seconds = ("0.$seconds").toDouble().times(60).toInt().toString()
                }
            } else {
                seconds = "0"
            }

            if(seconds.length > 3)
                seconds = seconds.substring(0,3)


            // less than one minute is left
            if (remaining < 60000.0) {
                minutes = "0"
            }
            time.setText(
                arabicToDecimal(
                    String.format("%02d", minutes.toInt()) + ":" + String.format(
                        "%02d",
                        seconds.toInt()
                    )
                )
            )

            // refresh the remaining time every second
            timerHandler.postDelayed({ initTimerLoading(time) }, 1000L)

        }

    }

    /**
     * Opens the non-cancelable waiting-for-offers dialog with its ten-minute countdown. It records
     * the dialog in alertDialog, dialogLodingAlert and dialogLodingView, and sets showOrNo to 1.
     * The dialog's button closes it, clears showOrNo and runs cancelClicked. The returned list
     * holds the dialog at 0 and its view at 1, the shape other code reads from
     * watingOffersDialogs.
     */
    fun showGettingOffersLoadingDialog(cancelClicked: () -> Unit): ArrayList<Any?> {

        val builder = activity?.let { androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle ) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_loading, null)
        dialogLodingView = dialogView
        builder?.setView(dialogView)
        val dialog = builder?.create()
        alertDialog = dialog
        dialogLodingAlert = dialog
        dialog?.setCancelable(false)
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val timeImage = dialogView.findViewById<ImageView>(R.id.time_image)
        val timeText = dialogView.findViewById<TextView>(R.id.textView91)
        loadResourceImage(timeImage,R.drawable.i2)

        initTimerLoading(timeText)

            // Opening and closing both use revealShow anchored on the notification button.
            alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(p0: DialogInterface?) {
                revealShow(binding.myNotification,dialogView!!, true, alertDialog)
            }


        })
        // swallow the back key so the dialog stays open
        alertDialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        alertDialog?.show()


        showOrNo = 1
        dialogView.findViewById<Button>(R.id.button2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activity?.let {

                    revealShow(it, binding.myNotification,dialogView!!,false, alertDialog)
                }
                showOrNo = null
                cancelClicked()

            }

        })
        val ar = ArrayList<Any?>()

        ar.add(0 ,alertDialog)
        ar.add(1 ,dialogView)
        return ar
    }



    /**
     * Tells the user that the provider did not accept the order. The dialog closes itself after 7
     * seconds unless it is closed first, and the dismiss listener removes that pending close. The
     * arrival countdown is stopped as well.
     */
    private fun showCancelDialog() {



        activity?.let {
            var builder = androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle)

            val dialogView = layoutInflater.inflate(R.layout.dialog_cancel, null)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogView.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                revealShow(binding.myNotification, dialogView, false, dialog)
            }

            dialogView.findViewById<TextView>(R.id.text1).setText(getString(R.string.sorry))

            dialogView.findViewById<TextView>(R.id.text2).setText(getString(R.string.teacher_did_not_accept_order))

            dialog.setOnShowListener {
                revealShow(binding.myNotification, dialogView, true, it as Dialog)
            }

            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) revealShow(binding.myNotification, dialogView, false, dialog)
                    true
                } else {
                    false
                }
            }

            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // activity is no longer valid, don't do anything!
            }

            // close the dialog on its own after a few seconds
            val handler = Handler()
            val runnable = Runnable {
                if (dialog.isShowing) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                }
            }
            handler.postDelayed(runnable, 7 * 1000L)

            dialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }

            // The countdown is stopped because the order it counted for is no longer being served.
            descendingTimerHandler.removeCallbacksAndMessages(null)
            runnableCodeForDescendingTimer = null
        }


    }


    /**
     * Same dialog as showCancelDialog, but it shows the given cancellationReason and leaves text1
     * as the layout sets it. Any error from show() is ignored.
     */
    private fun showCancel(cancellationReason: String) {


        activity?.let {
            var builder = androidx.appcompat.app.AlertDialog.Builder(it,R.style.MyAlertDialogStyle)

            val dialogView = layoutInflater.inflate(R.layout.dialog_cancel, null)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogView.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                revealShow(binding.myNotification, dialogView, false, dialog)
            }

            dialogView.findViewById<TextView>(R.id.text2).setText(cancellationReason)

            dialog.setOnShowListener {
                revealShow(binding.myNotification, dialogView, true, it as Dialog)
            }

            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) revealShow(binding.myNotification, dialogView, false, dialog)
                    true
                } else {
                    false
                }
            }

            try {
                dialog.show()
            } catch (e: Throwable) {
                // activity is no longer valid, don't do anything!
            }

            // close the dialog on its own after a few seconds
            val handler = Handler()
            val runnable = Runnable {
                if (dialog.isShowing) {
                    revealShow(binding.myNotification, dialogView, false, dialog)
                }
            }
            handler.postDelayed(runnable, 7 * 1000L)

            dialog.setOnDismissListener {
                handler.removeCallbacks(runnable)
            }

            descendingTimerHandler.removeCallbacksAndMessages(null)
            runnableCodeForDescendingTimer = null
        }


    }

    /**
     * The result arrives in getOrdersMutableLiveData, which may charge a saved card and then opens
     * the rating flow.
     */
    private fun getData(order_id : String){
        activity?.let {
            hideKeyboard(it)
        }
        viewModel.getOrders(Urls.host("https://app.example/api/orders?order_id=${order_id}"))
    }

    /**
     * order!! throws when order is null, but the orders observer calls this only with a non-null
     * order. The order is kept in viewModel.order for the dialog that opens once the options
     * arrive.
     */
    private fun getRatingOption(order: HasOrderResult.Data.Order?) {
        viewModel.order = order!!
        viewModel.getRatingOptions()

    }

    /**
     * Builds the bill and rating dialog for the finished order. Amounts are shown with the SAR
     * string, the spinner lists ratingOptions, and the listeners made here send the rating and
     * start card payment. Back goes to RatingDialogBackKeyListener.
     */
    @SuppressLint("SetTextI18n")
    private fun showRatingDialog(orderReview: HasOrderResult.Data.Order?) {
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.MyAlertDialogStyle)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_client_bills, null)
            builder.setView(dialogView)
            ratingAlertDialog = builder.create()
            ratingAlertDialog!!.setCancelable(true)
            ratingAlertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            ratingAlertDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            //======================================== bill views
            val paymentDate = dialogView.findViewById<TextView>(R.id.payment_date)
            paymentDate.text = orderReview?.created_at_timestamp.toString()

            val appFee = dialogView.findViewById<TextView>(R.id.app_percent)
            val appFeeText = dialogView.findViewById<TextView>(R.id.app_percent_text)
            val vat = dialogView.findViewById<TextView>(R.id.vat_text)
            val profile = dialogView.findViewById<CircleImageView>(R.id.profile_image6)
            val vatAmount = dialogView.findViewById<TextView>(R.id.vat_amount)
            val nameServesProvider = dialogView.findViewById<TextView>(R.id.nameServesProvider)
            val paymentAmountDue = dialogView.findViewById<TextView>(R.id.cost)
            paymentAmountDue.text = "${orderReview?.bid} ${resources.getString(R.string.SAR)}"
            appFeeText.text = "${resources.getString(R.string.app_percent)}(${orderReview?.app_percentage}%)"
            appFee.text = "${orderReview?.service_fee} ${resources.getString(R.string.SAR)}"
            nameServesProvider.text = orderReview?.customer?.name
            vat.text = "${resources.getString(R.string.vat)}(${orderReview?.vat}%)"
            vatAmount.text = "${orderReview?.vat_amount} ${resources.getString(R.string.SAR)}"
            loadImage(profile, orderReview?.customer?.image)
            val orderId = dialogView.findViewById<TextView>(R.id.order_id)
            orderId.text = "#${orderReview?.order_id}"
            val finalCost = dialogView.findViewById<TextView>(R.id.payment_amount)
            finalCost.text = "${orderReview?.cost} ${resources.getString(R.string.SAR)}"
            nameServesProvider.text = orderReview?.customer?.name
            vat.text = "${resources.getString(R.string.vat)}(${orderReview?.vat}%)"
            loadImage(profile, orderReview?.customer?.image)
            val orderId2 = dialogView.findViewById<TextView>(R.id.order_id)
            orderId2.text = "#${orderReview?.order_id}"
            val paymentAmount2 = dialogView.findViewById<TextView>(R.id.payment_amount2)
            paymentAmount2.text = "${orderReview?.payment_amount_due} ${resources.getString(R.string.SAR)}"

            //================================== end of bill views
            val rating_type_spinner = dialogView.findViewById<Spinner>(R.id.rating_spinner)
            // Selecting position p stores the id of ratingOptions[p], so the spinner entries must
            // stay in ratingOptions order.
            NorsariaSpinner(rating_type_spinner, getDefaultSpinnerAdapter(activity!!, resources.getString(R.string.choose_rating_type), ratingOptions.map { option -> option?.option }.toMutableList()), object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    rating_option_id = ratingOptions[position]?.rating_option_id
                }
            }, resources.getColor(R.color.colorHint))
            val type_of_rating = dialogView.findViewById<TextView>(R.id.type_of_rating)
            val ratingComment = dialogView.findViewById<EditText>(R.id.textView83)
            val ratingBar = dialogView.findViewById<RatingBar>(R.id.bill_rating_bar)
            // The label under the stars follows the rating.
            ratingBar.onRatingBarChangeListener = ShowRatingBarListener(type_of_rating, this, orderReview)
            val submitBtn = dialogView.findViewById<Button>(R.id.confirm)
            // Submit sends the rating, clears "showSerivceFinished" and starts card payment.
            submitBtn.setOnClickListener(RatingSubmitClickListener(ratingBar, ratingComment, dialogView, ratingAlertDialog!!, this, orderReview))
            ratingAlertDialog!!.setOnShowListener(RatingDialogShowListener(dialogView, this, orderReview))
            ratingAlertDialog!!.setOnKeyListener(RatingDialogBackKeyListener)
            try {
                ratingAlertDialog!!.show()
            } catch (ignored: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * Forwarded because a MapView needs low-memory callbacks from its host.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    //-------------- Chat: here to the end of the class ---------------
    private fun authWithFirebase() {
        // Configures and starts ChatSDK with the Firebase network adapter, and activates the file
        // storage, profile picture and audio message modules. Failures are printed, and the
        // sign-in below still runs.
        try {
            val c = Configuration.Builder()
            c
                    .firebaseRootPath("app")
                    .publicRoomCreationEnabled(true)
                    .pushNotificationSound("default")
                    .pushNotificationsForPublicChatRoomsEnabled(false)
                    .backgroundPushTestModeEnabled(true)
                    .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))

            ChatSDK.initialize(context, c.build(), FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reuse an existing session when there is one, otherwise sign in with the user's chat account
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            // Already signed in during this run: only the display name is refreshed and the rooms
            // fetched. A stored session that is not yet active is resumed with authenticate(), and
            // startAuth runs if that fails.
            ChatSDK.core().currentUserModel().name = user?.name
            getPublicRooms()
        } else if (ChatSDK.auth().isAuthenticated) {
            disposableList.add(ChatSDK.auth().authenticate()
                    .subscribe(Action {
                        ChatSDK.core().currentUserModel().name = getUser()?.name
                        getPublicRooms()
                    }, Consumer { startAuth() }))
        } else {
            startAuth()
        }
    }

    private fun startAuth() {
        // Builds login details from the user's id, adds the name as meta data and signs in.
        val accountDetails = AccountDetails.username("${user?.userId}@chat-accounts.example", "CHAT_ACCOUNT_PASSWORD")
        accountDetails.setMetaValue("name", user?.name)
        authenticateWithDetails(accountDetails)
    }

    /**
     * Returns at once while a sign-in is running. On success the name is updated and the rooms
     * fetched. When Firebase reports ERROR_USER_NOT_FOUND, the same details are switched to
     * Register and tried again, which creates the account. Other errors are only logged.
     */
    private fun authenticateWithDetails(details: AccountDetails?) {
        if (authenticating) {
            return
        }
        authenticating = true
        disposableList.add(
                ChatSDK.auth().authenticate(details)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(Action {
                            authenticating = false
                        })
                        .subscribe(Action {
                            ChatSDK.core().currentUserModel().name = getUser()?.name
                            getPublicRooms()
                        }, Consumer {

                            try {
                                if ((it as FirebaseAuthInvalidUserException).errorCode == "ERROR_USER_NOT_FOUND") {
                                    details?.type = AccountDetails.Type.Register
                                    // The flag is cleared by hand before retrying, because
                                    // doFinally runs only after this error handler returns and the
                                    // guard would otherwise stop the retry.
                                    authenticating = false
                                    authenticateWithDetails(details)
                                }
                            } catch (exception: ClassCastException) {
                                Log.e("ClassCastException", "in authenticateWithDetails method in MainFragment ")
                            }
                            // Logged for every error, including the one that led to registration.
                            ChatSDK.logError(it)
                        })
        )
    }

    /**
     * Creates a public room with the given name and refreshes rooms on success. A failure is
     * logged and shown as a toast.
     */
    internal fun createRoom(name: String?) {
        disposableList.add(ChatSDK.publicThread()
                .createPublicThreadWithName(name, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { thread, throwable ->
                    if (throwable == null) {
                        getPublicRooms()
                    } else {
                        ChatSDK.logError(throwable)
                        Toast.makeText(ChatSDK.shared().context(), throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
    }

    private fun getPublicRooms() {
        // A snapshot taken at this moment. Rooms created later are seen only after the next fetch.
        rooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }

    private fun openMyRoom() {
        // The order's room is the one whose name equals the order id. Its entity id and the order
        // id are saved in Hawk before the chat screen opens. Without a match, a toast explains
        // that messaging is not possible yet.
        if (rooms != null)
            for (item in rooms!!) {
                if (item.name == myCurrentOrder?.order_id) {
                    Hawk.put("RoomId", item.entityID)
                    Hawk.put("OrderId", myCurrentOrder?.order_id)
                    ChatSDK.ui().startChatActivityForID(ChatSDK.shared().context(), item.entityID)
                    return
                }
            }

        activity?.let {
            showToast(it, getString(R.string.you_can_not_start_message))
        }
    }

    internal fun applyIfLocationEnabled() {
        showSelectLocationDialog()

    }

    /**
     * funResult runs only when both fine and coarse location are granted. Otherwise both are
     * requested under code 1005, which onRequestPermissionsResult handles.
     */
    internal fun checkPopPermission(funResult: () -> Unit) {
        if (activity != null) {
            val fineLocationPermissionResult = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermissionResult = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (fineLocationPermissionResult != PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermissionResult != PackageManager.PERMISSION_GRANTED
            ) {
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

    /**
     * Result of the 1005 request that checkPopPermission makes: granted goes on to the select-location
     * dialog, refused shows the dialog whose retry asks again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1005) return
        // An empty result, as when the request is interrupted, counts as refused.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) applyIfLocationEnabled()
        else showRequestPermissionDialog { checkPopPermission { applyIfLocationEnabled() } }
    }

    /**
     * Explains that location permission is needed. Before the dialog opens, centeredLocation is
     * reset to the model's coordinates, with 0.0 for any that are missing.
     */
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

            centeredLocation = LatLng(
                viewModel.model.latitude?.toDouble() ?: 0.0,
                viewModel.model.longitude?.toDouble() ?: 0.0
            )

            // Close only hides the dialog; retry runs funResult, which asks for the permission
            // again. Back closes it like close.
            dialogView.findViewById<Button>(R.id.imgClose).setOnClickListener(
                RequestPermissionDialogClickListener(dialogView, dialog, this, funResult)
            )
            dialogView.findViewById<Button>(R.id.retry).setOnClickListener(
                RequestPermissionDialogConfirmClickListener(dialogView, dialog, this, funResult)
            )
            dialog?.setOnShowListener(RequestPermissionDialogShowListener(dialogView, this, funResult))
            dialog?.setOnKeyListener(RequestPermissionDialogKeyListener(dialogView, dialog, this, funResult))
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                dialog?.show()
            } catch (exception: WindowManager.BadTokenException) {

            }
        }
    }

    /**
     * The dialog holds its own MapView. The user moves the map, and its centre becomes the chosen
     * point. centeredLocation starts from the model's coordinates, with 0.0 for missing ones.
     */
    @SuppressLint("ResourceType")
    private fun showSelectLocationDialog() {
        if (activity != null) {
            // Moves the camera to the centered location only on the first location fix
            val firstMapLoad = Ref.BooleanRef()
            firstMapLoad.element = true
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

            // Close leaves the model's coordinates as they are; OK stores the map centre, looks up
            // its address and closes the dialog.
            dialogView.findViewById<Button>(R.id.cancel).setOnClickListener(
                SelectLocationDialogCancelClickListener(dialogView, dialog, this)
            )
            dialogView.findViewById<Button>(R.id.ok).setOnClickListener(
                SelectLocationDialogConfirmClickListener(dialogView, dialog, this)
            )
            val mapView = dialogView.findViewById<View>(R.id.map) as MapView?
            if (mapView != null) {
                mapView.onCreate(null)
                mapView.onResume() // needed to get the map to display immediately
                // The callback follows the camera, so the centre it settles on is the chosen location.
                mapView.getMapAsync(SelectLocationMapReadyCallback(firstMapLoad, this))
                // The dialog's MapView gets pause and destroy on dismiss, since nothing else
                // forwards lifecycle events to it.
                dialog?.setOnDismissListener {
                    mapView.onPause()
                    mapView.onDestroy()
                }
            }

            // Opening and Back use the reveal anchored on the address field.
            dialog?.setOnShowListener(SelectLocationShowListener(dialogView, this))
            dialog?.setOnKeyListener(SelectLocationKeyListener(dialogView, dialog, this))

            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                dialog?.show()
            } catch (exception: WindowManager.BadTokenException) {

            }
        }
    }

    /**
     * The result arrives in cancelOfferMutableLiveData, which shows a toast.
     */
    fun cancelOffer() {
        viewModel.cancelOffer(myCurrentOrder?.order_id)
    }

    /**
     * Writes finalPosition into the model at once. Then the marker glides there over 3 s with
     * accelerate-decelerate easing, a frame every 16 ms on a new Handler. hideMarker stays false,
     * so the marker ends visible.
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
        runnable = Runnable {
            // Calculate progress using interpolator
            val elapsed = SystemClock.uptimeMillis() - start
            val t = minOf(elapsed / durationInMs, 1f)
            val v = interpolator.getInterpolation(t)
            // Blend by the eased fraction. Halfway in time (t = 0.5) this interpolator also gives
            // v = 0.5, so the marker is midway between the two points.
            val currentLng: Double = (finalPosition.longitude * v + startLatLng.longitude * (1 - v))
            val currentLat: Double = (finalPosition.latitude * v + startLatLng.latitude * (1 - v))
            val currentPosition = LatLng(currentLat, currentLng)
            myMarker.position = currentPosition
            if (t < 1.0) { // Post again 16ms later.
                runnable?.let { handler.postDelayed(it, 16) }
            } else {
                myMarker.isVisible = !hideMarker
            }
        }
        handler.post { runnable?.run() }
    }

    /**
     * Saves the amount, payment method and order id in the view model for the follow-up paidMoney
     * call, then requests a new charge of the amount on the saved method.
     */
    private fun repeatedPayment(
        moneyPaid: String, payment_method_id: String, order_id: String
    ) {
        viewModel.moneyPaid = moneyPaid
        viewModel.payment_method_id = payment_method_id
        viewModel.order_id = order_id
        val repeatPaymentRequest = RepeatPaymentRequest()
        repeatPaymentRequest.amount = moneyPaid
        repeatPaymentRequest.paymentMethodId = payment_method_id
        viewModel.repeatPayment(repeatPaymentRequest)
    }

    /**
     * Reports the paid amount for the order. The result arrives in paidMoneyMutableLiveData.
     */
    private fun paidMoney(moneyPaid: String?, order_id: String?) {
        viewModel.paidMoney(order_id, moneyPaid)
    }

    override fun onResume() {
        super.onResume()
        // With no active order, firstCurrentLocation is raised unless rooms has been fetched and
        // is empty. Rooms that are null or non-empty raise it, and an empty list does not.
        if (myCurrentOrder == null && (rooms == null || rooms?.size != 0)) {
            firstCurrentLocation = true
        }
        mMapView?.onResume()
        // Refreshes the user, whose new-notification count fills the badge.
        getUserData()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Unregistering a receiver that is not registered throws. The exception is caught and
            // ignored.
            activity?.unregisterReceiver(mNetworkStateReceiver)
        } catch (ex: Throwable) {
        }
        mMapView?.onPause()
        // The arrival countdown stops on pause, while timerHandler's timers keep running.
        descendingTimerHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Closes the socket and the map, disposes every event subscription and the shared chat
        // list, and stops the countdown.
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
        if (logged_in_via_another_device != null) logged_in_via_another_device?.dispose()
        // disposableList lives in the companion, so this also disposes chat subscriptions started
        // by any other instance.
        disposableList.dispose()
        if (descendingTimerHandler != null) descendingTimerHandler?.removeCallbacksAndMessages(null)
        if (waitForOffersTimer != null) waitForOffersTimer?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Companion fields that hold views or view-bound objects are cleared so they do not
        // outlive this view. mMap is cleared with them and set again when a new map loads.
        timerHandler.removeCallbacksAndMessages(null)
        blackCenteredPoint = null
        mMap = null
        sheetBehavior = null
        cancelSheetBehavior = null
        super.onDestroyView()
    }

    fun openBottomSheet() {
        // Expands the sheet only when the behavior exists and is not already expanded.
        if (sheetBehavior != null &&
            (sheetBehavior == null || sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED)
        ) sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Saved cards are reloaded after any returned activity. Only request code 100, the
        // checkout web view, also shows a success or error toast.
        viewModel.getPaymentMethods()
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
