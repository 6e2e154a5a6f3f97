package com.norsaria.glamour.features.main.homeSalon

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.alvolin.core.utils.DisposableList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.features.main.homeSalon.adapter.SuspendOrderAdapter
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showBackgroundPermissionDialog
import com.norsaria.glamour.utils.showRegisterDialog
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.Disposable

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    private var mMapView: MapView? = null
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
    private var rooms: List<co.alvolin.core.dao.Thread>? = null
    private var authenticating = false
    private var location: LatLng? = null
    private var studentPickedMyOffer = false
    private var mMarkers: MutableList<Marker> = ArrayList()
    private var firstCurrentLocation: Boolean = true
    /**
     * Nullable because no location may have been stored under this key yet.
     */
    private var userLocation: LatLng? =
        Gson().fromJson(Hawk.get("CurrentLocation", ""), LatLng::class.java)
    private var startProviderServiceFirstTime = true
    private var showOrNo = true
    private val timerHandler = Handler()
    private var neededDrawShortestPath: Boolean = true
    var user: User? = null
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
    private val locationPermissionBackgroundLocation =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                // Also true for an empty result map, so every requested permission must come back
                // granted or none be reported for the map to start.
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
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.homeViewModel = viewModel
        return binding.root
    }

    private fun startApp() {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val backgroundLocationPermission = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        // On API 29 background location has to be requested together with a foreground permission,
        // so an explaining dialog comes first and launches both in one request.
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
            // Reached when the permission this API level needs is already held, including API 29
            // with background location granted.
            activity?.runOnUiThread {
                initMap()
            }
        }
    }

    private fun startInstalledAppDetailsActivity() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity?.packageName, null)
            // Needed to start the settings screen as its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, because the background dialog anchors on a bound view.
        startApp()
        user = getUser()
        // The token is kept in its own key and attached to the user loaded from storage.
        user?.token = Hawk.get("Token", "")
        binding.linearLayout25.setOnClickListener {
            // Open the navigation drawer.
            activity?.let {
                // Returns quietly when the host activity has no drawer.
                val drawer: DrawerLayout = it.findViewById(R.id.drawer_layout) ?: return@setOnClickListener
                drawer.openDrawer(GravityCompat.START)
            }

        }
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
            // Cleared right after showing, so the welcome dialog appears once per stored flag.
            Hawk.put("need_to_open_welcome_first_time_dialog", false)
        }
        initViews()
        initEvents()
        initViewsModel()
        authWithFirebase()
    }

    fun initBottomSheetCancel() {
        // Same pattern as initBottomSheet but for the cancel panel; the behavior is stored in the
        // companion object.
        sheetBehavior2 = BottomSheetBehavior.from<View>(binding.cancelOrder)
        sheetBehavior2?.isFitToContents = true
        sheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior2?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Reasons are requested each time the cancel sheet is set up.
        viewModel.getComplaintReasons()
        binding.cancelSuspend.setOnClickListener { }
    }


    var data: List<ComplaintReason> = ArrayList()
    private fun initRecycler(data: List<ComplaintReason>) {
        // Reason ids are compared as strings, so an empty value means nothing is selected.
        var selectedReasonId = ""
        var previousReasonId = ""
        // Null when the fragment has no activity, leaving the list without an adapter.
        val adapter = activity?.let { currentActivity ->
            SuspendOrderAdapter(data, currentActivity) { reason_id ->
                // Tapping the selected reason again clears the selection
                previousReasonId = selectedReasonId
                // Toggle: selecting "3" sets "3"; tapping "3" again compares equal to the previous
                // id and clears it to "".
                selectedReasonId = if (previousReasonId == reason_id) "" else reason_id
                // Exactly one reason is flagged at a time, or none after a clear.
                data.forEach {
                    it.isSelected = it.id.toString() == selectedReasonId
                }
                // The button becomes cancel once a reason is chosen and reverts to suspend when
                // the selection is cleared.
                binding.cancelSuspend.text = if (data.any{ it.isSelected}) getString(R.string.cancel) else getString(R.string.suspend)
            }
        }
        binding.recyclerCancel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerCancel.itemAnimator = DefaultItemAnimator()
        binding.recyclerCancel.adapter = adapter
    }
    fun initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from<View>(requireView().findViewById<RelativeLayout>(R.id.bottom_sheet))
        sheetBehavior?.isFitToContents = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.sendOfferButton2.setOnClickListener {
            // Passes a null id when no current order is held.
            initPaidView(myCurrentOrder?.order_id)
        }
        binding.declineButton2.setOnClickListener {
            // Only hides the paid layout; the order itself is not changed here.
            binding.layoutPaid.visibility = View.GONE
        }

    }

    var lastOpenned: Marker? = null
    private var startLocation = false
    private var endMarker: Marker? = null
    private var startMarker: Marker? = null
    var alertDialog: AlertDialog? = null
    private var disposableList: DisposableList = DisposableList()

    /**
     * Held statically, so these outlive any one fragment instance and are shared by every
     * HomeFragment.
     */
    companion object {
        private var mMap: GoogleMap? = null
        // Read by other screens through the class; null when there is no active order.
        var myCurrentOrder: OrderModel? = null
        private var runnableCodeForDescendingTimer: Runnable? = null
        private var sheetBehavior: BottomSheetBehavior<View>? = null
        private var sheetBehavior2: BottomSheetBehavior<View>? = null
        private val descendingTimerHandler = Handler()
    }
}
