/*
 * Runs the final registration screen for a salon or beauty-expert account. It rebuilds the stored
 * user from Hawk and fills the view model. It gates the address picker behind location permissions
 * and lets the user choose a profile image, an ID image and a certificate image. It also lets the
 * user check services across a category, sub-category and service tree. The categories adapter,
 * the services adapter and the selected-services cart all work on the category objects in
 * user.children, whose selected and provides flags they change in place. initViewModel must run
 * before initView, because initRecycler reads the user it loads. On submit, the checked services
 * are collected into the view model before postEnterInfo runs, and a successful result stores the
 * new session state and opens HomeActivity.
 */
package com.norsaria.glamour.features.account.register

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.Service
import com.norsaria.glamour.databinding.ActivityRegisterSalonBinding
import com.norsaria.glamour.di.module.GlideApp
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.SelectedServicesAdapter
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.utils.HawkUtil
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.showBackgroundPermissionDialog
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Needs viewModelFactory and the loading and toast helpers it uses to be in place before onCreate
 * runs.
 */
class RegisterSalonActivity : BaseActivity() {

    /**
     * Created lazily through viewModelFactory and scoped to this activity, so it survives
     * configuration changes along with its address, files and selected services.
     */
    internal val viewModel: RegisterSalonViewModel by viewModels { viewModelFactory }
    private var genders: List<String> = mutableListOf("male", "female")
    /**
     * Matched to the spinner labels by index in initView: position 0 sends "beautification_saloon"
     * and position 1 sends "beauty_expert".
     */
    private var userTypes: List<String> = mutableListOf("beautification_saloon", "beauty_expert")
    /**
     * Holds the localized labels for the user-type spinner, in the same order as userTypes; it is
     * filled in initView.
     */
    private var gendersText: List<String> = ArrayList()
    private var Text: List<String> = ArrayList()
    var userModelGender : String=""
    internal lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var user: User
    private lateinit var categoriesLayoutManager: LinearLayoutManager
    private lateinit var smoothScroller: LinearSmoothScroller
    private lateinit var categoriesServiceAdapter: CategoryServicesAdapter
    internal lateinit var binding:ActivityRegisterSalonBinding
    private lateinit var selectedServicesAdapter: SelectedServicesAdapter
    /**
     * The map point that the location dialog's OK button geocodes. This file reads it but never
     * assigns it, so it stays null until something outside this file sets it.
     */
    var centerLocation: LatLng? = null
    var lat: String? = null
    var lon: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener or observer below touches a view, and the
        // layout binds straight to the view model through registerSalonViewModel.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_register_salon)
        binding.registerSalonViewModel = viewModel
        App.setCurrentDisplayedActivity(this)
        // Submitting is only allowed once viewModel.address is non-empty, and only the location
        // dialog's OK handler sets it. bindSelectedServices has to run before postEnterInfo so the
        // request carries the current checkbox state.
        binding.login2.setOnClickListener {
            if (viewModel!!.address != ""){
                bindSelectedServices()

                viewModel.postEnterInfo()

            } else{
                showToast(this,resources.getString(R.string.Please_enter_your_location), ToastableType.Warning)
            }
        }
        binding.imageBack2.setOnClickListener{
            onBackPressed()
        }
        initViewModel()
        initView()
    }

    /**
     * Rebuilds viewModel.selectedServices from scratch by walking category, then sub-category,
     * then service, and keeping the ids whose provides flag is true. For example, services
     * A(true), B(false) and C(true) give [A, C]. Entries with a null id are skipped, and clearing
     * first means repeated submits never add duplicates.
     */
    private fun bindSelectedServices() {
        viewModel!!.selectedServices.clear()
        categoriesAdapter?.data?.forEach { category->
            category?.children?.forEach {
                it.services?.forEach {service ->
                  if (service.provides == true){
                      service.serviceId?.let { viewModel.selectedServices.add(it) }
                  }
                }
            }

        }
    }

    /**
     * Fills the view model from the stored user, then registers the observers, and only then
     * starts the bank and country loads. The name and email are copied only when they are
     * non-empty, so the view model's own defaults stay otherwise.
     */
    private fun initViewModel() {
        // Requires that an earlier step stored the user JSON under "USER". The parsed user also
        // feeds initRecycler later.
        val stringUser: String = Hawk.get("USER")
        user = Gson().fromJson(stringUser, User::class.java)
        if (!TextUtils.isEmpty(user.name)) {
            viewModel.name.set(user.name)
        }
        if (!TextUtils.isEmpty(user.email)) {
            viewModel.email.set(user.email)
        }
        viewModel.user?.phone = Hawk.get("PHONE", "")
        viewModel.user?.type = user.type

        // The notifier sends either the view id of the failing field or a negative code: -1 means
        // the email is malformed and -2 means the IBAN is invalid. Text fields get an inline error
        // plus focus, while spinners get a toast. Any other value does nothing.
        viewModel.errorNotifier.observe(this, Observer {
            when(it){
                R.id.name2 -> {
                    binding.name2.error = getString(R.string.required_field)
                    binding.name2.requestFocus()
                }
                R.id.email3 -> {
                    binding.email3.error = getString(R.string.required_field)
                    binding.email3.requestFocus()
                }
                -1 -> {
                    binding.email3.error = getString(R.string.invalid_email)
                    binding.email3.requestFocus()
                }
                R.id.nationality_spinner -> {
                    showToast(this,getString(R.string.please_choose_nationality), ToastableType.Error)
                }
                R.id.account_holder_name -> {
                    binding.accountHolderName.error = getString(R.string.required_field)
                    binding.accountHolderName.requestFocus()
                }
                R.id.iban -> {
                    binding.iban.error = getString(R.string.required_field)
                    binding.iban.requestFocus()
                }
                -2 -> {
                    binding.iban.error = getString(R.string.invalid_iban)
                    binding.iban.requestFocus()
                }
                R.id.account_number -> {
                    binding.accountNumber.error = getString(R.string.required_field)
                    binding.accountNumber.requestFocus()
                }
                R.id.banks_spinner3 -> {
                    showToast(this,getString(R.string.please_choose_bank), ToastableType.Error)
                }
                R.id.user_type_spinner -> {
                    showToast(this,getString(R.string.invalid_user_type), ToastableType.Error)
                }
            }
        })

        // Loading swaps the submit button for a progress view. Success stores the returned user,
        // clears the pending-step flags, marks the session as logged in and asks for the welcome
        // dialog. It then opens HomeActivity and finishes this activity, so back navigation does
        // not return here.
        viewModel!!.enterInfoMutableLiveData.observe(this, Observer {
            when (it) {
                is Resource.Loading -> {
                    showLoadingView(true)
                }
                is Resource.Success -> {
                    showLoadingView(false)
                    Hawk.put("is_waiting_to_complete_third_step", false)
                    Hawk.put("USER", Gson().toJson(it.data?.user))
                    Hawk.put("is_waiting_for_account_verify", false)
                    Hawk.put("is_waiting_to_complete_second_step", false)
                    Hawk.put("IS_LOGGED_IN", true)
                    Hawk.put("need_to_open_welcome_first_time_dialog", true)
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                    hideKeyboard(this)
                }
                is Resource.ValidationError -> {
                    showLoadingView(false)
                    val error: Errors = it.error as Errors
                    if (!TextUtils.isEmpty(error.global)) {
                        showToast(this,error.global!!, ToastableType.Error)
                    }
                    if (!TextUtils.isEmpty(error.phone)) {
                        showToast(this,error.phone!!, ToastableType.Error)
                    }
                    if (!TextUtils.isEmpty(error.iban)) {
                        showToast(this,error.iban!!, ToastableType.Error)
                    }
                }
                else -> {
                    showLoadingView(false)
                    showToast(this,resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        })

        // Banks and countries are requested every time the activity is created. Their results go
        // to the observer objects, which are given this activity.
        viewModel.countriesMutableLiveData.observe(this,CountriesObserver(this))
        viewModel.banksMutableLiveData.observe(this, BanksObserver(this))
        viewModel.loadBanks()
        viewModel.loadCountries()
        // Shows the stored profile image at first; launcherProfileImage2 replaces it when the user
        // picks a new one.
        Glide.with(this).load(user.image).into(binding.profileImage2)

    }

    /**
     * Builds a custom dialog with an embedded map. revealShow anchors the open and close
     * animations on the address field email2. Confirming the dialog reverse-geocodes
     * centerLocation into the address that unlocks submitting.
     */
    private fun showSelectLocationDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_select_location, null)
        builder.setView(dialogView)
        val dialog:AlertDialog = builder.create()
        val mClose: Button = dialogView.findViewById(R.id.cancel)
        val mOk: Button = dialogView.findViewById(R.id.ok)
        mClose.setOnClickListener {
            // Cancel only closes the dialog with its animation, so any address chosen before is
            // kept.
            revealShow(this, binding.email2, dialogView, false, dialog)
        }

        // Handling the click listener for the positive button.
        mOk.setOnClickListener {
            try {

                if (centerLocation != null) {
                    lat = centerLocation!!.latitude.toString()
                    lon = centerLocation!!.longitude.toString()
                }
                val geocoder = Geocoder(this, Locale.getDefault())
                // Asks for at most one result and falls back to 0.0, 0.0 when there is no center.
                // An empty result or a geocoder failure ends in the catch below, which leaves the
                // address unchanged, and the dialog still closes.
                val addresses = geocoder.getFromLocation(centerLocation?.latitude ?: 0.0,centerLocation?.longitude ?: 0.0,1)
                viewModel.address = addresses!![0].getAddressLine(0)
                binding.email2.text = addresses!![0].getAddressLine(0)
                // The view model's coordinates are set only after the address line was read, so
                // they change only together with a successful address.
                if (centerLocation != null) {
                    viewModel.latitude = centerLocation!!.latitude.toString()
                    viewModel.longitude = centerLocation!!.longitude.toString()
                }
            } catch (throwable: Throwable) {
            }
            revealShow(this, binding.email2, dialogView, false, dialog)
        }
        // A MapView inside a dialog does not follow the activity lifecycle on its own. It is
        // started here with onCreate and onResume, and the dismiss listener stops it with onPause
        // and onDestroy.
        val mapView = dialogView.findViewById<MapView>(R.id.map)
        if (mapView != null) {
            mapView.onCreate(null)
            mapView.onResume()
            try {
                MapsInitializer.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Hands the callback this activity and a mutable boolean box that starts at true.
            mapView.getMapAsync(MapReadyCallback(this, Ref.BooleanRef().apply { element = true }))
            dialog.setOnDismissListener {
                mapView.onPause()
                mapView.onDestroy()
            }
        }
        // Plays the open animation once the dialog is shown; no dialog is passed because nothing
        // needs dismissing.
        dialog.setOnShowListener { revealShow(this, binding.email2, dialogView, true, null) }
        // Consumes the back key on both key-down and key-up, and starts the close animation only
        // on key-up. This way back closes the dialog through revealShow once, instead of the
        // default instant dismiss.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) revealShow(this, binding.email2, dialogView, false, dialog)
                return@OnKeyListener true
            }
            false
        })
        // Removing the title and making the window transparent leaves only the custom layout
        // visible. requestWindowFeature has to come before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

    }

    /**
     * The launchers are registered in property initializers, during construction, because the
     * Activity Result API requires registration before the activity is started.
     */
    private val locationPermissionBackgroundLocation: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            BackgroundLocationPermissionCallback(this)
        )

    private val locationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            LocationPermissionCallback(this)
        )

    /**
     * Chooses a permission step by API level. On Android 10 without background access, an
     * explanation dialog is shown first and then coarse plus background location are requested
     * together. Above 10 without fine access, fine location is requested through the
     * multi-permission launcher. Below 10 without fine access, the single-permission launcher is
     * used. In every other case, such as API 33 with fine access granted, the map dialog opens
     * directly.
     */
    internal fun startApp() {
        val permissionApproved =
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val permissionApprovedBackground =
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED


        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !permissionApprovedBackground) {
            showBackgroundPermissionDialog(this,binding.email2) {
                locationPermissionBackgroundLocation.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                )
            }
        }
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !permissionApproved) {
            locationPermissionBackgroundLocation.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !permissionApproved) {
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        else {
            showSelectLocationDialog()
    }}

    /**
     * Opens this package's system app-details page, where the user can change permissions.
     * NEW_TASK makes it start in its own task.
     */
    internal fun startInstalledAppDetailsActivity() {
        val i = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(i)
    }

    /**
     * On RESULT_OK, shows the picked image and stores it as imageFile. The Uri's path is used as a
     * filesystem path, so the picker has to return a file Uri. A picker error shows its message,
     * and a cancel does nothing.
     */
    internal val launcherProfileImage2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.data
                GlideApp.with(this).load(fileUri).into(binding.profileImage2)
                viewModel.imageFile = File(result.data?.data?.path)
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Same flow for the ID image. It also hides the "choose" overlay so the picked image shows,
     * and stores the file in idFile.
     */
    internal val launcherIdView =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.data
                binding.chooseIdView.visibility = View.INVISIBLE
                GlideApp.with(this).load(fileUri).into(binding.idImage)
                viewModel.idFile = File(result.data?.data?.path)
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Same flow for the certificate image, which is stored as courseFile.
     */
    internal val launcherCertificateView =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.data
                binding.chooseCertificateView.visibility = View.INVISIBLE
                GlideApp.with(this).load(fileUri).into(binding.certificateImage)
                viewModel.courseFile = File(result.data?.data?.path)
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Wires the address field to the permission flow, sets up the user-type spinner and its
     * preselection, builds the lists, and connects the arrows and image pickers.
     */
    private fun initView() {
        binding.email2.setOnClickListener { startApp() }
        gendersText = mutableListOf(getString(R.string.salon), getString(R.string.beauty_expert))
        NorsariaSpinner(
            binding.genderSpinner, getDefaultSpinnerAdapter(this,resources.getString(R.string.choose_user_type), gendersText),
            object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    // Maps the spinner position onto userTypes, so the view model receives the API
                    // value rather than the displayed label.
                    viewModel.user.type = userTypes.get(position)
                }
            }, resources.getColor(R.color.hint2)
        )
        // Preselects from the stored user type and defaults to beauty expert when none is stored.
        // Beauty expert selects position 2 and salon selects position 1.
        val type: Int? = Hawk.get("USER_TYPE", HawkUtil.BEAUTY_EXPERT)
        if (type == HawkUtil.BEAUTY_EXPERT) binding.genderSpinner.setSelection(2)
        if (type == HawkUtil.SALON) binding.genderSpinner.setSelection(1)

        // Has to run before the arrows are used, because it initializes the lateinit layout
        // manager and smooth scroller they depend on.
        initRecycler()
        // Scrolls one category to the left of the first visible one; for example, if the first
        // visible is 3, it scrolls to 2. It does nothing once position 0 is the first visible
        // item.
        binding.leftArrow.setOnClickListener {
            if (categoriesAdapter != null && categoriesLayoutManager.findFirstVisibleItemPosition()>0 ) {
                smoothScroller.targetPosition = categoriesLayoutManager.findFirstVisibleItemPosition()-1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }
        // Scrolls one category past the last visible one while that item is not the final one. For
        // example, with 5 categories and the last visible at 3, it scrolls to 4; at 4 it does
        // nothing.
        binding.rightArrow.setOnClickListener {
            if (categoriesAdapter != null ) {
                if (categoriesLayoutManager.findLastVisibleItemPosition()<categoriesAdapter.data!!.size-1){
                    smoothScroller.targetPosition = categoriesLayoutManager.findLastVisibleItemPosition()+1
                    categoriesLayoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }

        binding.profileImage2.setOnClickListener(ProfileImagePickClickListener(this))
        binding.idView.setOnClickListener(IdImagePickClickListener(this))
        binding.certificateView.setOnClickListener(CertificatePickClickListener(this))
        // Moves the initial focus to the helper view instead of an input field.
        binding.helper.requestFocus()
    }

    /**
     * Finishes through the default back handling and then applies the animateStart transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateStart(this)
    }

    /**
     * The top-level categories come from user.children. The services list starts with the first
     * category's sub-categories, and the cart starts empty.
     */
    private fun initRecycler() {

        // Marks the first category as selected so the highlighted tab matches the sub-categories
        // loaded into the services list below.
        if (user.children!= null && user.children!!.isNotEmpty()){
            user.children!![0].selected = true
        }
        categoriesAdapter = CategoriesAdapter(user.children,
                { category, position ->
                    categoryItemClicked(category, position)
                })
        if (user.children!= null && user.children!!.isNotEmpty()){
            categoriesAdapter.data?.get(0)?.selected = true
        }
        categoriesLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        smoothScroller = LinearSmoothScroller(this)
        binding.categoriesRecyclerView.layoutManager = categoriesLayoutManager
        binding.categoriesRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.categoriesRecyclerView.adapter = categoriesAdapter
        if (categoriesAdapter?.data != null && categoriesAdapter?.data!!.isNotEmpty())
            binding.categoriesRecyclerView.scrollToPosition(0)

        // callerType 1: a service was checked or unchecked, 0: a sub category was selected
        if (user.children!= null && user.children!!.isNotEmpty()){
            // When a service is checked, a new Service holding only its name and id is added to
            // the cart. When it is unchecked, the last cart entry with the same id is removed, and
            // nothing happens if there is none. Selecting a sub-category clears the first other
            // selected one and stops there: with [A selected, B], choosing B clears A at index 0,
            // so only one stays selected.
            categoriesServiceAdapter = CategoryServicesAdapter(user.children?.get(0)?.children,
                    { category, position,subCategoryPosition,service,isChecked, callerType ->
                        if (callerType == 1) {
                            if (isChecked){
                                var selectedService = Service()
                                selectedService.name = service?.name
                                selectedService.serviceId = service?.serviceId
                                selectedServicesAdapter?.data?.add(selectedService)
                                selectedServicesAdapter?.notifyDataSetChanged()
                            } else {
                                val index = selectedServicesAdapter?.data?.indexOfLast { it?.serviceId == service?.serviceId } ?: -1
                                if (index !=-1) {
                                    selectedServicesAdapter?.data?.removeAt(index)
                                    selectedServicesAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else if (callerType == 0) {
                            var count=0
                            categoriesServiceAdapter?.data?.forEach {
                                val selectedCategory = it
                                if (count != position && selectedCategory.selected) {
                                    selectedCategory.selected = false
                                    categoriesServiceAdapter?.notifyItemChanged(count)
                                    return@CategoryServicesAdapter
                                }
                                count++
                            }
                        }
                    })
        }else{
            // With no categories, the services list starts empty but keeps the same callback, and
            // categoryItemClicked can replace its data later.
            categoriesServiceAdapter = CategoryServicesAdapter(ArrayList<Category>(),
                    { category, position,subCategoryPosition,service,isChecked, callerType ->
                        if (callerType == 1) {
                            if (isChecked){
                                var selectedService = Service()
                                selectedService.name = service?.name
                                selectedService.serviceId = service?.serviceId
                                selectedServicesAdapter?.data?.add(selectedService)
                                selectedServicesAdapter?.notifyDataSetChanged()
                            } else {
                                val index = selectedServicesAdapter?.data?.indexOfLast { it?.serviceId == service?.serviceId } ?: -1
                                if (index !=-1) {
                                    selectedServicesAdapter?.data?.removeAt(index)
                                    selectedServicesAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else if (callerType == 0) {
                            var count=0
                            categoriesServiceAdapter?.data?.forEach {
                                val selectedCategory = it
                                if (count != position && selectedCategory.selected) {
                                    selectedCategory.selected = false
                                    categoriesServiceAdapter?.notifyItemChanged(count)
                                    return@CategoryServicesAdapter
                                }
                                count++
                            }
                        }
                    })
        }

        // Nested scrolling is turned off so the services list scrolls together with its scrolling
        // parent instead of on its own.
        val servicesLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = servicesLayoutManager
        binding.recyclerView.adapter = categoriesServiceAdapter
        binding.recyclerView.isNestedScrollingEnabled = false



        // Lays out the cart chips left to right, wrapping onto new rows, with items aligned to the
        // start.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START

        binding.cartRecyclerView.layoutManager = flexboxLayoutManager

        // Removing a chip finds the first service in the whole tree with the same id, sets its
        // provides flag to false so its checkbox clears, and removes the chip at index. If no
        // service matches, the chip stays.
        selectedServicesAdapter = SelectedServicesAdapter(ArrayList<Service?>(), { service,index ->
            categoriesAdapter.data?.forEach {
               it.children?.forEach {
                   it.services?.forEach {
                        if (it.serviceId == service?.serviceId){
                            it.provides = false
                            categoriesServiceAdapter.notifyDataSetChanged()
                            selectedServicesAdapter.data?.removeAt(index)
                            selectedServicesAdapter.notifyDataSetChanged()
                            return@SelectedServicesAdapter
                        }
                   }

               }
            }
        })

        binding.cartRecyclerView.adapter = selectedServicesAdapter


    }

    /**
     * Builds sample categories whose first item is selected. The first item is added before the
     * loop, so size 0 still gives one item, and size 3 gives "Hear Care", "Hear Care 1" and "Hear
     * Care 2".
     */
    private fun createCategoriesList(size: Int): List<Category> {
        val list = mutableListOf<Category>()
        var item = Category()
        item.defaultImage = "https://media.example/uploads/categories/default.png"
        item.clickedImage = "https://media.example/uploads/categories/clicked.png"
        item.selected = true
        item.categoryId = "2"
        item.name = "Hear Care"
        list.add(item)
        for (i in 1 until size) {
            item = Category()
            item.defaultImage = "https://media.example/uploads/categories/default.png"
            item.clickedImage = "https://media.example/uploads/categories/clicked.png"
            item.categoryId = "2"
              item.name = "Hear Care $i"

            list += item
        }
        return list
    }

    /**
     * Keeps exactly one category selected and points the services list at that category's
     * sub-categories. The position is used as an index into user.children, the list the categories
     * adapter was built from.
     */
    private fun categoryItemClicked(category: Category?, position: Int) {
        categoriesAdapter.data?.forEach {
            it.selected = false
        }
        category?.selected = true
        categoriesAdapter.notifyDataSetChanged()
        binding.categoriesRecyclerView.scrollToPosition(position)
        categoriesServiceAdapter.data = user.children?.get(position)?.children
        categoriesServiceAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the bank progress view while loading. INVISIBLE is used instead of GONE, so the
     * spinner keeps its space and the layout does not jump.
     */
    fun showBankLoading(show : Boolean) {
        if (show){
            binding.banksIcon.visibility = View.INVISIBLE
            binding.banksSpinner3.visibility = View.INVISIBLE
            binding.banksProgressView.visibility = View.VISIBLE
        }else{
            binding.banksIcon.visibility = View.VISIBLE
            binding.banksSpinner3.visibility = View.VISIBLE
            binding.banksProgressView.visibility = View.INVISIBLE

        }
    }

    /**
     * The same swap for the nationality spinner while countries load.
     */
    fun showCountriesProgress(show : Boolean) {
        if (show){
            binding.nationalityIcon.visibility = View.INVISIBLE
            binding.nationalitySpinner.visibility = View.INVISIBLE
            binding.nationalityProgressView.visibility = View.VISIBLE
        }else{
            binding.nationalityIcon.visibility = View.VISIBLE
            binding.nationalitySpinner.visibility = View.VISIBLE
            binding.nationalityProgressView.visibility = View.INVISIBLE

        }
    }

    /**
     * Hiding the submit button while a request runs also stops it from being tapped again until a
     * result arrives.
     */
    private fun showLoadingView(show: Boolean) {
        if (show){
            binding.login2.visibility = View.INVISIBLE
            binding.registerProgressView.visibility = View.VISIBLE
        }else{
            binding.login2.visibility = View.VISIBLE
            binding.registerProgressView.visibility = View.INVISIBLE

        }
    }


    companion object {
        /**
         * Returns the labels "View 0" through "View size-1"; a size of 0 gives an empty list.
         */
        fun createList(size: Int): List<String> {
            val list = ArrayList<String>()
            for (i in 0 until size) {
                list.add("View $i")
            }
            return list
        }
    }


}
