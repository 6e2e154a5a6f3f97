/*
 * Collects a new account's details and profile photo, submits them through RegisterViewModel, and
 * then routes the user by account type. The spinner choice sets both userModel and
 * viewModel.user.type, and the register button calls postEnterInfo, whose result arrives on
 * enterInfoMutableLiveData. On success, the token, the user JSON and the signup step flags go into
 * Hawk. An FCM token is then registered and stored, and the next screen opens only when
 * fcmTokenMutableLiveData reports success. The progress view stays up across both requests, and
 * each observer branch that ends a request hides it again.
 */
package com.norsaria.glamour.features.account.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.databinding.ActivityRegisterBinding
import com.norsaria.glamour.di.module.GlideApp
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.register.model.RegisterModel
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.utils.HawkUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.setStatusBarColor
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class RegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityRegisterBinding
    /**
     * Holds the localized account type labels shown in the spinner; their order must match
     * userTypes so that a selected position maps to the right server value.
     */
    private var model = RegisterModel()
    /**
     * The server type string of the current spinner choice, such as "customer"; it stays empty
     * until an item is selected, and it decides which flags and which next screen are used after
     * signup.
     */
    var userModel = ""
    val viewModel by viewModels<RegisterViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_register
        )
        // Binds the view model to the layout so that its observable fields can be read by the
        // data-bound views.
        binding.registerViewModel = viewModel
        App.setCurrentDisplayedActivity(this)
        setStatusBarColor(this, R.color.white)
        // The toolbar back action clears the verify-waiting flag and reopens AccountActivity
        // explicitly, unlike the system back in onBackPressed, which only finishes this screen.
        binding.imageBack.setOnClickListener {
            Hawk.put("is_waiting_for_account_verify", false)
            startActivity(Intent(this, AccountActivity::class.java))
            animateStart(this)
            finish()
        }
        initView()
        initViewModel()
    }

    private fun initViewModel() {
        // Seeds the phone from Hawk, where an earlier step stored it under "PHONE"; if nothing was
        // stored, the phone is an empty string.
        viewModel.user.phone = Hawk.get("PHONE", "")
        // The view model reports a failed check as a view id or string id; the matching field is
        // marked and focused, or a toast is shown.
        viewModel.errorNotifier.observe(this, Observer {
            when (it) {
                R.id.name -> {
                    binding.name.error = getString(R.string.required_field)
                    binding.name.requestFocus()
                }
                R.id.email -> {
                    binding.email.error = getString(R.string.required_field)
                    binding.email.requestFocus()
                }
                // -1 marks an email with an invalid format
                -1 -> {
                    binding.email.error = getString(R.string.invalid_email)
                    binding.email.requestFocus()
                }
                R.string.invalid_user_type -> showToast(
                    this,
                    getString(R.string.invalid_user_type),
                    ToastableType.Error
                )
                R.id.textView8 -> {
                    showToast(this, getString(R.string.agree_terms_and_conditions), ToastableType.Error)
                }
            }
        })

        viewModel.enterInfoMutableLiveData.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showLoadingView(true)
                }
                is Resource.Success -> {
                    showLoadingView(false)
                    // The token is stored with its "Bearer " prefix, so later readers can use it
                    // as the header value as it is.
                    Hawk.put("Token", "Bearer ${it.data?.user?.token}")
                    Hawk.put("is_waiting_to_complete_second_step", false)
                    Hawk.put("USER", Gson().toJson(it.data?.user))
                    // Customers are fully logged in at this point; every other type is left
                    // waiting on the third signup step.
                    if (userModel == "customer") {
                        Hawk.put("USER_TYPE", HawkUtil.CUSTOMER)
                        Hawk.put("need_to_open_welcome_first_time_dialog", true)
                        Hawk.put("is_waiting_for_account_verify", false)
                        Hawk.put("is_waiting_to_complete_second_step", false)
                        Hawk.put("is_waiting_to_complete_third_step", false)
                        Hawk.put("IS_LOGGED_IN", true)
                        // The loading view is shown again because the FCM request follows, and
                        // only the fcmTokenMutableLiveData observer hides it.
                        showLoadingView(true)
                        NotificationUtil.registerFcmToken(this) {
                            viewModel.storeFcmToken(it, Hawk.get("DEVICE_ID", ""))
                        }
                    } else {
                        Hawk.put("is_waiting_for_account_verify", false)
                        Hawk.put("is_waiting_to_complete_second_step", false)
                        Hawk.put("is_waiting_to_complete_third_step", true)
                        // USER_TYPE is written only when userModel matches the salon or beauty
                        // expert entry of userTypes; otherwise the key is not set here.
                        when {
                            userModel == userTypes[2] -> {
                                Hawk.put("USER_TYPE", HawkUtil.BEAUTY_EXPERT)
                            }
                            userModel == userTypes[1] -> {
                                Hawk.put("USER_TYPE", HawkUtil.SALON)
                            }
                        }
                        showLoadingView(true)
                        NotificationUtil.registerFcmToken(this) {
                            viewModel.storeFcmToken(it, Hawk.get("DEVICE_ID", ""))
                        }
                    }
                }
                is Resource.ValidationError -> {
                    showLoadingView(false)
                    val error = it.error as Errors
                    if (!TextUtils.isEmpty(error.email))
                        error.email?.let { it1 ->
                            showToast(
                                this,
                                it1,
                                ToastableType.Error
                            )
                        }
                    if (!TextUtils.isEmpty(error.phone))
                        error.phone?.let { it1 ->
                            showToast(
                                this,
                                it1,
                                ToastableType.Error
                            )
                        }
                    if (!TextUtils.isEmpty(error.iban))
                        error.iban?.let { it1 ->
                            showToast(
                                this,
                                it1,
                                ToastableType.Error
                            )
                        }
                }
                else -> {
                    showLoadingView(false)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        }

        viewModel.fcmTokenMutableLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    showLoadingView(false)
                    // Salon and beauty expert accounts continue to RegisterSalonActivity to finish
                    // their profile, while any other value of userModel goes to MainActivity.
                    if (userModel == "beautification_saloon" || userModel == "beauty_expert") {
                        startActivity(Intent(this, RegisterSalonActivity::class.java))
                        animateStart(this)
                        finish()
                    }else{
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        hideKeyboard()
                    }
                }
                // Any non-success emission hides the progress view and shows the network warning,
                // and the user stays on this screen.
                !is Resource.Success -> {
                    showLoadingView(false)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the register button and the progress view keep their
     * layout space and the form does not shift.
     */
    private fun showLoadingView(b: Boolean) {
        when {
            b -> {
                binding.register.visibility = View.INVISIBLE
                binding.registerProgressView.visibility = View.VISIBLE
            }
            else -> {
                binding.register.visibility = View.VISIBLE
                binding.registerProgressView.visibility = View.INVISIBLE
            }
        }
    }

    private fun initView() {
        initCheckbox()
        // The labels are added in the same order as userTypes: customer, salon, beauty expert.
        model.account_type = mutableListOf(
            getString(R.string.customer),
            getString(R.string.salon),
            getString(R.string.beauty_expert)
        )
        val userTypeEdttxt = findViewById<Spinner>(R.id.user_type_spinner)
        val adapter = getDefaultSpinnerAdapter(
            this,
            resources.getString(R.string.choose_user_type),
            model.account_type
        )
        NorsariaSpinner(userTypeEdttxt, adapter, object : NorsariaSpinner.Callback {
            override fun onItemSelected(position: Int) {
                // The position indexes userTypes directly; for example, position 1 gives
                // "beautification_saloon" for both userModel and the request's user type.
                userModel = userTypes[position]
                viewModel.user.type = userTypes[position]
            }
        }, resources.getColor(R.color.hint2))
        // The register button and both image views are wired here; the two image views open the
        // same picker.
        binding.register.setOnClickListener {
            register()
        }
        binding.imageView5.setOnClickListener {
            getImage()
        }
        binding.profileImage.setOnClickListener {
            getImage()
        }

    }

    private fun initCheckbox() {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // Cancels input events already pending on the TextView, so the tap is handled as a
            // link only.
            override fun onClick(view: View) {
                view.cancelPendingInputEvents()
                // The language is read again when the link is tapped; the saved "Lang" value wins,
                // and the device locale is used only when none is saved, falling back to "en" for
                // any language other than Arabic.
                val currentLanguage: String? = Hawk.get(
                    "Lang",
                    if (getCurrentLocale(applicationContext)?.language == "ar") "ar" else "en"
                )
                val urlLang = if (currentLanguage == "ar") "ar" else "en"
                val url = "https://www.salon-booking.example/$urlLang/terms"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // The span runs from a fixed offset to the end of the text, so the offsets depend on the
        // wording of IAgreeToTheTerms in each language.
        val spanStr = SpannableString(getString(R.string.IAgreeToTheTerms))
        val currentLanguage: String? = Hawk.get(
            "Lang",
            if (getCurrentLocale(this)?.language == "ar") "ar" else "en"
        )
        // The clickable part starts after the language-specific prefix of the text
        when (currentLanguage) {
            "ar" -> {
                spanStr.setSpan(
                    clickableSpan,
                    10,
                    spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                spanStr.setSpan(
                    clickableSpan,
                    15,
                    spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.textView8.text = spanStr
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.textView8.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getImage() {
        // Requests a square crop, caps the result at 1080 by 1080, and limits gallery picks to PNG
        // and JPEG; the intent it builds is handed to launcher, and the result is handled there.
        ImagePicker.with(this)
            .crop(1f, 1f)
            .maxResultSize(1080, 1080)
            .galleryMimeTypes(
                arrayOf("image/png", "image/jpg", "image/jpeg")
            )
            .createIntent {
                launcher.launch(it)
            }

    }

    /**
     * Asks for the storage and camera permissions together under the caller's request code; any
     * exception is only printed.
     */
    fun requestPermissionForReadExternalStorage(code: Int) {
        try {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), code
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkPermissionForReadExternalStorage(): Boolean {
        // Below Android M, permissions are granted at install time, so this returns true;
        // otherwise all three permissions must be granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true else this.checkSelfPermission(
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && this.checkSelfPermission(
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Handle the returned Uri
        if (it.resultCode == Activity.RESULT_OK) {
            // The returned Uri is shown in the profile image, and a File built from its path
            // becomes viewModel.imageFile for upload.
            val uri: Uri? = it?.data?.data
            GlideApp
                .with(this)
                .load(uri)
                .into(binding.profileImage)
            val file = File(it.data?.data?.path!!)
            viewModel.imageFile = file
        } else if (it.resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(it.data), Toast.LENGTH_SHORT).show()
        }
    }

    private fun register() {
        // A null name counts as length 0 and is passed on for the view model to check; a name of
        // 99 characters is sent, while one of 100 or more only shows the length warning.
        if ((viewModel.name.get()?.length ?: 0) < 100) {
            viewModel.postEnterInfo()
        } else showToast(
            this, resources.getString(R.string.nameMaxLength),
            ToastableType.Warning
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateStart(this)
    }

    /**
     * Server-side account type values, indexed by spinner position; the order must match the
     * labels in model.account_type.
     */
    private var userTypes: MutableList<String> = mutableListOf("customer", "beautification_saloon", "beauty_expert")
}
