package com.norsaria.glamour.features.main.homeClient

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import co.alvolin.core.dao.Thread
import co.alvolin.core.utils.DisposableList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.CouponsResult
import com.norsaria.glamour.data.network.pojo.order.MoveResponse
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.pojo.order.RatingOption
import com.norsaria.glamour.data.network.services.SocketClient
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.SelectedServicesAdapter
import com.norsaria.glamour.features.main.homeClient.adapter.CardClientAdapter
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showRegisterDialog
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.Disposable

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class MainFragment : BaseFragment(){

     /**
      * Companion fields belong to the class, not the instance: every MainFragment shares them, and
      * they keep their values when the fragment is recreated.
      */
     companion object {
         internal var mMap: GoogleMap? = null
         private var customerOfferPicked = false
         private var pickedOfferCanceled = false
         private var sheetBehavior: BottomSheetBehavior<View>? = null
         private var sheetBehavior2: BottomSheetBehavior<View>? = null
         private var myCurrentOrder: OrderModel? = null
         private var rooms: List<Thread>? = null
         private var authenticating: Boolean = false
         private var runnableCodeForDescendingTimer: Runnable? = null
         private var blackCenteredPoint: ImageView? = null
         private var disposableList: DisposableList = DisposableList()
     }

     var a: Int = 0
     private var customerPickedMyOffer: Boolean = false
     var duration: Int? = null
     private var ratingAlertDialog: AlertDialog? = null
     private lateinit var offersAdapter: CardClientAdapter
     private var mSocket: SocketClient? = null
     private var teacherIsHere = false
     private var comingTeacherCurrentLocation: LatLng? = null
     private lateinit var binding: FragmentMainBinding
     private var mMarkers: MutableList<Marker> = mutableListOf()
     private var teachers: MutableList<MoveResponse> = mutableListOf()
     private var waitForOffersTimer: CountDownTimer? = null
     private var rating_option_id: String? = null
     private lateinit var categoriesAdapter: CategoriesAdapter
     private lateinit var categoriesServiceAdapter: CategoryServicesAdapter
     private lateinit var selectedServicesAdapter: SelectedServicesAdapter
     private lateinit var categoriesLayoutManager: LinearLayoutManager
     private lateinit var smoothScroller: LinearSmoothScroller
     /**
      * Read once, when the fragment is constructed, from the JSON stored under "CurrentLocation".
      * Later writes to that key do not update this field.
      */
     private var userLocation: LatLng? =
         Gson().fromJson(Hawk.get("CurrentLocation", ""), LatLng::class.java)
     private var mMarker: Marker? = null
     private var startMarker: Marker? = null
     private var startLocation = false
     private var firstCurrentLocation = true
     private var mMapView: MapView? = null
     var time_schedule: String = ""
     var date_schedule: String = ""
     private var showOrNo: Int? = null
     private var ComplaintHasArisenDisposable: Disposable? = null
     private var OrderCancelDisposable: Disposable? = null
     private var PaidSuccessfullyDisposable: Disposable? = null
     private var coupons: MutableList<CouponsResult.Data.Coupon> = mutableListOf()
     private var ratingOptions: MutableList<RatingOption> = mutableListOf()
     private var centeredLocation: LatLng? = null
     /**
      * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
      */
     private val timerHandler: Handler = Handler()
     private val descendingTimerHandler: Handler = Handler()
     private var watingOffersDialogs: List<Any>? = null
     var user: User? = null

     var mNetworkStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
         override fun onReceive(context: Context?, intent: Intent?) {
         }
     }
     private var SerivceFinishedDisposable: Disposable? = null
     var alertDialog: AlertDialog? = null
     private var updateScreenDisposable: Disposable? = null
     private var provider_start_orderDisposable: Disposable? = null
     private var provider_end_orderDisposable: Disposable? = null
     private var no_provider_in_your_placeDisposable: Disposable? = null
     private var logged_in_via_another_device: Disposable? = null
     private var event_order_was_canceled_disposable: Disposable? = null
     private var startProviderServiceFirstTime = true
     private var dialogLodingView: View? = null
     private var dialogLodingAlert: AlertDialog? = null

     private val viewModel by viewModels<MainViewModel> { viewModelFactory }

     /**
      * Registered as a property initializer so it exists before the fragment is created; launchers
      * must be registered before the fragment is started. If the permission is denied, the app
      * details settings page opens so the user can grant it by hand.
      */
     private val locationPermission: ActivityResultLauncher<String> =
         registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
             if (isGranted) {
                 initMap()
             } else {
                 startInstalledAppDetailsActivity()
             }

         }

     private var lastPosition: Int? = 0

     fun startApp() {
         // Throws if the fragment is not attached. It is reached from onViewCreated and from the
         // welcome dialog callback.
         if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
             != PackageManager.PERMISSION_GRANTED
         ) {
             locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
         } else {
             // runOnUiThread runs the block at once when already on the UI thread; otherwise it is
             // posted there.
             activity?.runOnUiThread {
                 initMap()
             }
         }
     }

     @SuppressLint("InlinedApi")
     fun startInstalledAppDetailsActivity() {
         val i = Intent(
             Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
             Uri.fromParts("package", activity?.packageName, null)
         )
         // The settings screen is started in its own task.
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         startActivity(i)
     }

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View? {

         // Not attached to the container here; the fragment manager attaches the returned root.
         binding = FragmentMainBinding.inflate(inflater, container, false)
         binding.mainViewModel = viewModel
         return binding.root
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // Kept in the companion so it can be reached without an instance.
         blackCenteredPoint = binding.blackCenteredPoint

         user = getUser()

         initBottomSheet()

         if (activity != null) {
             // Skipped when the fragment has no activity; the other init steps still run.
             initRecycler()
         }

         initViews()
         initViewModel()
         initEvents()
         // The welcome dialog is shown only once; the map starts after it is dismissed
         val needToShowTheFirstTimeAlertDialog =
             Hawk.get("need_to_open_welcome_first_time_dialog", false)
         if (needToShowTheFirstTimeAlertDialog) {
             activity?.let {
                 showRegisterDialog(
                     it, binding.textView30, 1
                 ) { view, dialogView, _, alertDialog ->
                     activity?.revealShow(view, dialogView, false, alertDialog)
                     startApp()
                 }
             }
             // Cleared as soon as the dialog is shown, not on dismissal. If the dialog is never
             // dismissed, the next launch skips it and calls startApp directly.
             Hawk.put("need_to_open_welcome_first_time_dialog", false)
         } else {
             startApp()
         }
         // Runs without waiting for the location permission or the welcome dialog.
         authWithFirebase()
     }

     override fun onStop() {
         // Cleared on every stop so that a value from before the stop is not carried into the next
         // start.
         duration = null
         super.onStop()
     }


 }
