/*
 * Lets a signed-in user edit their profile, with a short form for customers and a longer one for
 * every other user type. The longer form covers address, bank details, nationality, ID and
 * certificate images, a photo gallery and the services offered. onCreate wires the buttons, builds
 * the adapters, fills the forms from the user JSON cached in Hawk, and then asks the view model
 * for fresh user data, whose observer fills the forms again. Saving runs as a chain of observers:
 * postEnterInfo, then getUserData, then removePhotos, then uploadPhotos, with each step starting
 * only when the one before it succeeds. The view model's address, coordinates, chosen image files,
 * selected service ids and gallery change lists carry the edits from the UI into those requests.
 */
package com.norsaria.glamour.features.main.updateProfile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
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
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.data.network.pojo.home.Service
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.databinding.ActivityUpdateProfileBinding
import com.norsaria.glamour.di.module.GlideApp
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.GalleryAdapter
import com.norsaria.glamour.features.common.SelectedServicesAdapter
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.HawkUtil
import com.norsaria.glamour.utils.InternetCheck
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.ToastableType.Error
import com.norsaria.glamour.utils.ToastableType.Success
import com.norsaria.glamour.utils.ToastableType.Warning
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.revealShow
import com.norsaria.glamour.utils.saveUser
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

import java.io.File
import java.util.Locale

/**
 * Services are held as a tree on categoriesAdapter.data: category, then subcategories in children,
 * then services that carry a provides flag. bindSelectedServices reads those flags when the form
 * is sent, and selectedServicesAdapter keeps a separate list of name-and-id chips for display.
 */
class UpdateProfileActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateProfileBinding
    /**
     * Created lazily through viewModels with viewModelFactory, so it is scoped to this activity
     * and survives configuration changes.
     */
    val viewModel: UpdateProfileViewModel by viewModels { viewModelFactory }
    /**
     * Filled in initView with the localized labels for the user-type spinner, in the same order as
     * userTypes.
     */
    private var gendersText: MutableList<String> = arrayListOf()
    /**
     * Type values matched to the spinner labels by index: the spinner callback writes
     * userTypes[pos] into viewModel.user.type.
     */
    private var userTypes: MutableList<String> = mutableListOf(
        "beautification_saloon",
        "beauty_expert"
    )
    /**
     * Assigned only in initGalleryRecycler, which runs once fresh user data has arrived; the
     * gallery image result handler reads it, so it depends on that order.
     */
    lateinit var gallerAdapter: GalleryAdapter
    /**
     * Parsed from the "USER" JSON in Hawk, once in initViewModel and again after fresh data is
     * saved; viewModel.user is set to the same object.
     */
    lateinit var user: User

    /**
     * Shows the chips for the services currently picked; it is rebuilt from the provides flags
     * when fresh data loads, and edited by the service toggle and chip removal callbacks.
     */
    private lateinit var selectedServicesAdapter: SelectedServicesAdapter
    /**
     * Horizontal list of top-level categories; at most one has selected set, and that one chooses
     * what the services list shows.
     */
    private lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * Vertical list of the selected category's children, where services are toggled.
     */
    private lateinit var categoriesServiceAdapter: CategoryServicesAdapter

    /**
     * The arrow buttons read the first and last visible positions from this manager to scroll the
     * categories one item at a time.
     */
    private lateinit var categoriesLayoutManager: LinearLayoutManager
    /**
     * A single scroller that is reused, with its targetPosition reset before each arrow-driven
     * scroll.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Order matters here: initRecycler creates the adapters that initViewModel writes into, and
     * the lateinit adapters would throw if read before they are set. The loading overlay stays up
     * until the initial user data observer answers.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_profile)
        binding.updateProfileViewModel = viewModel

        App.currentDisplayedActivity = this


        // login2 is the save button of the non-customer form; its visibility is swapped by
        // showServiceProviderLoadingView.
        binding.login2.setOnClickListener {
            // viewModel.address starts from the cached user's address, or "" when that is null,
            // and is replaced when the map dialog resolves an address, so an empty value means no
            // location was ever set.
            if (viewModel.address == "") {
                showToast(resources.getString(R.string.Please_enter_your_location), Warning)
            } else {
                // The selected service ids must be copied into the view model before posting, so
                // the request carries the current provides flags.
                bindSelectedServices()
                viewModel.postEnterInfo()
            }
        }
        binding.apply {
            imageBack2.setOnClickListener { onBackPressed() }
            imageBack.setOnClickListener { onBackPressed() }
        }

        // The customer save skips the address check and the service binding.
        binding.register.setOnClickListener { viewModel.postEnterInfo() }
        initRecycler()
        initViewModel()
        initView()

        // This overlay is dismissed by the initial user data observer.
        showLoading()

        // The answer arrives through initialUserDataMutableLiveData, whose observer fills the
        // forms and hides the overlay.
        viewModel.getInitialUserData()
    }

    /**
     * Expects a user JSON already stored in Hawk under "USER". It fills the form that matches the
     * cached type so the screen shows data before the network answers, and then registers every
     * observer of the save chain.
     */
    private fun initViewModel() {
        user = Gson().fromJson(
            Hawk.get<String>("USER"),
            User::class.java
        )
        // Only the type "customer" gets the short form; any other type, including one not listed
        // in userTypes, gets the service provider form.
        if (user.type == "customer") {
            binding.customerViewGroup.visibility = View.VISIBLE
            binding.serviceProviderViewGroup.visibility = View.GONE
            binding.name.setText(this.user.name)
            binding.email.setText(this.user.email)
        } else {
            binding.customerViewGroup.visibility = View.GONE
            binding.serviceProviderViewGroup.visibility = View.VISIBLE
            // When a certificate URL is already stored, the picker placeholder is hidden with
            // INVISIBLE, which keeps its space, and the stored image is shown in its place.
            if (!TextUtils.isEmpty(this.user.experienceCertificate)) {
                binding.chooseCertificateView.visibility = View.INVISIBLE
                binding.certificateImage.visibility = View.VISIBLE
                GlideApp.with(this).load(this.user.experienceCertificate)
                    .into(binding.certificateImage)
            }
            if (!TextUtils.isEmpty(this.user.idCard)) {
                binding.chooseIdView.visibility = View.INVISIBLE
                binding.idImage.visibility = View.VISIBLE
                GlideApp.with(this).load(this.user.idCard).into(binding.idImage)
            }
            binding.name2.setText(this.user.name)
            binding.email3.setText(this.user.email)

            if (this.user.address != "" || this.user.address != null)
                binding.email7.setText(this.user.address)

            // Null address or coordinates become "", which the login2 check treats as no location
            // and the map dialog cannot parse, so the camera stays where it is.
            viewModel.address = this.user.address ?: ""
            viewModel.latitude = this.user.latitude ?: ""
            viewModel.longitude = this.user.longitude ?: ""

            binding.accountHolderName.setText(this.user.accountHolderName)
            binding.accountNumber.setText(this.user.accountNumber)
            // The IBAN is shown without its "SA " prefix and without spaces: "SA 12 34" becomes
            // "12 34" and then "1234".
            binding.iban.setText(this.user.iban?.replace("SA ", "")?.replace(" ", ""))
            // The first category starts selected, and the services list shows that category's
            // children.
            categoriesAdapter.data = this.user.children
            if (!this.user.children.isNullOrEmpty()) {
                categoriesAdapter.data?.get(0)?.selected = true
            }
            categoriesAdapter.notifyDataSetChanged()
            if (!this.user.children.isNullOrEmpty()) {
                categoriesServiceAdapter.data = this.user.children?.get(0)?.children
                categoriesServiceAdapter.notifyDataSetChanged()
            }

        }

        // Name and email are copied into the view model only when non-empty, so blank cached
        // values do not overwrite the observable fields.
        if (user.name?.isNotEmpty() == true) {
            viewModel.name.set(this.user.name)
        }
        if (user.email?.isNotEmpty() == true) {
            viewModel.email.set(this.user.email)
        }
        // Shares the object with this.user, so a type chosen in the spinner changes both.
        viewModel.user = this.user


        // Validation signals come in as view ids for empty required fields, a string id for a
        // missing user type, -1 for an invalid email and -2 for an invalid IBAN. Field errors set
        // the error text and move focus to the field, while spinner problems become toasts.
        viewModel.errorNotifier.observe(this, Observer {
            when (it) {
                // Sets the required-field error on the service provider form's name.
                R.id.name2 -> {
                    binding.name2.error = getString(R.string.required_field)
                    binding.name2.requestFocus()
                }
                R.id.email3 -> {
                    binding.email3.error = getString(R.string.required_field)
                    binding.email3.requestFocus()
                }
                -1 -> {
                    // A customer's email is the customer form's field.
                    val emailField = if (viewModel.user.type == "customer") binding.email else binding.email3
                    // The invalid-email message goes on whichever email field belongs to the
                    // visible form.
                    emailField.error = getString(R.string.invalid_email)
                    emailField.requestFocus()
                }
                // A missing user type has no field to mark, so it is shown as an error toast.
                R.string.emptyCheckUserType -> showToast(getString(R.string.emptyCheckUserType), Error)
                // Spinners have no error text, so a missing choice is reported with a toast.
                R.id.nationality_spinner -> {
                    showToast(
                        getString(R.string.please_choose_nationality),
                        Error
                    )
                }
                // Marks the empty account holder name as required and moves focus to it.
                R.id.account_holder_name -> {
                    binding.accountHolderName.error = getString(R.string.required_field)
                    binding.accountHolderName.requestFocus()
                }
                R.id.name -> {
                    binding.name.error = getString(R.string.required_field)
                    binding.name.requestFocus()
                }
                R.id.name2 -> {
                    binding.name2.error = getString(R.string.required_field)
                    binding.name2.requestFocus()
                }
                // An empty IBAN is marked as required on the IBAN field.
                R.id.iban -> {
                    binding.iban.error = getString(R.string.required_field)
                    binding.iban.requestFocus()
                }
                -2 -> {
                    // -2 marks an IBAN the view model rejected as invalid.
                    binding.iban.error = getString(R.string.invalid_iban)
                    binding.iban.requestFocus()
                }
                // Marks the empty account number as required and moves focus to it.
                R.id.account_number -> {
                    binding.accountNumber.error = getString(R.string.required_field)
                    binding.accountNumber.requestFocus()
                }
                -1 -> {
                    binding.email.error = getString(R.string.invalid_email)
                    binding.email.requestFocus()
                }
                -2 -> {
                    binding.email3.error = getString(R.string.invalid_email)
                    binding.email3.requestFocus()
                }
                // A missing bank choice is reported with a toast, as with nationality.
                R.id.banks_spinner3 -> {
                    showToast(
                        getString(R.string.please_choose_bank),
                        Error
                    )
                }

            }
        })

        // First step of saving. Loading swaps the save button of the visible form for its progress
        // view, and every other state swaps it back. Success starts the next step by refreshing
        // the user data.
        viewModel.enterInfoMutableLiveData.observe(this, Observer {
            if (it is Resource.Loading) {
                if (viewModel.user.type == "customer")
                    showCustomerLoadingView(true)
                else
                    showServiceProviderLoadingView(true)
            } else if (it is Resource.Success) {
                if (viewModel.user.type == "customer")
                    showCustomerLoadingView(false)
                else
                    showServiceProviderLoadingView(false)
                // The overlay stays up through the user data refresh and any gallery requests, and
                // each of those observers hides it when the chain ends or fails.
                showLoading()
                viewModel.getUserData()
                hideKeyboard()
            } else if (it is Resource.ValidationError) {
                if (viewModel.user.type == "customer")
                    showCustomerLoadingView(false)
                else
                    showServiceProviderLoadingView(false)
                // The cast expects the validation payload to be an Errors object.
                val error = it.error as Errors
                if (!TextUtils.isEmpty(error.email))
                    showToast(error.email!!, Error)

                if (!TextUtils.isEmpty(error.phone))
                    showToast(error.phone!!, Error)

                if (!TextUtils.isEmpty(error.iban))
                    showToast(error.iban!!, Error)


            } else {
                // Any state other than Loading, Success or ValidationError is reported as a
                // network error.
                dissmisLoading()
                showToast(resources.getString(R.string.network_error), Warning)
            }
        })
        // These fill the nationality and bank spinners and keep the choices on the view model.
        viewModel.countriesMutableLiveData.observe(this, CountriesObserver<Any>(this))
        // Registered in the same way as the countries observer above, so bank results arrive while
        // this screen is active.
        viewModel.banksMutableLiveData.observe(this, BanksObserver(this))

        // Second step of saving. The fresh user is cached first, and then gallery removals run
        // before uploads. For example, with one removed and two added images, removePhotos runs,
        // its observer sees additions pending and calls uploadPhotos, and that observer finishes
        // the screen.
        viewModel.userDataMutableLiveData.observe(this, Observer {
            if (it is Resource.Success) {
                saveUser(it.data?.user)
                if (viewModel.removedGalleryImages.isNotEmpty())
                    viewModel.removePhotos()
                else if (viewModel.addedGalleryImages.isNotEmpty())
                    viewModel.uploadPhotos()
                else {
                    dissmisLoading()
                    showToast(resources.getString(R.string.saved), Success)
                    // This branch runs only when there are no gallery changes. Here a
                    // non-customer's location service and socket are stopped, the task is cleared,
                    // and HomeActivity is started fresh; the removal and upload paths only call
                    // finish.
                    finish()
                    if (it.data?.user?.type != "customer") {
                        stopLocationService()
                        finishAffinity()
                        startActivity(Intent(this, HomeActivity::class.java))
                    }
                }
            } else {
                dissmisLoading()
                showToast(resources.getString(R.string.network_error), Warning)
            }
        })

        // Third step of saving: once removals succeed, uploads run if any are pending; otherwise
        // the screen closes.
        viewModel.removePhotosMutableLiveData.observe(this, Observer {
            if (it is Resource.Success) {
                if (viewModel.addedGalleryImages.isNotEmpty())
                    viewModel.uploadPhotos()
                else {
                    dissmisLoading()
                    showToast(resources.getString(R.string.saved), Success)
                    finish()
                }
            } else {
                dissmisLoading()
                showToast(resources.getString(R.string.network_error), Warning)
            }
        })

        // Last step of saving: a successful upload ends the chain, and any failure is shown as a
        // network error.
        viewModel.uploadPhotosMutableLiveData.observe(this, Observer {
            if (it is Resource.Success) {
                dissmisLoading()
                showToast(resources.getString(R.string.saved), Success)
                finish()
            } else {
                dissmisLoading()
                showToast(resources.getString(R.string.network_error), Warning)
            }
        })

        // Answer to getInitialUserData. The fresh user is cached and read back, the forms are
        // filled as in initViewModel, and the chips are rebuilt from the provides flags. The
        // gallery is then built, banks and countries are requested, and the profile image is
        // loaded into both forms.
        viewModel.initialUserDataMutableLiveData.observe(this, Observer {
            if (it is Resource.Success) {
                saveUser(it.data?.user)
                dissmisLoading()
                // Read back from Hawk after saveUser, so the screen works on exactly what was
                // cached.
                user = Gson().fromJson(
                    Hawk.get<String>("USER"),
                    User::class.java
                )
                if (user.type == "customer") {
                    binding.customerViewGroup.visibility = View.VISIBLE
                    binding.serviceProviderViewGroup.visibility = View.GONE
                    binding.name.setText(this.user.name)
                    binding.email.setText(this.user.email)
                } else {
                    binding.customerViewGroup.visibility = View.GONE
                    binding.serviceProviderViewGroup.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(this.user.experienceCertificate)) {
                        binding.chooseCertificateView.visibility = View.INVISIBLE
                        binding.certificateImage.visibility = View.VISIBLE
                        GlideApp.with(this).load(this.user.experienceCertificate)
                            .into(binding.certificateImage)
                    }
                    if (!TextUtils.isEmpty(this.user.idCard)) {
                        binding.chooseIdView.visibility = View.INVISIBLE
                        binding.idImage.visibility = View.VISIBLE
                        GlideApp.with(this).load(this.user.idCard).into(binding.idImage)
                    }
                    binding.name2.setText(this.user.name)
                    binding.email3.setText(this.user.email)

                    if (this.user.address != "" || this.user.address != null)
                        binding.email7.setText(this.user.address)

                    viewModel.address = this.user.address ?: ""
                    viewModel.latitude = this.user.latitude ?: ""
                    viewModel.longitude = this.user.longitude ?: ""

                    binding.accountHolderName.setText(this.user.accountHolderName)
                    binding.accountNumber.setText(this.user.accountNumber)
                    binding.iban.setText(this.user.iban?.replace("SA ", "")?.replace(" ", ""))
                    categoriesAdapter.data = this.user.children
                    if (!this.user.children.isNullOrEmpty()) {
                        categoriesAdapter.data?.get(0)?.selected = true
                    }
                    categoriesAdapter.notifyDataSetChanged()
                    // Brings the selected first category into view when the list is not empty.
                    if (!categoriesAdapter.data.isNullOrEmpty())
                        binding.categoriesRecyclerView.scrollToPosition(0)
                    if (!this.user.children.isNullOrEmpty()) {
                        categoriesServiceAdapter.data = this.user.children?.get(0)?.children
                        categoriesServiceAdapter.notifyDataSetChanged()
                        // Each service with provides == true anywhere in the category, subcategory
                        // and service tree becomes a chip carrying only its name and serviceId.
                        categoriesAdapter.data?.forEach { category ->
                            category.children?.forEach { subCategory ->
                                subCategory.services?.forEach { service ->
                                    if (service.provides == true) {
                                        // The chips are added to whatever the list already holds,
                                        // which is empty when the screen first loads.
                                        selectedServicesAdapter.data?.add(
                                            Service().apply {
                                                this.name = service.name
                                                this.serviceId = service.serviceId
                                            })
                                        selectedServicesAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }

                }

                if (user.name?.isNotEmpty() == true) {
                    viewModel.name.set(this.user.name)
                }
                if (user.email?.isNotEmpty() == true) {
                    viewModel.email.set(this.user.email)
                }
                viewModel.user = this.user

                // The gallery can only be built once fresh user data holds the current images.
                initGalleryRecycler()

                // Banks and countries are asked for only after the user is known, and their
                // observers fill the two spinners.
                viewModel.getBanks()
                viewModel.getCountries()

                // The image is loaded into both forms' views, since either form may be the one on
                // screen.
                Glide.with(this).load(user.image).into(binding.profileImage2)
                Glide.with(this).load(user.image).into(binding.profileImage)


            } else {
                dissmisLoading()
                showToast(resources.getString(R.string.network_error), Warning)
            }
        })


    }

    /**
     * Lays the gallery out as wrapping rows. A blank Gallery at index 0 is the add tile, so the
     * user's images start at index 1, and any images picked later go after them.
     */
    private fun initGalleryRecycler() {
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.FLEX_START
        }
        binding.galleryRecyclerView.layoutManager = layoutManager
        // Deletions are confirmed and queued for the server; the first item adds an image.
        gallerAdapter = GalleryAdapter(arrayListOf(), GalleryItemActionListener(this))

        gallerAdapter.data?.add(Gallery())
        if (user.gallery?.isNotEmpty() == true)
            // The non-null assertion follows the isNotEmpty check on the same property.
            gallerAdapter.data?.addAll(user.gallery!!)
        binding.galleryRecyclerView.adapter = gallerAdapter
        gallerAdapter.notifyDataSetChanged()
    }

    /**
     * Result of the gallery picker. On OK, the image is appended for preview through its Uri, and
     * a File built from the Uri path is queued in addedGalleryImages for upload after the profile
     * save. On a picker error its message is toasted, and a cancel does nothing.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val newImageFile = it.data?.data
                val image = Gallery()
                image.uri = newImageFile
                gallerAdapter.data?.add(image)
                gallerAdapter.notifyDataSetChanged()
                // The upload uses the Uri's path as a file path.
                val file = File(it.data?.data?.path)
                viewModel.addedGalleryImages.add(file)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * While banks load, the spinner and its icon are hidden with INVISIBLE, which keeps the layout
     * steady, and the progress view takes their place.
     */
    fun showBankLoading(show: Boolean) {
        if (show) {
            binding.banksIcon.visibility = View.INVISIBLE
            binding.banksSpinner3.visibility = View.INVISIBLE
            binding.banksProgressView.visibility = View.VISIBLE
        } else {
            binding.banksIcon.visibility = View.VISIBLE
            binding.banksSpinner3.visibility = View.VISIBLE
            binding.banksProgressView.visibility = View.INVISIBLE
        }
    }

    /**
     * The same swap as showBankLoading, for the nationality spinner while countries load.
     */
    fun showCountriesProgress(show: Boolean) {
        if (show) {
            binding.nationalityIcon.visibility = View.INVISIBLE
            binding.nationalitySpinner.visibility = View.INVISIBLE
            binding.nationalityProgressView.visibility = View.VISIBLE
        } else {
            binding.nationalityIcon.visibility = View.VISIBLE
            binding.nationalitySpinner.visibility = View.VISIBLE
            binding.nationalityProgressView.visibility = View.INVISIBLE
        }
    }

    /**
     * Picker result for the customer form's profile image; it writes the same viewModel.imageFile
     * as launcherProfileImage2, so the last picked image is the one sent.
     */
    val launcherProfileImage=
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data?.data
                GlideApp.with(this).load(fileUri).into(binding.profileImage)
                viewModel.imageFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Picker result for the service provider form's profile image, sharing viewModel.imageFile
     * with the customer form.
     */
    val launcherProfileImage2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data?.data
                GlideApp.with(this).load(fileUri).into(binding.profileImage2)
                viewModel.imageFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Picked certificate images preview in certificateImage, and the file goes to
     * viewModel.courseFile.
     */
    val launcherCertificateView =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data?.data
                binding.chooseCertificateView.visibility = View.INVISIBLE
                GlideApp.with(this).load(fileUri).into(binding.certificateImage)
                viewModel.courseFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Picked ID images preview in idImage, and the file goes to viewModel.idFile.
     */
    val launcherIdView =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data?.data
                binding.chooseIdView.visibility = View.INVISIBLE
                GlideApp.with(this).load(fileUri).into(binding.idImage)
                viewModel.idFile = File(it.data?.data?.path)
            } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Builds the picker intent with a square crop and hands it to launcher, which appends the
     * result to the gallery.
     */
    fun openGalleryToGetImageForUserGallery() {
        ImagePicker.with(this)
            .crop(1f, 1f)
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080) //Final image resolution will be less than 1080 x 1080(Optional)
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .createIntent {
                launcher.launch(it)
            }
    }


    /**
     * Set from the map centre when the dialog's OK is pressed; the request fields are
     * viewModel.latitude and viewModel.longitude, which are set separately.
     */
    var lat: String? = null
    var lon: String? = null
    /**
     * Updated each time the map camera goes idle and kept across dialog openings; it is null until
     * the camera has gone idle at least once.
     */
    var centerLocation: LatLng? = null
    /**
     * Map dialog for picking the address. The camera centre is the chosen point, and OK
     * reverse-geocodes it into one address line. The view model's address and coordinates are
     * updated, and binding.email7 shows the address. Both opening and closing play a reveal
     * animation anchored on binding.email7.
     */
    private fun showSelectLocationDialog() {

        // A local flag, separate from the class-level startLocation; it lets the camera jump to
        // the saved point only on the first map callback.
        var startLocation = true
        val alertDialog: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_select_location, null)

        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        dialogView.findViewById<Button>(R.id.cancel).setOnClickListener {
            revealShow(binding.email7, dialogView, false, dialog)
        }
        dialogView.findViewById<Button>(R.id.ok).setOnClickListener {
            try {
                // If the camera never went idle, centerLocation is null and the lookup below uses
                // 0.0, 0.0.
                centerLocation?.let {
                    lat = "${it.latitude}"
                    lon = "${it.longitude}"
                }
                val geocoder: Geocoder
                val addresses: MutableList<Address>
                geocoder = Geocoder(this, Locale.getDefault())

                // A single result is requested. If it is empty, addresses[0] throws and the catch
                // absorbs it, leaving the address and coordinates as they were.
                addresses = geocoder.getFromLocation(
                    centerLocation?.latitude ?: 0.0,
                    centerLocation?.longitude ?: 0.0,
                    1
                )

                // The text comes from the first address line of the geocoder result.
                viewModel.address = addresses[0].getAddressLine(0)
                binding.email7.text = addresses[0].getAddressLine(0)
                centerLocation?.let {
                    viewModel.latitude = it.latitude.toString()
                    viewModel.longitude = it.longitude.toString()
                }
            } catch (exception: Throwable) {

            }
            // The dialog closes after OK whether or not the lookup succeeded.
            revealShow(binding.email7, dialogView, false, dialog)
        }
        // A MapView inside a dialog gets no lifecycle calls of its own, so onCreate and onResume
        // are forwarded here and onPause and onDestroy on dismiss.
        val mapView = dialogView.findViewById<MapView>(R.id.map)
        if (mapView != null) {
            // initialise the map view
            mapView.onCreate(null)
            mapView.onResume()
            dialog.setOnDismissListener {
                mapView.onPause()
                mapView.onDestroy()
            }
            try {
                // Initialization failures are only printed; the map is still requested below.
                MapsInitializer.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Saved coordinates are parsed as doubles: "24.7" and "46.6" move the camera, while ""
            // gives null and leaves it at the map's default.
            mapView.getMapAsync { googleMap ->
                // Move to the saved location only once, when the map first loads
                if (startLocation) {
                    startLocation = false
                    val latitude = viewModel.latitude?.toDoubleOrNull()
                    val longitude = viewModel.longitude?.toDoubleOrNull()
                    if (latitude != null && longitude != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                    }
                }
                // Each pan updates centerLocation, which the OK button reads later.
                googleMap.setOnCameraIdleListener {
                    centerLocation = googleMap.cameraPosition.target
                }
            }
        }

        // The reveal animation plays once the dialog is on screen.
        dialog.setOnShowListener {
            revealShow(binding.email7, dialogView, true, null)
        }
        // Back is consumed on both key down and key up, and the closing animation runs only on up,
        // so it plays once per press.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) revealShow(binding.email7, dialogView, false, dialog)
                true
            } else false
        }
        // With no title and a transparent window background, only the inflated layout draws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )


        dialog.show()
    }

    /**
     * Swaps the service provider save button and its progress view; INVISIBLE keeps the button's
     * space.
     */
    private fun showServiceProviderLoadingView(bl: Boolean) {
        if (bl) {
            binding.login2.visibility = View.INVISIBLE
            binding.registerProgressView.visibility = View.VISIBLE
        } else {
            binding.login2.visibility = View.VISIBLE
            binding.registerProgressView.visibility = View.INVISIBLE
        }

    }

    /**
     * The same swap for the customer form's save button.
     */
    private fun showCustomerLoadingView(bl: Boolean) {
        if (bl) {
            binding.register.visibility = View.INVISIBLE
            binding.customerProgressView.visibility = View.VISIBLE
        } else {
            binding.register.visibility = View.VISIBLE
            binding.customerProgressView.visibility = View.INVISIBLE
        }
    }


    /**
     * Keeps exactly one category selected and shows its children. The position indexes
     * user.children, the list assigned to categoriesAdapter.data when user data loads.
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
     * Rebuilds the id list from scratch on each submit, so repeated submits do not add the same
     * ids again. Services with provides == true anywhere in the tree are collected, and null ids
     * are skipped.
     */
    private fun bindSelectedServices() {
        viewModel.selectedServices.clear()
        categoriesAdapter.data?.forEach { category ->
            category.children?.forEach { service ->
                service.services?.forEach {
                    if (it.provides == true) {
                        it.serviceId?.let { id -> viewModel.selectedServices.add(id) }
                    }
                }
            }
        }
    }

    /**
     * Sets up the user-type spinner, the category arrows, the address dialog and the four image
     * pickers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        gendersText = mutableListOf(
            getString(R.string.salon),
            getString(R.string.beauty_expert)
        )
        // The label order in gendersText must stay aligned with userTypes, since the callback maps
        // the selected position straight into it.
        NorsariaSpinner(binding.genderSpinner, getDefaultSpinnerAdapter(
            this,
            resources.getString(R.string.choose_user_type),
            gendersText
        ),
            object : NorsariaSpinner.Callback {
                override fun onItemSelected(pos: Int) {
                    viewModel.user.type = userTypes[pos]
                }
            }, resources.getColor(R.color.hint2)
        )

        // Falls back to BEAUTY_EXPERT when no type is stored; BEAUTY_EXPERT then selects position
        // 2 and SALON position 1.
        val i = Hawk.get("USER_TYPE", HawkUtil.BEAUTY_EXPERT)

        if (i == HawkUtil.BEAUTY_EXPERT) {
            binding.genderSpinner.setSelection(2)
        }
        if (i == HawkUtil.SALON) {
            binding.genderSpinner.setSelection(1)
        }

        // Scrolls to one before the first visible category, and does nothing when the first item
        // is already showing.
        binding.leftArrow.setOnClickListener {
            if (categoriesAdapter != null && categoriesLayoutManager.findFirstVisibleItemPosition() > 0) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findFirstVisibleItemPosition() - 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        binding.rightArrow.setOnClickListener {
            // Scrolls to one past the last visible category, up to the last index; data is
            // asserted non-null here.
            if (categoriesAdapter != null && categoriesLayoutManager.findLastVisibleItemPosition() < categoriesAdapter.data!!.size - 1) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findLastVisibleItemPosition() + 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        // Tapping the address field opens the map dialog.
        binding.email7.setOnClickListener { showSelectLocationDialog() }
        binding.profileImage2.setOnClickListener(ProfileImage2ClickListener(this))
        binding.profileImage.setOnClickListener(ProfileImageClickListener(this))
        binding.idView.setOnClickListener(IdImageClickListener(this))
        binding.certificateView.setOnClickListener(CertificateImageClickListener(this))
        binding.helper.requestFocus()
    }

    /**
     * Builds the three lists: the categories scroll horizontally, the services vertically, and the
     * chips wrap in a flexbox.
     */
    private fun initRecycler() {
        categoriesAdapter = CategoriesAdapter(arrayListOf(), { category, pos ->
            categoryItemClicked(category, pos)

        })

        categoriesLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        smoothScroller = LinearSmoothScroller(this)

        binding.categoriesRecyclerView.layoutManager = categoriesLayoutManager
        binding.categoriesRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.categoriesRecyclerView.adapter = categoriesAdapter

        // Type 1 is a service toggle: b true adds a chip, and b false removes the last chip with
        // the same serviceId. Type 0 is a subcategory being expanded, which collapses another one
        // that was selected.
        categoriesServiceAdapter =
            CategoryServicesAdapter(arrayListOf(), { category, i, k, service, b, type ->
                if (type == 1) {
                    if (b) {
                        selectedServicesAdapter.data?.add(
                            Service().apply {
                                name = service?.name
                                serviceId = service?.serviceId
                            }
                        )
                        selectedServicesAdapter.notifyDataSetChanged()
                    } else {
                        // indexOfLast gives -1 when no chip matches, and then nothing is removed.
                        var i =
                            selectedServicesAdapter.data?.indexOfLast { it?.serviceId == service?.serviceId } ?: -1
                        if (i != -1) {
                            selectedServicesAdapter.data?.removeAt(i)
                            selectedServicesAdapter.notifyDataSetChanged()
                        }
                    }
                } else if (type == 0) {
                    // Deselect the previously expanded category, other than the clicked one
                    categoriesServiceAdapter.data?.forEachIndexed { index, category ->
                        if (index == i) return@forEachIndexed
                        else if (category.selected == true) {
                            // Only the row that changed is refreshed, through notifyItemChanged.
                            category.selected = false
                            categoriesServiceAdapter.notifyItemChanged(index)
                            // Leaves the whole callback, so at most one other row is collapsed.
                            return@CategoryServicesAdapter
                        }

                    }
                }

            })
        binding.servicesRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.servicesRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.servicesRecyclerView.adapter = categoriesServiceAdapter

        val layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.FLEX_START
        }

        binding.cartRecyclerView.layoutManager = layoutManager
        // Removing a chip clears provides on the first service with the same id and removes the
        // chip at its position. The return stops the search after that first match; if no service
        // matches, the chip stays.
        selectedServicesAdapter = SelectedServicesAdapter(arrayListOf(),
        { service, i ->
            categoriesAdapter.data?.forEach { category ->
                category.children?.forEach { subCategory ->
                    subCategory.services?.find { it.serviceId == service?.serviceId }?.let {
                        it.provides = false
                        categoriesServiceAdapter.notifyDataSetChanged()
                        selectedServicesAdapter.data?.removeAt(i)
                        selectedServicesAdapter.notifyDataSetChanged()
                        return@SelectedServicesAdapter
                    }
                }
            }
        })
        binding.cartRecyclerView.adapter = selectedServicesAdapter
    }

    /**
     * Stops the location service, removes notification 0 and disconnects the socket, so tracking
     * ends before HomeActivity is restarted.
     */
    fun stopLocationService() {
        stopService(
            Intent(
                this,
                LocationService::class.java
            )
        )
        NotificationUtil.remove(this,0)
        Socket.staticDisconnect()
    }

    /**
     * The permission check runs only when the service is not already running and user.online is
     * "1".
     */
    fun startLocationService() {
        if (!isServiceRunning(LocationService::class.java))
            if (user.online == "1")
                checkPermission()
    }

    /**
     * Arms startLocation and starts the service through enabledLocation once permissions are
     * granted. When permissions are missing, only the request is made here and the callback is not
     * run.
     */
    private fun checkPermission() {
        checkPermission({
            startLocation = true
            enabledLocation()
        })
    }

    /**
     * Both fine and coarse location must be granted for funResult to run. Otherwise the request is
     * sent with the given code, 1002 by default.
     */
    private fun checkPermission(funResult: () -> Unit, code: Int = 1002) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // On Android Q only, background location is added to the same request; later versions
            // ignore a request that mixes it with foreground location.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ), code
                )
            else ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), code
            )
        } else {
            funResult()
        }
    }

    /**
     * Starts the service only while startLocation is armed, and only when InternetCheck reports a
     * connection; failures are printed.
     */
    fun enabledLocation() {
        try {
            if (startLocation) {
                InternetCheck(InternetCheck.Consumer {
                    if (it == true) {
                        startServe()
                    } else return@Consumer
                })
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Set true by checkPermission and cleared by startServe, so each arming leads to at most one
     * service start.
     */
    private var startLocation = false
    /**
     * Clearing startLocation after starting the service stops enabledLocation from starting it
     * again until the flag is armed once more.
     */
    fun startServe() {
        startService(
            Intent(
                this,
                LocationService::class.java
            )
        )
        startLocation = false
    }

}
