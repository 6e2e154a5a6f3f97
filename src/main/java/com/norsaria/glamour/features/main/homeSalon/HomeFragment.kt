/*
 * Runs a service provider's home screen: a map view, panels that follow the current order through
 * its stages, bottom sheets and dialogs for offers, cancellation and billing, and a chat login.
 * onViewCreated requests location permissions, which lead to the map, then sets listeners,
 * subscribes to the socket Events streams and binds the view-model observers. Several events end
 * in hasOrder, whose result observer stores the order in the companion's myCurrentOrder and lets
 * orderProcess pick the panel from its status. The companion also holds the map, both sheet
 * behaviors and the arrival countdown handler and runnable, and the listener and runnable classes
 * are handed this fragment. binding must exist before any view method runs, and initViewsModel
 * needs the view lifecycle, so it is called from onViewCreated.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.gson.Gson
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.main.homeSalon.adapter.SuspendOrderAdapter
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.features.main.salonDetails.services.adapter.ServicesAdapter
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.Events
import com.norsaria.glamour.utils.FetchUrl
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.getUrl
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.loadResourceImage
import com.norsaria.glamour.utils.onDone
import com.norsaria.glamour.utils.openMapOptions
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.saveUser
import com.norsaria.glamour.utils.showBackgroundPermissionDialog
import com.norsaria.glamour.utils.showOrderCanceledDialog
import com.norsaria.glamour.utils.showRegisterDialog
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    /**
     * The viewModels delegate builds HomeViewModel lazily with viewModelFactory; the first access
     * is in onCreateView, where the binding receives it.
     */
    internal val viewModel: HomeViewModel by viewModels { viewModelFactory }
    /**
     * Stays null until a permission path reaches initMapWithPermission, which is why onResume,
     * onPause, onDestroy and onLowMemory each check it before forwarding the map lifecycle call.
     */
    var mMapView: MapView? = null
    /**
     * Each of these holds one Events subscription. initEvents disposes the ones it creates before
     * subscribing again, and onDestroy disposes the whole set.
     */
    private var ComplaintHasArisenDisposable: Disposable? = null
    private var SerivceFinishedDisposable: Disposable? = null
    private var provider_start_orderDisposable: Disposable? = null
    private var acceptOfferDisposable: Disposable? = null
    private var userDisposable: Disposable? = null
    private var statusDisposable: Disposable? = null
    private var cancelDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null
    private var getBillDisposable: Disposable? = null
    private var customerPaidDisposable: Disposable? = null
    private var createDisposable: Disposable? = null
    private var ratingsDisposable: Disposable? = null
    private var updateScreenDisposable: Disposable? = null
    private var orderHasBeenCancelledByAdminDisposable: Disposable? = null
    private var changeLocationDisposable: Disposable? = null
    private var logged_in_via_another_device: Disposable? = null
    private var event_order_was_canceled_disposable: Disposable? = null
    private var disconnect_socket: Disposable? = null
    private var fcmDisposable: Disposable? = null
    /**
     * Snapshot of public chat threads taken by getPublicRooms; openMyRoom searches it for the
     * thread named after the current order id. It stays null until getPublicRooms first runs.
     */
    private var rooms: List<co.alvolin.core.dao.Thread>? = null
    /**
     * Keeps authenticateWithDetails from starting a second login while one is in flight; doFinally
     * clears it, and the user-not-found retry clears it by hand first.
     */
    private var authenticating = false
    private var location: LatLng? = null
    /**
     * Set for non-scheduled orders past RECEIVING_OFFERS and for the on-the-way stage; cleared
     * when the service starts, when the bill is shown and after a successful suspend.
     */
    var customerPickedMyOffer = false
    internal var mMarkers: MutableList<Marker?> = ArrayList()
    internal var firstCurrentLocation: Boolean = true
    /**
     * Restored from the Hawk key CurrentLocation as JSON when the fragment is constructed, and
     * overwritten by the map's location callback. While it is null the current-location card
     * ignores clicks, including the one onStart performs.
     */
    var userLocation: LatLng? =
        Gson().fromJson(Hawk.get("CurrentLocation", ""), LatLng::class.java)
    internal var startProviderServiceFirstTime = true
    /**
     * One-shot guard for the bill dialog: orderProcess and the end-order observer both check and
     * clear it, so paidMoney opens at most once per fragment instance.
     */
    var showOrNo = true
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment; initServiceStart and the end-order observer clear everything queued
     * on it.
     */
    private val timerHandler = Handler()
    private var neededDrawShortestPath: Boolean = true
    var user: User? = null
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created. On grant the map is set up on the UI thread; on denial only
     * neededDrawShortestPath is set.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                //granted
                activity?.runOnUiThread {
                    initMap()
                }

            } else {
                //not granted
                neededDrawShortestPath = true
            }
        }
    /**
     * Handles the multi-permission request from startApp. When no entry is false, an empty result
     * map included, it goes on: above API 29 it asks for fine location alone, which returns at
     * once with true when already granted and so still reaches initMap; on API 29 and below it
     * sets up the map directly.
     */
    private val locationPermissionBackgroundLocation =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                !permissions.containsValue(false) -> {
                    //all granted
                    if (Build.VERSION.SDK_INT > 29) {
                        locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        activity?.runOnUiThread {
                            initMap()
                        }
                    }
                }
                else -> {
                    //some of them or all are not granted
                    neededDrawShortestPath = true
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself; homeViewModel feeds the layout's data-binding expressions.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.homeViewModel = viewModel
        return binding.root
    }

    /**
     * Picks the permission request by API level. API 29 checks only background location and shows
     * an explainer dialog anchored on imageView71 before asking for coarse and background
     * together; above and below 29 only fine location is checked. Example: API 30 with fine
     * location already granted falls through every branch to initMap. The activity!! calls require
     * the fragment to be attached.
     */
    internal fun startApp() {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val backgroundLocationPermission = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        if (Build.VERSION.SDK_INT == 29 && backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
            activity?.let {
                showBackgroundPermissionDialog(it, binding.imageView71) {
                    locationPermissionBackgroundLocation.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT > 29 && fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // Above Android 10 fine location is requested first
            locationPermissionBackgroundLocation.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (Build.VERSION.SDK_INT < 29 && fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // Below Android 10 only fine location is needed
            locationPermission.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            activity?.runOnUiThread {
                initMap()
            }
        }
    }

    internal fun startInstalledAppDetailsActivity() {
        // Opens the system settings page of this app's package, where its permissions can be
        // changed; FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity?.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startApp()
        // Permission handling starts before the user is loaded. The stored user then gets its
        // token replaced by the value under the Hawk key Token; when getUser yields null, user
        // stays null and the token step is skipped.
        user = getUser()
        user?.token = Hawk.get("Token", "")
        // initViews later sets another click listener on the view with this id, and
        // setOnClickListener keeps only the last one, so the active listener is the one that also
        // refreshes the drawer data.
        binding.linearLayout25.setOnClickListener {
            // Open the navigation drawer.
            activity?.let {
                val drawer: DrawerLayout = it.findViewById(R.id.drawer_layout) ?: return@setOnClickListener
                drawer.openDrawer(GravityCompat.START)
            }

        }
        // One-time flag: it defaults to false when absent and is stored back as false right after
        // the dialog is requested, so later view creations skip the welcome dialog.
        val needToOpenWelcomeFirstTimeDialog = Hawk.get("need_to_open_welcome_first_time_dialog", false)
        if (needToOpenWelcomeFirstTimeDialog ){
            activity?.let {
                showRegisterDialog(
                    it,
                    requireView().findViewById(R.id.mainContainer),
                    1
                ) { view, dialogView, flag, alertDialog ->
                    activity?.let { activity ->
                        activity.revealShow(
                            view,
                            dialogView,
                            false,
                            alertDialog
                        )
                    }

                }
            }
            Hawk.put("need_to_open_welcome_first_time_dialog", false)
        }
        initViews()
        initEvents()
        initViewsModel()
        // Chat login runs last and asynchronously; its callbacks only set the chat display name
        // and fill rooms.
        authWithFirebase()
    }

    /**
     * Rebuilt on every cancel click: the behavior is taken from the cancelOrder view, expanded and
     * stored in the companion, and getComplaintReasons asks for the reason list, whose success
     * observer fills recyclerCancel through initRecycler.
     */
    fun initBottomSheetCancel() {
        cancelSheetBehavior = BottomSheetBehavior.from<View>(binding.cancelOrder)
        cancelSheetBehavior?.isFitToContents = true
        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        cancelSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        viewModel.getComplaintReasons()
        binding.cancelSuspend.setOnClickListener(HideSheetClickListener)
    }


    var data: List<ComplaintReason> = ArrayList()
    private fun initRecycler(data: List<ComplaintReason>?) {
        // The chosen reason key is kept for sendSuspend, which sends the cancellation once
        // confirmed; before any choice it asks for a reason.
        val reasonSelected = ReasonSelectedHandler(this, data ?: ArrayList<ComplaintReason>(), Ref.ObjectRef<String>(), Ref.ObjectRef<String>().apply { element = "" })
        reasonSelected(null)
        // With the fragment detached the adapter is null, so the list gets no adapter and shows
        // nothing.
        val adapter = activity?.let { currentActivity ->
            SuspendOrderAdapter(data, currentActivity, reasonSelected)
        }
        binding.recyclerCancel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerCancel.itemAnimator = DefaultItemAnimator()
        binding.recyclerCancel.adapter = adapter
    }
    fun initBottomSheet() {
        // Reached from the details button and from the one-shot SHOW_ORDER_BOTTOM_SHEET flag;
        // requireView means it must run while the view exists. The send button opens the price
        // dialog for the stored order id.
        sheetBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<RelativeLayout>(R.id.bottom_sheet))
        sheetBehavior?.isFitToContents = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.sendOfferButton2.setOnClickListener {
            initPaidView(myCurrentOrder?.order_id)
        }
        binding.declineButton2.setOnClickListener(DeclineOrderClickListener(this))

    }

    var lastOpenned: Marker? = null
    /**
     * enabledLocation starts LocationService only while this is true and resets it afterwards, so
     * one true value yields at most one start.
     */
    var startLocation = false
    internal var endMarker: Marker? = null
    internal var startMarker: Marker? = null
    /**
     * Holds the latest price dialog built by initPaidView; code outside may read it, but only this
     * class replaces it.
     */
    var alertDialog: AlertDialog? = null
        private set
    /**
     * Collects the chat login subscriptions so onDestroy can dispose them together.
     */
    private var disposableList: DisposableList = DisposableList()

    /*** Event Methods ***/
    fun initEvents() {

        // Every handler below calls initEvents again, which disposes all of these subscriptions,
        // the one delivering included, and subscribes anew. A fresh distinctUntilChanged has no
        // previous value, so after each handled event the same payload passes once more. observeOn
        // delivers every item on the main thread, where the UI work is done. An error ends that
        // stream silently until the next initEvents call.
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
                // The dialog is shown before re-subscribing; accept_offer below does the same two
                // steps in the other order.
                showCancelDialog()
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
            .distinctUntilChanged().subscribe(CancelEventConsumer(this), IgnoreErrorConsumer)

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
                hasOrder()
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
                // The payload is parsed as an order, and a parse failure leaves it null. Only the
                // notify_type YOUR_OFFER_WAS_NOT_SELECTED opens a dialog; any other payload only
                // re-subscribes.
                var order: HasOrderResult.Data.Order? = null
                try {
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
                // The toast reads resources before the activity is finished. stopLocationService
                // marks the user offline and disconnects the socket, then Hawk.deleteAll wipes
                // every stored value, token and flags included, before the task is closed and the
                // account screen opens.
                activity?.let { activity ->
                    showToast(activity, resources.getString(R.string.token_not_provided), ToastableType.Warning)

                }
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

                // UI side of going offline only: the online switch is turned off, LocationService
                // stopped and notification 0 removed, all skipped when the fragment is detached.
                // Unlike stopLocationService, the stored user is left as it is.
                if (activity != null) {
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

        // view!! requires the fragment's view to exist. MapView needs its lifecycle forwarded by
        // hand, so it is created with no saved state and resumed here at once, since the fragment
        // is already running when this is reached.
        mMapView = view!!.findViewById(R.id.map)
        mMapView?.apply {


            onCreate(null)
            onResume()
            getMapAsync(OnMapReadyCallback {

                // Stores the map and sets up the my-location layer, the location listener and the
                // camera and marker listeners.
                MapReadyCallback(this@HomeFragment).onMapReady(it)

                //Check Location Disabled or Enabled
                LocationUtil.checkEnableLocation(
                    requireActivity(),
                    {
                        // Failures while moving the camera or storing the location are swallowed.
                        try {
                            moveCameraToLocation(LatLng(it.latitude, it.longitude), true)
                            userLocation = LatLng(it.latitude, it.longitude)
                        } catch (throwable: Throwable) {
                        }
                    },
                    { err ->
                        mMap?.uiSettings?.isMyLocationButtonEnabled = false
                        // On a location error the my-location button is turned off and the error
                        // text is shown in messageNotSupported.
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
    internal fun moveCameraToLocation(
        location: LatLng,
        isUpdateMyLocation: Boolean = true
    ) {
        // Camera work runs on the UI thread through runOnUiThread and is skipped when the fragment
        // is detached; the zoom is fixed at 16, then checkLocationService looks at the camera
        // target.
        activity?.let { context ->

            context.runOnUiThread(Runnable {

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

    internal fun checkLocationService(isUpdateMyLocation: Boolean = true) {

        // Only the hiding case is handled here: when LocationUtil finds no country name for the
        // camera target, the not-supported message is hidden. Any exception is swallowed.
        try {
            if (activity != null) {
                val countryName =
                    LocationUtil.getCountryName(activity!!, mMap?.cameraPosition?.target)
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
        // Starts location tracking only when LocationService is not already running and the stored
        // user's online field is "1"; otherwise nothing happens.
        activity?.let {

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
        // newLatLngZoom is built from userLocation, which may still be null; any exception from
        // the service start or the camera update is only logged.
        try {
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
        // Each resume refreshes the user data behind the notification badge and, for an order not
        // in SERVICE_PROVIDED, asks again for the travel time, which restarts the countdown that
        // onPause stopped.
        super.onResume()
        mMapView?.onResume()
        getUserData()
        if (myCurrentOrder != null && myCurrentOrder?.status != "SERVICE_PROVIDED")
            calcTimeByDirection()
    }


    /*** draw line on map ***/
    private fun drawLineLocation(from: LatLng, to: LatLng) {

        // The route is drawn only when the order has non-empty latitude and longitude strings;
        // errors are swallowed.
        try {
            if (myCurrentOrder?.latitude?.isNotEmpty() == true &&
                myCurrentOrder?.longitude?.isNotEmpty() == true
            ) {
                drawShortestPath(from, to)
            }
        } catch (throwable: Throwable) {

        }
    }

    private fun drawShortestPath(from: LatLng, to: LatLng) {

        // getUrl builds the directions request from the two points and FetchUrl receives it
        // together with the map; nothing happens without an activity or a map.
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

        // Missing values become 0.0, so a user without a stored location starts from (0, 0); an
        // order latitude of "24.7" parses to 24.7, while an empty or non-numeric string gives 0.0.
        // The answer reaches the duration observer in initViewsModel, which starts the countdown.
        var from = LatLng(
            user?.latLocation ?: 0.0,
            user?.longLocation ?: 0.0
        )

        var to = LatLng(
            myCurrentOrder?.latitude?.toDoubleOrNull() ?: 0.0,
            myCurrentOrder?.longitude?.toDoubleOrNull() ?: 0.0
        )

        if (activity != null) {
            var url = LocationUtil.prepareUrl(activity as Context, from, to)

            viewModel?.getDurationObservable(url)
        }
    }




    override fun onStart() {
        super.onStart()
        // Clicking the current-location card from code reuses its listener, so each start moves
        // the camera to userLocation when one is known; hasOrder then reloads the order state.
        requireView().findViewById<CardView>(R.id.currentLocation).performClick()
        hasOrder()

    }

    /**
     * Asks the view model for the provider's order, answered in the hasOrdersMutableLiveData
     * observer, and refreshes the drawer data when the host is HomeActivity.
     */
    internal fun hasOrder() {
        viewModel.hasOrders()
        if (activity != null && activity is HomeActivity){
            (activity as HomeActivity).getSideData()
        }
    }

    private fun orderProcess() {

        // The previous route polyline is held statically in LocationUtil and is removed first, so
        // a route from an earlier state does not stay on the map.
        val lastPolyline = LocationUtil.shortestPathPolyline
        lastPolyline?.remove()

        // Status checks are case-insensitive and a null status matches no branch. Orders of type
        // FINISHED only react to SERVICE_PROVIDED, which opens the bill dialog once.
        if (myCurrentOrder?.type != "FINISHED") {
            activity?.runOnUiThread {
                OrderProcessRunnable(this@HomeFragment).run()
            }
            // Prefers the Google Maps app with a geo URI that both centers on and queries the
            // order point, e.g. geo:24.7,46.6?q=24.7,46.6; when no activity resolves it,
            // openMapOptions is used instead.
            binding.roadToCustomer2?.setOnClickListener {
                if (activity != null) {
                    val gmmIntentUri = Uri.parse(
                        "geo:${myCurrentOrder?.latitude},${myCurrentOrder?.longitude}" +
                                "?q=${myCurrentOrder?.latitude},${myCurrentOrder?.longitude}"
                    )
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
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
            // RECEIVING_OFFERS shows only the new-order panel, draws the route from the provider's
            // stored location, fills the order details and places the customer marker.
            if (myCurrentOrder?.status.equals("RECEIVING_OFFERS", true)) {
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.VISIBLE
                binding.onWaySection.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.GONE
                val start = LatLng(user?.latLocation ?: 0.0, user?.longLocation ?: 0.0)
                val final = LatLng(
                    myCurrentOrder?.latitude?.toDoubleOrNull() ?: 0.0,
                    myCurrentOrder?.longitude?.toDoubleOrNull() ?: 0.0
                )
                drawLineLocation(start, final)
                initNewOrder()
                myCurrentOrder?.let { addCustomerMarker(it) }
            } else if (myCurrentOrder?.status.equals("SERVICE_PROVIDER_IS_ON_HIS_WAY", true)) {
                // The on-the-way stage refreshes the chat rooms so the chat button can find this
                // order's room, shows the on-the-way panel, draws the route and requests the
                // travel time that drives the countdown.
                getPublicRooms()
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.GONE
                binding.onWaySection.visibility = View.VISIBLE
                binding.newOrderNew.visibility = View.GONE
                binding.roadToCustomer.visibility = View.VISIBLE
                val start = LatLng(user?.latLocation ?: 0.0, user?.longLocation ?: 0.0)
                val final = LatLng(
                    myCurrentOrder?.latitude?.toDoubleOrNull() ?: 0.0,
                    myCurrentOrder?.longitude?.toDoubleOrNull() ?: 0.0
                )
                drawLineLocation(start, final)
                calcTimeByDirection()
                initOnTheWay()
                customerPickedMyOffer = true
            } else if (myCurrentOrder?.status.equals("SERVICE_STARTED", true)) {
                // Once the service starts, only the service-time panel stays visible and every
                // marker and route is cleared from the map.
                binding.roadToCustomer.visibility = View.GONE
                binding.helloSection.visibility = View.GONE
                binding.newOrderNew.visibility = View.GONE
                binding.onWaySection.visibility = View.GONE
                binding.serviceTimeSection.visibility = View.VISIBLE
                binding.newOrderNew.visibility = View.GONE
                initServiceStart()
                customerPickedMyOffer = false
                mMap?.clear()
            }
        } else {
            if (myCurrentOrder?.status.equals("SERVICE_PROVIDED", true)) {
                if (showOrNo) {
                    paidMoney()
                    customerPickedMyOffer = false
                    showOrNo = false
                }

                // Only the reference is dropped; the next initDescendingTimerForArrival call
                // creates a new runnable.
                runnableCodeForDescendingTimer = null
            }
        }
    }

    private fun initViewsModel() {
        // Every observer here is tied to viewLifecycleOwner, so it stops with the view and must be
        // registered after onCreateView. Validation errors arrive as Errors and are matched on the
        // exact order_id, global or bid text; an unmatched message gives the generic error toast,
        // and any result that is neither success nor validation error gives the network toast.
        viewModel.hasOrdersMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {

                    // has_location_set false sends the provider to UpdateProfileActivity, and the
                    // same response is still processed below.
                    if (it.data?.order?.has_location_set == false) {
                        activity?.let {
                            it.startActivity(
                                Intent(
                                    it,
                                    UpdateProfileActivity::class.java
                                )
                            )
                        }
                    }

                    // The order goes into the companion's myCurrentOrder, orderProcess picks the
                    // panel from it, and the customer marker is placed.
                    if (it.data?.order != null) {
                        myCurrentOrder = it.data.order
                        orderProcess()
                        addCustomerMarker(myCurrentOrder!!)

                        // Example: a NOW order in SERVICE_STARTED sets the flag, while a SCHEDULED
                        // order or one still in RECEIVING_OFFERS leaves it as it was.
                        if (it.data.order.type != "SCHEDULED" && it.data.order.status != "RECEIVING_OFFERS")
                            customerPickedMyOffer = true

                    } else {
                        // No order: the hello panel returns, both sheets collapse, the route, map
                        // and start marker are cleared, and the pending offers list is requested.
                        // myCurrentOrder keeps its previous value in this case.
                        binding.helloSection.visibility = View.VISIBLE
                        binding.newOrderNew.visibility = View.GONE
                        binding.onWaySection.visibility = View.GONE
                        binding.serviceTimeSection.visibility = View.GONE
                        binding.roadToCustomer.visibility = View.GONE
                        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        LocationUtil.shortestPathPolyline?.remove()
                        mMap?.clear()
                        startMarker?.remove()
                        getOffersData()
                    }

                    // Hawk.get returns null for an absent key, which fails the == true test; the
                    // flag is cleared before the sheet opens, so it opens once.
                    if (Hawk.get<Boolean>("SHOW_ORDER_BOTTOM_SHEET") == true) {
                        Hawk.put("SHOW_ORDER_BOTTOM_SHEET", false)
                        initBottomSheet()
                    }

                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }

        viewModel.paidMoneyMutableLiveData.observe(viewLifecycleOwner, OrderReplayObserver(this))

        /**
         *endOrderRequest
         *
         */

        viewModel.endOrderMutableLiveData.observe(viewLifecycleOwner) { res ->

            when (res) {
                is Resource.Success -> {
                    // Only this exact result string counts as success: the returned order replaces
                    // the stored one for the bill dialog, the service timers stop and events are
                    // re-subscribed. Either way the arrival countdown stops and hasOrder runs, so
                    // a successful end requests the order twice.
                    if (res.data?.result == "order_has_been_ended_successfully") {
                        myCurrentOrder = res.data?.order
                        if (showOrNo) {
                            showOrNo = false
                            paidMoney()
                        }


                        timerHandler.removeCallbacksAndMessages(null)
                        binding.serviceTimeSection.visibility = View.GONE
                        mMap?.clear()
                        hasOrder()
                        initEvents()

                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                    descendingTimerHandler.removeCallbacksAndMessages(null)
                    runnableCodeForDescendingTimer = null
                    hasOrder()
                }
                is Resource.ValidationError -> {
                    val errors = res.error as Errors
                    // The missing-financial-account message gets the same invalid-request toast as
                    // the two order_id messages; each of those three reloads the order, the
                    // generic case does not.
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.global == "this_service_provider_does_not_have_a_finanical_account") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *sendNotificationArriveRequest
         *
         */
        viewModel.sendNotificationArriveMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {


                    // A successful arrival notice stops the arrival countdown and reloads the
                    // order state.
                    descendingTimerHandler.removeCallbacksAndMessages(null)
                    runnableCodeForDescendingTimer = null
                    hasOrder()

                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *getComplaintReasonsRequest
         *
         */
        viewModel.getComplaintReasonsMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The reason list fills the cancel sheet. Every validation error collapses
                    // that sheet, and the two order_id messages also reload the order.
                    initRecycler(it.data?.cancel_reasons)
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }

                        cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *suspendOrderRequest
         *
         */
        viewModel.suspendOrderMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The returned order id goes into the cancellation dialog; the sheet
                    // collapses, the map is cleared, the countdown stops and the order is
                    // reloaded.
                    val id = it.data?.order?.orderId
                    activity?.let { it1 ->
                        showOrderCanceledDialog(
                            it1,
                            requireView().findViewById<CoordinatorLayout>(R.id.mainContainer),
                            id
                        )
                    }
                    cancelSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    mMap?.clear()
                    // The only place that clears customerPickedMyOffer.
                    customerPickedMyOffer = false

                    descendingTimerHandler.removeCallbacksAndMessages(null)

                    runnableCodeForDescendingTimer = null

                    hasOrder()
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        var calcTimeByDirectionDisposable: Disposable? = null
        var totalDuration: Int? = null

        viewModel.getDurationObservableMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                calcTimeByDirectionDisposable?.dispose()
                // Sum of the leg durations of the first route, in seconds
                totalDuration = it.data?.routes?.firstOrNull()?.legs?.sumOf { leg -> leg.duration?.value ?: 0 } ?: 0
                // Example: two legs of 300 and 125 seconds give 425, which the countdown shows as
                // 00:07:05; a response with no routes gives 0 and 00:00:00. A failed request only
                // shows the network toast.
                initDescendingTimerForArrival(totalDuration)
            } else {
                context?.let {
                    showToast(
                        it,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
                calcTimeByDirectionDisposable?.dispose()
            }

        }


        /**
         *Update user data
         *
         */


        viewModel.userDataMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // The badge is capped at two digits: "150" shows 99 and "7" shows 7. A count of
                // zero leaves the badge as it was; clicking the notification icon hides it.
                val num = it.data?.user?.newNotifications?.toInt() ?: 0
                if (num > 0) {
                    binding.cardNotification.visibility = View.VISIBLE
                    val notificationNumberInt = it.data?.user?.newNotifications?.toInt() ?: 0
                    if (notificationNumberInt > 99) {
                        binding.notificationNumber.text = "99"
                    } else {
                        binding.notificationNumber.text = it.data?.user?.newNotifications
                    }
                }
            }

        }

        /**
         * createOfferRequest
         *
         */
        viewModel.createOfferMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Success closes the offer sheet and the new-order panel, then reloads the
                    // order.
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.your_offer_has_been_send),
                            ToastableType.Success
                        )
                    }
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.newOrderNew.visibility = View.GONE
                    hasOrder()

                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    // A bid below the minimum only shows its toast, so the order stays on screen
                    // for another bid; the other known errors reload the order.
                    if (errors.bid == "this_bid_is_less_than_the_minimum_allowed_bit") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.this_bid_is_less_than_the_minimum_allowed_bit)
                            )
                        }
                    } else if (errors.global == "offers_can_no_longer_be_made") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.offers_can_no_longer_be_made)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }

                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()

                    } else if (errors.global == "this_service_is_not_included_in_your_services_list") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.this_service_is_not_included_in_your_services_list)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         * refuseOrderRequest
         *
         */
        viewModel.refuseOrderMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {


                    // A refusal collapses the sheet, clears the map and hides the new-order panel
                    // before reloading.
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                    mMap?.clear()


                    binding.newOrderNew.visibility = View.GONE

                    hasOrder()
                }
                is Resource.ValidationError -> {
                    val errors = it.error as Errors
                    if (errors.order_id == "The selected request is invalid.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else if (errors.order_id == "The request field is required.") {
                        context?.let {
                            showToast(
                                it,
                                resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        hasOrder()
                    } else {
                        context?.let {
                            showToast(it, resources.getString(R.string.someError))
                        }
                    }
                }
                else -> {
                    context?.let {
                        showToast(
                            it,
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                        )
                    }
                }
            }
        }
        /**
         *getSalonOffersRequest
         *
         */
        viewModel.getSalonOffersMutableLiveData.observe(viewLifecycleOwner, SalonOffersObserver(this))
    }

    private fun getOffersData() {
        // Always requests the first page of PENDING offers; the answer goes to
        // SalonOffersObserver.
        viewModel.getSalonOffers(Urls.host("https://salon-api.example/api/orders/service_provider_offers?page=1&status=PENDING"))
    }

    private fun initServiceStart() {
        // Entering SERVICE_STARTED clears the route and markers, and the finish button is bound
        // again each time this runs.
        mMap?.clear()
        // Passing null removes every pending callback and message on this handler, so no queued
        // timer tick runs once the service starts.
        timerHandler.removeCallbacksAndMessages(null)
        binding.finishService.setOnClickListener(FinishServiceClickListener(this))
    }

    private fun initOnTheWay() {
        binding.callCustomer2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a missing phone gives tel:null.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + myCurrentOrder?.customer?.phone)
                startActivity(intent)
            }
        })

        binding.chat?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // getThreads returns its list directly, so rooms is fresh before openMyRoom
                // searches it for this order's room.
                getPublicRooms()
                openMyRoom()
            }

        })

        binding.cancelOrder2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each click builds the cancel sheet again and reloads the reasons.
                initBottomSheetCancel()
            }
        })

        binding.sendNotification?.setOnClickListener(ArrivedClickListener(this))
    }

    internal fun endService() {
        // The result arrives in the endOrderMutableLiveData observer.
        viewModel.endOrder(myCurrentOrder?.order_id)
    }

    @SuppressLint("SetTextI18n")
    private fun paidMoney() {
        // The bill shows amounts exactly as the order carries them; nothing is computed here.
        // setCancelable(false) blocks back and outside touches, so the dialog closes only through
        // the listeners set below.
        mMap?.clear()
        val alertDialog = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_salon_bills, null)
        alertDialog?.setView(dialogView)
        val dialog = alertDialog?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)

        val cancel = dialogView.findViewById(R.id.profile_image6) as CircleImageView
        val orderId = dialogView.findViewById(R.id.order_id) as TextView
        val nameClient = dialogView.findViewById(R.id.nameClient) as TextView
        val payment_date = dialogView.findViewById(R.id.payment_date) as TextView
        val payment_amount = dialogView.findViewById(R.id.payment_amount) as TextView
        val cost = dialogView.findViewById(R.id.cost) as TextView
        val appPercentText = dialogView.findViewById(R.id.app_percent_text) as TextView
        val appPercent = dialogView.findViewById(R.id.app_percent) as TextView
        val vat_text = dialogView.findViewById(R.id.vat_text) as TextView
        val vat_amount = dialogView.findViewById(R.id.vat_amount) as TextView
        val confirm = dialogView.findViewById(R.id.confirm) as Button
        val paymentTaken = dialogView.findViewById(R.id.payment_amount_take) as EditText
        val totalMoneyCreditCard = dialogView.findViewById(R.id.total_money_credit_card) as TextView
        val tarix = dialogView.findViewById(R.id.textView81) as TextView
        payment_date.text = myCurrentOrder?.created_at_timestamp
        nameClient.text = myCurrentOrder?.customer?.name
        cancel.loadImage(myCurrentOrder?.customer?.image)
        cost.text =
            "${myCurrentOrder?.bid} ${resources.getString(R.string.SAR)}"
        payment_amount.text =
            "${myCurrentOrder?.payment_amount_due} ${resources.getString(R.string.SAR)}"
        appPercentText.text =
            "${resources.getString(R.string.app_percent)}(${myCurrentOrder?.app_percentage}%)"
        appPercent.text =
            "${myCurrentOrder?.service_fee} ${resources.getString(R.string.SAR)}"
        vat_text.text =
            "${resources.getString(R.string.vat)}(${myCurrentOrder?.vat}%)"

        vat_amount.text =
            "${myCurrentOrder?.vat_amount} ${resources.getString(R.string.SAR)}"

        orderId.text = "#${myCurrentOrder?.order_id}"

        // The received-amount field starts filled with the amount due.
        paymentTaken.setText(myCurrentOrder?.payment_amount_due)

        // For credit-card orders the editable amount and its label are hidden and a read-only line
        // states the amount received by card.
        if (myCurrentOrder?.payment_method == "credit_card") {
            totalMoneyCreditCard.visibility = View.VISIBLE
            paymentTaken.visibility = View.INVISIBLE
            tarix.visibility = View.INVISIBLE
            totalMoneyCreditCard.text =
                "${getString(R.string.theAmountReceivedFromTheCustomerCreditCard)} \n${myCurrentOrder?.payment_amount_due} ${
                    resources.getString(
                        R.string.SAR
                    )
                }"
        }
        // The Ref holder hands PaidMoneyClickListener the dialog in a mutable cell.
        confirm.setOnClickListener(PaidMoneyClickListener(this, paymentTaken, confirm, dialogView, Ref.ObjectRef<AlertDialog?>().apply { element = dialog }))
        dialog?.setOnShowListener(PaidMoneyShowListener)
        dialog?.setOnKeyListener(PaidMoneyKeyListener)
        dialog?.show()
        binding.helloSection.visibility = View.VISIBLE
    }

    private fun getUserData() {
        viewModel.getUserData()
    }

    // Fills the new-order views: client details, order info, payment and the services list.
    private fun initNewOrder() {

        binding.details.setOnClickListener { initBottomSheet() }

        binding.nameClient.text = myCurrentOrder?.customer?.name

        binding.ratingClient.rating = myCurrentOrder?.customer?.rating?.toFloat() ?: 0f

        binding.profileClientImage.loadImage(myCurrentOrder?.customer?.image)
        binding.profileClientImageDetails.loadImage(myCurrentOrder?.customer?.image)
        binding.nameClientDetails.text = myCurrentOrder?.customer?.name
        binding.orderNumber.text = "#${myCurrentOrder?.order_id}"

        // NOW orders show their creation timestamp; every other type shows time_ago.
        if (myCurrentOrder?.type == "NOW") {
            binding.typeDetails.text = resources.getString(R.string.now)
            binding.dateDetails.text = myCurrentOrder?.created_at_timestamp
        } else {
            binding.typeDetails.text = resources.getString(R.string.scheduled)
            binding.dateDetails.text = myCurrentOrder?.time_ago
        }
        var service: ArrayList<String?> = ArrayList()

        // Service names are de-duplicated and joined with joinToString's default ", " separator:
        // Hair, Nails, Hair gives "Hair, Nails". With no services the previous text stays.
        myCurrentOrder?.services?.forEach {
            service.add(it.name)
        }

        if (service.isNotEmpty())
            binding.service.text = service.distinct().joinToString { it.toString() }
        binding.pin.text = myCurrentOrder?.address
        binding.customerNotes.text = myCurrentOrder?.customer_notes

        // Only cash shows the money2 icon; any other method shows the other icon and the
        // customer's id_card.
        if (myCurrentOrder?.payment_method == "cash") {
            binding.paymentImage.loadResourceImage(R.drawable.money2)
            binding.numberCard.visibility = View.GONE

        } else {
            binding.paymentImage.loadResourceImage(R.drawable.money)
            binding.numberCard.visibility = View.VISIBLE

            binding.numberCard.text = myCurrentOrder?.customer?.id_card
        }

        binding.paymentType.text =
            if (myCurrentOrder?.payment_method == "credit_card") getString(R.string.credit_card) else getString(
                R.string.cash
            )

        // Only credit_card shows the payment type text and list; any other method, null included,
        // shows the cash label instead.
        if (myCurrentOrder?.payment_method == "credit_card") {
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
                val uri = Uri.parse("geo:$location?q=$location")


                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")

                if (intent.resolveActivity(activity!!.packageManager) != null) {
                    startActivity(intent)
                } else {
                    // Fall back to other map options if Google Maps isn't installed
                    openMapOptions(myCurrentOrder?.latitude, myCurrentOrder?.longitude, activity!!)
                }
            }
        }

        // With the fragment detached there is no adapter and the services list stays empty.
        val mAdapter: RecyclerView.Adapter<*>? =
            if (activity != null) ServicesAdapter(myCurrentOrder?.services, activity!!) else null
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView2.layoutManager = mLayoutManager
        binding.recyclerView2.itemAnimator = DefaultItemAnimator()
        binding.recyclerView2.adapter = mAdapter
    }

    private fun initPaidView(order_id: String?) {
        // Builds the offer price dialog and stores it in alertDialog. Totals follow the typed
        // price: service fee = app_percentage × price / 100, VAT = vat × (fee + price) / 100,
        // total rounded up. Example: price 100 with a 10% fee and 15% VAT gives 10.00, 16.50 and
        // ceil(126.5) = 127.0.
        val builder = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_send_the_offer_price, null)
        builder?.setView(dialogView)
        alertDialog = builder?.create()
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setCancelable(false)

        val appPercentText = dialogView.findViewById<TextView>(R.id.app_percent_text)
        val appPercent = dialogView.findViewById<TextView>(R.id.app_percent)
        val vat = dialogView.findViewById<TextView>(R.id.vat)
        val vatText = dialogView.findViewById<TextView>(R.id.vat_text)
        val allPrice = dialogView.findViewById<TextView>(R.id.all_price)
        val price = dialogView.findViewById<EditText>(R.id.price)
        val priceUI = dialogView.findViewById<TextView>(R.id.price1)

        with(price) {
            hint = "${myCurrentOrder?.min_bid} ${resources.getString(R.string.SAR)}"
        }

        vatText.text = "${resources.getString(R.string.adedTax)}(${myCurrentOrder?.vat?.toFloat()}%)"
        appPercentText.text = "${resources.getString(R.string.serviceFee)}(${myCurrentOrder?.app_percentage?.toFloat()}%)"

        var appPercentValue = 0.0f
        var vatValue = 0.0f
        var allPriceValue = 0.0f

        // debounce delivers on a computation scheduler, so observeOn moves each update back to the
        // main thread before the views change.
        price.textChangeEvents()
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // priceUI echoes the raw typed text, while the computed fields use the parsed
                // value.
                priceUI.text = "${price.text} ${resources.getString(R.string.SAR)}"


                // An empty field counts as 0; otherwise the trimmed text goes through
                // arabicToDecimal, and text that still is not a number also counts as 0.
                val priceValue = if (it.text.isNullOrEmpty()) {
                    0.0f
                } else {
                    arabicToDecimal(it.text.trim().toString()).toFloatOrNull() ?: 0.0f
                }

                appPercentValue =
                    (myCurrentOrder?.app_percentage?.toFloat() ?: 0.0f) * priceValue / 100

                appPercent.text =
                    "${String.format(Locale.ENGLISH, "%.2f", appPercentValue)} ${resources.getString(R.string.SAR)}"

                vatValue =
                    ((myCurrentOrder?.vat?.toFloat() ?: 0.0f) * (appPercentValue + priceValue)).div(
                        100
                    )

                vat.text =
                    "${String.format(Locale.ENGLISH, "%.2f", vatValue)} ${resources.getString(R.string.SAR)}"

                allPriceValue =
                    ceil((appPercentValue + vatValue + priceValue).toDouble()).toFloat()
                allPrice.text =
                    "$allPriceValue ${resources.getString(R.string.SAR)}"
            }
        price.onDone {
            activity?.hideKeyboard()
        }

        val txtMinimum: TextView = dialogView.findViewById(R.id.minimum)

        // The minimum bid appears both as the input hint and in this label.
        txtMinimum.text =
            "${myCurrentOrder?.min_bid} ${resources.getString(R.string.SAR)}"

        val btnConfirm: Button = dialogView.findViewById(R.id.confirm)
        // Checks the price, asks for confirmation, then sends the offer and closes the dialog.
        btnConfirm.setOnClickListener(SendOfferClickListener(this, Ref.ObjectRef<EditText?>().apply { element = price }, dialogView, order_id.orEmpty()))


        // On show the dialog is revealed from the fragment view. The key listener consumes both
        // down and up of the back key and runs the closing reveal only on up, so back never
        // reaches the default cancel path.
        alertDialog?.setOnShowListener {
            activity?.apply {
                revealShow(this, view, dialogView, true, null)
            }
        }

        alertDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) activity?.apply {
                        revealShow(
                            this,
                            view,
                            dialogView,
                            false,
                            alertDialog
                        )
                    }
                    return true
                }
                return false
            }
        })
        alertDialog?.show()
    }


    /**
     * The dialog reveals from myNotification and closes itself after 7000 ms unless dismissed
     * first, because dismissal removes the pending runnable. A BadTokenException on show means the
     * window is gone and is ignored. The arrival countdown is stopped as well.
     */
    private fun showOfferAccept() {

        val builder = activity?.let { AlertDialog.Builder(it, R.style.MyAlertDialogStyle) }

        val inflater = activity?.layoutInflater

        val dialogView = inflater?.inflate(R.layout.dialog_accept_offer, null)
        builder?.setView(dialogView)
        val dialog = builder?.create()
        dialog?.apply {
            setCancelable(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialogView?.apply {
            findViewById<ImageView?>(R.id.cancel)?.setOnClickListener {
                activity?.apply {
                    revealShow(
                        this,
                        binding.myNotification,
                        dialogView,
                        false,
                        dialog
                    )
                }
            }


        }
        dialog?.setOnShowListener {
            val container = view?.findViewById<CoordinatorLayout?>(R.id.mainContainer)
            if (container != null) {
                activity?.apply {
                    revealShow(
                        this,
                        binding.myNotification,
                        dialogView!!,
                        true,
                        null
                    )
                }
            }
        }

        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialogInterface: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) activity?.apply {
                        revealShow(
                            this,
                            binding.myNotification,
                            dialogView!!,
                            false,
                            dialog
                        )
                    }
                    return true
                }
                return false
            }
        })

        // Handler() takes the calling thread's looper; this method runs from an event handler that
        // observes on the main thread.
        val handler = Handler()
        val runnable = Runnable {
            kotlin.run {
                activity?.apply {

                    revealShow(
                        activity as Activity,
                        binding.myNotification,
                        dialogView!!,
                        false,
                        dialog
                    )
                }
            }
        }

        try {
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            // the activity's window is no longer valid
        }


        handler.postDelayed(runnable, 7000)
        dialog?.setOnDismissListener {
            handler.removeCallbacks(runnable)
        }
        descendingTimerHandler.removeCallbacksAndMessages(null)
        runnableCodeForDescendingTimer = null
    }


    internal fun createOffer(order_id: String, bid: String) {
        viewModel.createOffer(order_id, bid)

    }


    internal fun refuseOrder(order_id: String?) {
        viewModel.refuseOrder(order_id.orEmpty())
    }

	/**
	 * Splits seconds into hours, minutes and seconds. Examples: 45 gives 00:00:45, 425 gives
	 * 00:07:05, 3725 gives 01:02:05. A null duration returns before the text changes.
	 */
	private fun initDescendingTimerForArrival(_timeLeft : Int?)
	{
		val seconds : Int
		val minutes : Int
		val hours : Int
		if (_timeLeft == null) return

		if(_timeLeft < 60)
		{
			seconds = _timeLeft
			minutes = 0
			hours = 0
		}
		else if (_timeLeft < 60 * 60)
		{
			seconds = _timeLeft % 60
			minutes = _timeLeft / 60
			hours = 0
		}
		else
		{
			seconds = _timeLeft % 60
			minutes = (_timeLeft % (60 * 60)) / 60
			hours = _timeLeft / (60 * 60)
		}

		// Shown as HH:mm:ss with the digits converted to Western numerals
		binding.timeExpected.text =
			arabicToDecimal("%02d".format(hours) + ":" + "%02d".format(minutes) + ":" + "%02d".format(seconds))

		// The runnable is reused across calls, and clearing the handler before posting keeps a
		// single tick pending, the first one a second from now.
		if (runnableCodeForDescendingTimer == null)
		{
			runnableCodeForDescendingTimer = DescendingTimerRunnable(this)
		}
		descendingTimerHandler.removeCallbacksAndMessages(null)
		descendingTimerHandler.postDelayed(runnableCodeForDescendingTimer!!, 1000)
	}

	// Animates the marker from its current position to the final one
	private fun moveMarker(myMarker: Marker, finalPosition: LatLng) {

		// Start time, a 3000 ms duration, the interpolator and both positions go to
		// MarkerMoveRunnable, with hideMarker starting false.
		val startPosition: LatLng = myMarker.position
		val handler = Handler()

		val start = SystemClock.uptimeMillis()
		val interpolator = AccelerateDecelerateInterpolator()
		val durationInMs = 3000.0f

		val hideMarker = Ref.BooleanRef()
		hideMarker.element = false

		val ref = Ref.ObjectRef<Runnable?>().apply {
			val r = MarkerMoveRunnable(
				start,
				durationInMs,
				interpolator,
				startPosition,
				finalPosition,
				myMarker,
				this,
				handler,
				hideMarker
			)
			element = r
		}
		// The ref cell is filled inside apply before this post, so MarkerMoveCompletionRunnable
		// never finds it empty.
		handler.post(MarkerMoveCompletionRunnable(ref))
	}


	private fun initViews() {
		binding.textView102.setOnClickListener(CollapseSheetListener)
		binding.declineButton.setOnClickListener(DeclineClickListener(this))



        // Acts only with a known userLocation; onStart also triggers this listener from code.
        requireView().findViewById<CardView>(R.id.currentLocation).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (userLocation != null) {
                        moveCameraToLocation(userLocation!!)
                    }
                }
            }
        )

        // This replaces the listener set in onViewCreated on the same id; it acts only when hosted
        // by HomeActivity and refreshes the drawer data before opening it.
        requireView().findViewById<LinearLayout>(R.id.linearLayout25).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (activity != null && activity is HomeActivity) {
                        (activity as HomeActivity).getSideData()
                        (activity as HomeActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(
                            GravityCompat.START
                        )
                    }
                }
            }
        )

        requireView().findViewById<ImageView>(R.id.my_notification).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (activity != null) {
                        activity!!.startActivity(
                            Intent(
                                activity,
                                NotificationsActivity::class.java
                            )
                        )
                    }

					// The local count and badge are reset at once, without waiting for the next
					// user data refresh.
					user?.newNotifications = "0"
					binding.cardNotification.visibility = View.GONE
                }
            }
        )

    }

    private fun stopLocationService() {
        // Marks the stored user offline and saves it before stopping LocationService, removing
        // notification 0 and disconnecting the socket; activity!! in the removal requires an
        // attached fragment.
        user?.online = "0"
        saveUser(user)
        if (activity != null)
            activity!!.stopService(Intent(activity, LocationService::class.java))
        NotificationUtil.remove(activity!!, 0)

        Socket.staticDisconnect()
    }


    override fun onPause() {
        super.onPause()
        // Pausing forwards to the map and stops the countdown; onResume restarts it through
        // calcTimeByDirection.
        if (mMapView != null)
            mMapView!!.onPause()

		descendingTimerHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
		// Every subscription field is disposed, then the chat subscriptions, then the map is
		// destroyed. descendingTimerHandler lives in the companion, so clearing it here stops a
		// countdown started by any instance.
		if (statusDisposable != null)
		{
			statusDisposable!!.dispose()
		}
		if (createDisposable != null)
		{
			createDisposable!!.dispose()
		}
		if (updateDisposable != null)
		{
			updateDisposable!!.dispose()
		}
		if (cancelDisposable != null)
		{
			cancelDisposable!!.dispose()
		}
		if (SerivceFinishedDisposable != null)
		{
			SerivceFinishedDisposable!!.dispose()
		}
		if (orderHasBeenCancelledByAdminDisposable != null)
		{
			orderHasBeenCancelledByAdminDisposable!!.dispose()
		}
		if (changeLocationDisposable != null)
		{
			changeLocationDisposable!!.dispose()
		}
		if (ComplaintHasArisenDisposable != null)
		{
			ComplaintHasArisenDisposable!!.dispose()
		}
		if (updateScreenDisposable != null)
		{
			updateScreenDisposable!!.dispose()
		}
		if (getBillDisposable != null)
		{
			getBillDisposable!!.dispose()
		}
		if (ratingsDisposable != null)
		{
			ratingsDisposable!!.dispose()
		}
		if (customerPaidDisposable != null)
		{
			customerPaidDisposable!!.dispose()
		}
		if (userDisposable != null)
		{
			userDisposable!!.dispose()
		}
		if (provider_start_orderDisposable != null)
		{
			provider_start_orderDisposable!!.dispose()
		}
		if (event_order_was_canceled_disposable != null)
		{
			event_order_was_canceled_disposable!!.dispose()
		}
		acceptOfferDisposable?.dispose()
		logged_in_via_another_device?.dispose()
		disconnect_socket?.dispose()
		disposableList.dispose()

		if (mMapView != null)
			mMapView!!.onDestroy()

		descendingTimerHandler.removeCallbacksAndMessages(null)

		super.onDestroy()
    }

    override fun onDestroyView() {
        // binding is kept, so views stay reachable through it after this point, while calls
        // through the nulled mMap and sheet fields become no-ops.
        mMap = null
        sheetBehavior = null
        cancelSheetBehavior = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mMapView != null)
            mMapView!!.onLowMemory()
    }


    private fun authWithFirebase() {
        try {

            // Chat data sits under the root path app; public rooms may be created and last 24
            // hours (1440 minutes), without push notifications. Setup errors are printed and login
            // still goes ahead.
            val config = Configuration.Builder()
                .firebaseRootPath("app")
                .publicRoomCreationEnabled(true)
                .pushNotificationSound("default")
                .pushNotificationsForPublicChatRoomsEnabled(false)
                .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))
                .build()

            // Perform the setup
            ChatSDK.initialize(this.context, config, FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)

            // Activate all the required modules
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Authenticate with the chat service
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            // Three login paths: a session already authenticated only sets the name and reads
            // rooms; stored credentials are re-authenticated, falling back to startAuth on
            // failure; otherwise a fresh login starts.
            ChatSDK.core().currentUserModel().setName(user?.name)
            getPublicRooms()
        } else if (ChatSDK.auth().isAuthenticated) {
            disposableList.add(
                ChatSDK.auth()
                    .authenticate()
                    .subscribe({
                        ChatSDK.core().currentUserModel().setName(this.user?.name)
                        getPublicRooms()
                    }, {
                        startAuth()

                    })
            )
        } else {
            startAuth()
        }
    }

    private fun startAuth() {
        // The chat username is the user id with a fixed domain appended; a null user yields the
        // text null in its place. The display name goes into the account metadata.
        val details =
            AccountDetails.username(user?.userId.toString() + "@users.example", "<CHAT_PASSWORD>")
        details.setMetaValue("name", user?.name)
        authenticateWithDetails(details)

    }

    private fun authenticateWithDetails(details: AccountDetails?) {
        // A call arriving while a login is in flight is dropped rather than queued.
        if (authenticating) {
            return
        }
        authenticating = true

        disposableList.add(
            ChatSDK.auth()
                .authenticate(details)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { authenticating = false }
                .subscribe({
                    ChatSDK.core().currentUserModel().setName(this.user?.name)
                    getPublicRooms()

                }, { throwable ->
                    try {
                        // An unknown user is registered with the same details instead
                        if ((throwable as FirebaseAuthInvalidUserException).errorCode == "ERROR_USER_NOT_FOUND") {
                            details?.type = AccountDetails.Type.Register
                            // Only a FirebaseAuthInvalidUserException with ERROR_USER_NOT_FOUND
                            // switches to registration. The flag is cleared by hand because
                            // doFinally runs only after this handler returns, and the guard would
                            // otherwise reject the retry.
                            authenticating = false
                            authenticateWithDetails(details)
                        }
                    } catch (e: ClassCastException) {
                        // Any other throwable fails the cast and is only logged here; every error
                        // is still passed to ChatSDK.logError.
                        Log.e("ClassCastException", "in authenticateWithDetails method in MainFragment ")
                    }
                    ChatSDK.logError(throwable)
                })
        )
    }

    private fun getPublicRooms() {

        // Reads the public threads ChatSDK knows at this moment.
        rooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }

    // Opens the chat room whose name matches the current order id, or tells the user there is none.
    private fun openMyRoom() {
        val rooms = rooms
        if (rooms != null) {
            for (thread in rooms) {
                if (thread.name == myCurrentOrder?.order_id) {
                    // The room and order ids are saved in Hawk before the chat opens, and the chat
                    // is started with the SDK's shared context rather than the fragment's.
                    Hawk.put("RoomId", thread.entityID)
                    Hawk.put("OrderId", myCurrentOrder?.order_id)
                    ChatSDK.ui().startChatActivityForID(ChatSDK.shared().context(), thread.entityID)
                    return
                }
            }
        }
        // Reached when rooms is null or no thread carries the order id.
        activity?.let {
            it.showToast(activity!!.resources.getString(R.string.you_can_not_start_message))
        }
    }

    private fun showCancelDialog() {

        // Built only while attached; both texts are fixed, the dialog cannot be cancelled, and a
        // BadTokenException on show is ignored.
        if (activity != null) {

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val view: View = layoutInflater.inflate(R.layout.dialog_cancel, null)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (alertDialog.window != null) {
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
            view.findViewById<ImageView>(R.id.cancel).setOnClickListener(CancelDialogClickListener(view, alertDialog, this))
            view.findViewById<TextView>(R.id.text1).text =
                resources.getString(R.string.sorry)
            view.findViewById<TextView>(R.id.text2).text =
                resources.getString(R.string.teacher_did_not_accept_order)
            alertDialog.setOnShowListener(CancelDialogShowListener(view, this))
            alertDialog.setOnKeyListener(CancelDialogKeyListener(view, alertDialog, this))
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }

            // Close the dialog automatically after 7 seconds
            val handler = Handler()
            val runnable = CancelDialogRevealRunnable(alertDialog, view, this)
            handler.postDelayed(runnable, 7000)

            // Removing the pending runnable on any dismiss keeps the timer from closing it again
            // when the user taps first.
            alertDialog.setOnDismissListener(CancelDismissListener(handler, runnable))
        }
    }

    private fun showAnotherOfferWasSelectedDialog() {

        // Same structure as showCancelDialog: only while attached, not cancellable, closed by the
        // button, the back key or a runnable posted for 7000 ms.
        if (activity != null) {

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)
            val view: View = layoutInflater.inflate(R.layout.dialog_sorry_offer, null)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (alertDialog.window != null) {
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
            view.findViewById<Button>(R.id.confirm).setOnClickListener(AnotherOfferClickListener(view, alertDialog, this))
            alertDialog.setOnShowListener(AnotherOfferShowListener(view, this))
            alertDialog.setOnKeyListener(AnotherOfferKeyListener(view, alertDialog, this))
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }

            // Close the dialog automatically after 7 seconds
            val handler = Handler()
            val runnable = AnotherOfferRevealRunnable(alertDialog, view, this)
            handler.postDelayed(runnable, 7000)

            // Ensures the dialog is closed once whether the button or the timer closes it.
            alertDialog.setOnDismissListener(AnotherOfferDismissListener(handler, runnable))
        }
    }

    private fun addCustomerMarker(currentOrder: OrderModel?) {
        // An order without both coordinates gets no marker.
        val latitude = currentOrder?.latitude?.toDoubleOrNull() ?: return
        val longitude = currentOrder.longitude?.toDoubleOrNull() ?: return
        val latLng = LatLng(latitude, longitude)

        val image = currentOrder.customer?.image
        // Marker drawing runs on the UI thread; a null customer image is passed as an empty
        // string.
        activity?.runOnUiThread(CustomerMarkerRunnable(this, image.orEmpty(), latLng))
    }

    /**
     * These public accessors let other components update the header views; each writes straight to
     * binding and needs the view to exist.
     */
    fun setOnlineStatus(online: Boolean) {
        binding.online2.isChecked = online
    }

    fun loadUserImage(image: String?) {
        binding.userImage2.loadImage(image)
    }

    fun setRatingBarValue(rating: Float) {
        binding.ratingBar2.rating = rating
    }

    fun setUserName(name: String?) {
        binding.userName2.text = name
    }

    fun setUserPhone(phone: String?) {
        binding.numberText2.text = phone
    }

    /**
     * Returns the switch itself, so callers can read or listen to it directly.
     */
    fun getOnlineToggle(): SwitchCompat {
        return binding.online2
    }

    private fun showSuccess() {
    }

    companion object {
        /**
         * Companion state is static, so it is shared by every HomeFragment instance and outlives
         * any single view; onDestroyView clears the map and the sheet behaviors.
         */
        var sheetBehavior: BottomSheetBehavior<View>? = null
        var cancelSheetBehavior: BottomSheetBehavior<View>? = null
        /**
         * Null means initDescendingTimerForArrival creates a new DescendingTimerRunnable on its
         * next call.
         */
        var runnableCodeForDescendingTimer: Runnable? = null
        /**
         * Bound to the main looper, so its ticks run on the UI thread whichever thread posts them.
         */
        @JvmField
        val descendingTimerHandler: Handler = Handler(Looper.getMainLooper())
        @JvmField
        var mMap: GoogleMap? = null
        /**
         * Holds the order from the latest hasOrder response that carried one; it is not reset when
         * a later response has no order.
         */
        var myCurrentOrder: OrderModel? = null

        fun clearAllMarkers() {
            // GoogleMap.clear removes every marker, polyline and other overlay, not only markers.
            mMap?.clear()
        }

        fun stopDescendingTimer() {
            // Stops the countdown without dropping runnableCodeForDescendingTimer, so the next
            // start reuses it.
            descendingTimerHandler.removeCallbacksAndMessages(null)
        }
    }
}
