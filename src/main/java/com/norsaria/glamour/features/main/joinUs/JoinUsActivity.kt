/*
 * onCreate fills the view model from the stored user, builds the service picker and gallery,
 * attaches observers, then starts the services, countries and banks loads. Saving runs as a chain
 * of LiveData results in which each observer starts the next request. The order is form save, user
 * refresh, gallery removals, gallery uploads, then logout. Any failure hides the loading view and
 * stops the chain. The image-picker launchers store picked files on the view model. The location
 * dialog geocodes the map centre into an address.
 */
package com.norsaria.glamour.features.main.joinUs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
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
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.databinding.ActivityJoinUsBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.GalleryAdapter
import com.norsaria.glamour.features.common.ServicesPicker
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.saveUser
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A customer asks to become a salon or beauty expert: the provider form (type, nationality, bank,
 * documents, address, services, gallery) is sent, then the gallery changes, and the customer is
 * signed out so the next sign-in opens the provider side.
 */
class JoinUsActivity : BaseActivity() {

    lateinit var binding: ActivityJoinUsBinding
    /**
     * viewModelFactory comes from BaseActivity. The view model is created on first access, which
     * happens in onCreate.
     */
    val viewModel: JoinUsViewModel by viewModels { viewModelFactory }
    /**
     * Read once when the activity is constructed; when no user is stored, this is an empty User.
     */
    var user: User = com.norsaria.glamour.utils.getUser() ?: User()
    lateinit var gallerAdapter: GalleryAdapter
    /**
     * These point to the picker's adapters, which are kept so the services observer and
     * bindSelectedServices can reach the category tree.
     */
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var categoriesServiceAdapter: CategoryServicesAdapter
    /**
     * Indexed directly by the position the type spinner reports. The order matches its two
     * options: expert first, salon second.
     */
    private val userTypes: List<String> = listOf("beauty_expert", "beautification_saloon")
    var centerLocation: LatLng? = null
    var lat: String? = null
    var lon: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_us)
        binding.joinUsViewModel = viewModel
        App.setCurrentDisplayedActivity(this)

        // The phone is always copied over. Name and email are copied only when the stored value is
        // non-empty, so blanks leave the view model's fields as they are.
        viewModel.user.phone = user.phone
        if (!TextUtils.isEmpty(user.name)) viewModel.name.set(user.name)
        if (!TextUtils.isEmpty(user.email)) viewModel.email.set(user.email)
        Glide.with(this).load(user.image).into(binding.profileImage2)

        // initRecycler must come first because the services observer and bindSelectedServices use
        // the lateinit adapters. The loads start only once every observer is attached.
        initRecycler()
        initViews()
        initViewModel()
        viewModel.getServices()
        viewModel.getCountries()
        viewModel.getBanks()
    }

    private fun initViewModel() {
        viewModel.countriesMutableLiveData.observe(this, CountriesObserver<Any>(this))
        viewModel.banksMutableLiveData.observe(this, BanksObserver<Any>(this))

        viewModel.servicesMutableLiveData.observe(this, Observer {
            // A successful, non-empty result preselects the first category and shows its
            // sub-categories. A successful empty result changes nothing. Every other state shows
            // the network error toast.
            if (it is Resource.Success && !viewModel.services.isNullOrEmpty()) {
                viewModel.services!![0].selected = true
                categoriesAdapter.data = viewModel.services
                categoriesAdapter.notifyDataSetChanged()
                categoriesServiceAdapter.data = viewModel.services!![0].children
                categoriesServiceAdapter.notifyDataSetChanged()
            } else if (it !is Resource.Success) {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })

        viewModel.errorNotifier.observe(this, Observer {
            // Codes are field view ids, plus -1 for an invalid email and -2 for an invalid IBAN.
            // Unknown codes are ignored.
            when (it) {
                R.id.name2 -> {
                    binding.name2.error = getString(R.string.required_field)
                    binding.name2.requestFocus()
                }
                -1 -> {
                    binding.email3.error = getString(R.string.invalid_email)
                    binding.email3.requestFocus()
                }
                -2 -> {
                    binding.iban.error = getString(R.string.invalid_iban)
                    binding.iban.requestFocus()
                }
                R.id.nationality_spinner -> showToast(this, getString(R.string.please_choose_nationality), ToastableType.Error)
                R.id.user_type_spinner -> showToast(this, getString(R.string.emptyCheckUserType), ToastableType.Error)
            }
        })

        // After the form is saved: refresh the stored user, remove and upload gallery images, then
        // sign out.
        viewModel.enterInfoMutableLiveData.observe(this, Observer {
            when (it) {
                is Resource.Loading -> showLoadingView(true)
                is Resource.Success -> viewModel.getUserData()
                is Resource.ValidationError -> {
                    showLoadingView(false)
                    // The cast expects a ValidationError to carry Errors. Each non-empty field
                    // shows its own toast, so up to four can appear.
                    val error = it.error as Errors
                    if (!TextUtils.isEmpty(error.global)) showToast(this, error.global!!, ToastableType.Error)
                    if (!TextUtils.isEmpty(error.email)) showToast(this, error.email!!, ToastableType.Error)
                    if (!TextUtils.isEmpty(error.phone)) showToast(this, error.phone!!, ToastableType.Error)
                    if (!TextUtils.isEmpty(error.iban)) showToast(this, error.iban!!, ToastableType.Error)
                }
                else -> {
                    showLoadingView(false)
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        })
        viewModel.userDataMutableLiveData.observe(this, Observer {
            // The chain goes on even when the user refresh fails. Only a success saves the user.
            if (it is Resource.Success) saveUser(it.data?.user)
            // Removals run before uploads. With neither pending, the chain goes straight to
            // logout.
            if (viewModel.removedGalleryImages.isNotEmpty()) viewModel.removePhotos()
            else if (viewModel.addedGalleryImages.isNotEmpty()) viewModel.uploadPhotos()
            else viewModel.logout()
        })
        viewModel.removePhotosMutableLiveData.observe(this, Observer {
            // Loading states are skipped so that only the final result moves the chain forward.
            if (it is Resource.Loading) return@Observer
            if (it !is Resource.Success) {
                showLoadingView(false)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                return@Observer
            }
            if (viewModel.addedGalleryImages.isNotEmpty()) viewModel.uploadPhotos() else viewModel.logout()
        })
        viewModel.uploadPhotosMutableLiveData.observe(this, Observer {
            // Uploading is the last gallery step, so success always leads to logout.
            if (it is Resource.Loading) return@Observer
            if (it !is Resource.Success) {
                showLoadingView(false)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                return@Observer
            }
            viewModel.logout()
        })
        viewModel.logoutMutableLiveData.observe(this, Observer {
            showLoadingView(false)
            if (it is Resource.Success) {
                showToast(this, getString(R.string.saved), ToastableType.Success)
                // The language entry is read before deleteAll and written back, so it is the only
                // stored value kept.
                val lang = Hawk.get("Lang", "")
                Hawk.deleteAll()
                Hawk.put("Lang", lang)
                // This task's activities are finished before the account screen starts, so going
                // back cannot return to the customer screens.
                finishAffinity()
                startActivity(Intent(this, AccountActivity::class.java))
            } else {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
    }

    private fun initViews() {
        binding.imageBack2.setOnClickListener { onBackPressed() }
        binding.login2.setOnClickListener(ConfirmUpgradeClickListener(this))
        binding.profileImage2.setOnClickListener(ProfileImageClickListener(this))
        binding.idView.setOnClickListener(IdImageClickListener(this))
        binding.certificateView.setOnClickListener(CertificateImageClickListener(this))
        binding.email4.setOnClickListener {
            // The dialog opens at once if fine location is already granted. Otherwise the
            // permission request opens it on grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                showSelectLocationDialog()
            else locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        NorsariaSpinner(
            binding.genderSpinner,
            getDefaultSpinnerAdapter(this, resources.getString(R.string.choose_user_type),
                listOf(getString(R.string.beauty_expert), getString(R.string.salon))),
            object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    // This writes the type straight onto the view model's user, which is what the
                    // form submits.
                    viewModel.user.type = userTypes[position]
                }
            }, resources.getColor(R.color.hint2)
        )

        binding.helper.requestFocus()
    }

    private fun initRecycler() {
        val picker = ServicesPicker(this, binding.categoriesRecyclerView, binding.servicesRecyclerView,
            binding.cartRecyclerView, binding.leftArrow, binding.rightArrow)
        categoriesAdapter = picker.categoriesAdapter
        categoriesServiceAdapter = picker.categoriesServiceAdapter

        // Item 0 is the "add image" cell.
        binding.galleryRecyclerView.layoutManager = ServicesPicker.flexboxLayoutManager(this)
        // The list starts with one empty Gallery item, which the "add image" cell uses. Picked
        // images are appended after it.
        gallerAdapter = GalleryAdapter(arrayListOf(Gallery()), GalleryRecyclerActionHandler(this))
        binding.galleryRecyclerView.adapter = gallerAdapter
    }

    /**
     * The services the provider offers are the checked ones across every category.
     */
    fun bindSelectedServices() {
        // Cleared first so repeated calls do not pile up ids. A service counts only when provides
        // is true and it has a non-null serviceId.
        viewModel.selectedServices.clear()
        categoriesAdapter.data?.forEach { category ->
            category.children?.forEach { subCategory ->
                subCategory.services?.forEach { service ->
                    if (service.provides == true) service.serviceId?.let { viewModel.selectedServices.add(it) }
                }
            }
        }
    }

    fun openGalleryToGetImageForUserGallery() {
        // Images are cropped square, compressed to about 1024 KB and capped at 1080×1080, in PNG
        // or JPEG.
        ImagePicker.with(this)
            .crop(1f, 1f)
            .compress(1024)
            .maxResultSize(1080, 1080)
            .galleryMimeTypes(mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg"))
            .createIntent { launcherGallery.launch(it) }
    }

    private val launcherGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The adapter shows the picked Uri. The upload list gets a File made from that
                // Uri's path.
                gallerAdapter.data?.add(Gallery().apply { uri = it.data?.data })
                gallerAdapter.notifyDataSetChanged()
                viewModel.addedGalleryImages.add(File(it.data?.data?.path))
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The picked profile photo is shown at once and its file is kept as viewModel.imageFile for
     * the form.
     */
    val launcherProfileImage2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Glide.with(this).load(it.data?.data).into(binding.profileImage2)
                viewModel.imageFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    val launcherIdView: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Hiding the "choose" overlay reveals the picked ID image.
                binding.chooseIdView.visibility = View.INVISIBLE
                Glide.with(this).load(it.data?.data).into(binding.idImage)
                viewModel.idFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    val launcherCertificateView: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Same as the ID picker, but for the certificate, which is stored as courseFile.
                binding.chooseCertificateView.visibility = View.INVISIBLE
                Glide.with(this).load(it.data?.data).into(binding.certificateImage)
                viewModel.courseFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * A denial does nothing; the next tap on the address field asks again.
     */
    private val locationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showSelectLocationDialog()
        }

    private fun showSelectLocationDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_select_location, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<Button>(R.id.cancel).setOnClickListener {
            // Cancel closes the dialog with the reveal animation run in reverse and changes
            // nothing.
            revealShow(this, binding.email4, dialogView, false, dialog)
        }
        // The address and coordinates change only when the centre could be geocoded.
        dialogView.findViewById<Button>(R.id.ok).setOnClickListener {
            try {
                // lat and lon are set before geocoding, so they change even if geocoding fails.
                // With no centre, the lookup uses 0.0, 0.0.
                centerLocation?.let {
                    lat = it.latitude.toString()
                    lon = it.longitude.toString()
                }
                val addresses = Geocoder(this, Locale.getDefault())
                    .getFromLocation(centerLocation?.latitude ?: 0.0, centerLocation?.longitude ?: 0.0, 1)
                // A null or empty result throws here. The catch below then leaves the address and
                // the view model coordinates unchanged, but the dialog still closes.
                viewModel.address = addresses!![0].getAddressLine(0)
                binding.email4.text = viewModel.address
                centerLocation?.let {
                    viewModel.latitude = it.latitude.toString()
                    viewModel.longitude = it.longitude.toString()
                }
            } catch (throwable: Throwable) {
            }
            revealShow(this, binding.email4, dialogView, false, dialog)
        }
        val mapView = dialogView.findViewById<MapView>(R.id.map)
        if (mapView != null) {
            // A MapView inside a dialog does not follow the activity lifecycle, so create, resume,
            // pause and destroy are forwarded by hand. The last two happen on dismiss.
            mapView.onCreate(null)
            mapView.onResume()
            dialog.setOnDismissListener {
                mapView.onPause()
                mapView.onDestroy()
            }
            try {
                MapsInitializer.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The ready callback gets this activity and a shared flag that starts as true.
            mapView.getMapAsync(SelectLocationMapReadyCallback(this, Ref.BooleanRef().apply { element = true }))
        }
        // The opening animation starts from the address field once the dialog is visible.
        dialog.setOnShowListener { revealShow(this, binding.email4, dialogView, true, null) }
        // The back key is consumed on both down and up, but the closing animation starts only on
        // up, so it runs once.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) revealShow(this, binding.email4, dialogView, false, dialog)
                true
            } else false
        }
        // The window feature must be requested before show is called.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun showBankLoading(show: Boolean) {
        // While banks load, the progress view takes the place of the icon and spinner; false
        // restores them.
        binding.banksIcon.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.banksSpinner3.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.banksProgressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun showCountriesProgress(show: Boolean) {
        binding.nationalityIcon.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.nationalitySpinner.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.nationalityProgressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun showLoadingView(show: Boolean) {
        // Hiding the submit button while a request runs stops a second submission. The keyboard is
        // hidden when loading starts.
        binding.login2.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.registerProgressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) hideKeyboard(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition animation is applied after the activity has handled back.
        animateStart(this)
    }
}
