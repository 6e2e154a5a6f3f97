/*
 * Verifies the phone number saved under "PHONE" with a four-digit code, then signs the user in or
 * sends them on to registration. Four digit boxes fill the model, and the joined code goes into
 * the view model's request before postVerifyCode. Three LiveData observers react to the results. A
 * successful login is written to Hawk and followed by FCM token registration, whose success opens
 * the home screen for the user's type. A 60-second CountDownTimer gates resending. allowResend is
 * shared by the timer, the resend click and the resend observer. DEVICE_ID is saved at the end of
 * onCreate and read later in the FCM callback.
 */
package com.norsaria.glamour.features.account.activation

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.databinding.ActivityActivationBinding
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.features.account.activation.model.ActivationModel
import com.norsaria.glamour.features.account.register.RegisterActivity
import com.norsaria.glamour.features.main.homeClient.MainActivity
import com.norsaria.glamour.features.main.homeSalon.HomeActivity
import com.norsaria.glamour.utils.HawkUtil
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.setStatusBarColor
import com.norsaria.glamour.utils.showKeyboard
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ActivationActivity : BaseActivity() {

    /**
     * Scoped to the activity, so request.phone and request.code survive configuration changes
     * while this activity and its views are rebuilt.
     */
    private val viewModel by viewModels<ActivationViewModel> { viewModelFactory }

    private lateinit var binding : ActivityActivationBinding

    /**
     * Each code_N stays null until its box holds exactly one character, so null means that digit
     * is not entered yet.
     */
    private var model = ActivationModel()
    /**
     * False while the countdown runs. Resend clicks are ignored until onFinish sets it to true.
     */
    private var allowResend = false

    /**
     * Kept so onDestroy can cancel the countdown that is currently running.
     */
    private var timer: CountDownTimer? = null

    /**
     * The order matters: initViewModel compares index 0 to customer, 1 to salon and 2 to expert
     * when it maps the server type to a HawkUtil constant.
     */
    var userTypes : MutableList<String> = mutableListOf("customer", "beautification_saloon", "beauty_expert")

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activation)
        binding.activationViewModel = viewModel

        App.setCurrentDisplayedActivity(this)
        setStatusBarColor(this, R.color.white)

        // Read with an empty default. It must run before initViewModel, which copies it into the
        // view model.
        model.phone_number = Hawk.get("PHONE", "")

        // Starts immediately, so resending is blocked for the first 60 seconds on this screen.
        countDownTimer()

        // Clears both waiting flags so the account flow does not resume verification, then
        // replaces this screen with AccountActivity.
        findViewById<ImageView>(R.id.imageBack).setOnClickListener {
            Hawk.put("is_waiting_for_account_verify", false)
            Hawk.put("is_waiting_to_complete_second_step", false)

            startActivity(Intent(this, AccountActivity::class.java))
            animateStart(this)
            finish()
        }

        initViews()
        initViewModel()

        // to know it is this device unique id
        Hawk.put("DEVICE_ID", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    }

    private fun initViewModel() {
        // Both the view model and its request get the phone, so sendCode and postVerifyCode can
        // use it after a rotation.
        viewModel.phone = model.phone_number
        viewModel.request.phone = model.phone_number
        viewModel.enterPhoneMutableLiveData.observe(this@ActivationActivity, Observer { resource ->
            if (resource is Resource.Success) {
                // This is the signed-in branch: it saves the user type, the user JSON and the
                // token, clears the step flags and sets IS_LOGGED_IN. Navigation waits for the FCM
                // token result.
                if (resource.data?.result == "logged_in_successfully"){
                    // If the type matches none of the three strings, USER_TYPE is left as it was.
                    if (resource.data?.user?.type == userTypes[2]) Hawk.put("USER_TYPE", HawkUtil.BEAUTY_EXPERT)
                    else if (resource.data?.user?.type == userTypes[1]) Hawk.put("USER_TYPE", HawkUtil.SALON)
                    else if (resource.data?.user?.type == userTypes[0]) Hawk.put("USER_TYPE", HawkUtil.CUSTOMER)

                    Hawk.put("USER", Gson().toJson(resource.data?.user))
                    // The token is stored with the "Bearer " prefix already attached, for example
                    // "abc" becomes "Bearer abc".
                    Hawk.put("Token", "Bearer " + resource.data?.user?.token)
                    Hawk.put("need_to_open_welcome_first_time_dialog", false)
                    Hawk.put("is_waiting_for_account_verify", false)
                    Hawk.put("is_waiting_to_complete_second_step", false)
                    Hawk.put("is_waiting_to_complete_third_step", false)
                    Hawk.put("IS_LOGGED_IN", true)
                    // Kept in the view model so the FCM observer can choose the destination
                    // screen.
                    viewModel.userType = resource.data?.user?.type
                    // The callback sends the new token together with the DEVICE_ID saved in
                    // onCreate. Its outcome arrives through fcmTokenMutableLiveData.
                    NotificationUtil.registerFcmToken(this@ActivationActivity) { token ->
                        viewModel.storeFcmToken(token, Hawk.get("DEVICE_ID", ""))
                    }
                    // Keeps the progress overlay up until the FCM token request answers.
                    showProgress(true)
                }else if (resource.data?.result == "account_needs_to_be_registered_call_enter_user_information_service"){
                    // The server has no profile for this number, so the second-step flag is set
                    // and RegisterActivity takes over.
                    Hawk.put("is_waiting_for_account_verify", false)
                    Hawk.put("is_waiting_to_complete_second_step", true)
                    startActivity(Intent(this@ActivationActivity, RegisterActivity::class.java))
                    animateStart(this)
                    this@ActivationActivity.finish()
                }else{
                    // Any other result string only restores the button, with no message shown.
                    showProgress(false)
                }

            } else if (resource is Resource.ValidationError) {
                showProgress(false)
                // The cast expects an Errors instance. Any other error type would throw a
                // ClassCastException here.
                val errors = resource.error as Errors
                // Matches the server's global error key to a localized message. Unknown keys fall
                // through to the generic error.
                when {
                    errors.global == "code_is_not_correct" -> {
                        showToast(
                            context = this@ActivationActivity,
                            message = resources.getString(R.string.code_is_not_correct),
                            toastableType = ToastableType.Error
                        )
                    }
                    errors.global == "you_exceeded_the_allowed_number_of_attempts_try_again_later" -> {
                        showToast(
                            context = this@ActivationActivity,
                            message = resources.getString(R.string.you_exceeded_the_allowed_number),
                            toastableType = ToastableType.Error
                        )
                    }
                    else -> {
                        showToast(
                            context = this@ActivationActivity,
                            message = resources.getString(R.string.someError),
                            toastableType = ToastableType.Error
                        )
                    }
                }
            } else {
                // Any resource that is neither Success nor ValidationError lands here and is shown
                // as a network error.
                showProgress(false)

                showToast(
                    context = this@ActivationActivity,
                    message = resources.getString(R.string.network_error),
                    toastableType = ToastableType.Warning
                )
            }
        })

        // On success, salon and expert types open HomeActivity. Every other type, including null,
        // opens MainActivity.
        viewModel.fcmTokenMutableLiveData.observe(this@ActivationActivity, Observer { resource ->
            if (resource is Resource.Success) {
                showProgress(false)
                if (viewModel.userType == "beautification_saloon" || viewModel.userType == "beauty_expert"){
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java)) // is customer
                }

                // Finishing removes this screen, so Back cannot return to code entry.
                finish()
                hideKeyboard(this)
            }else{
                // On failure the login is already stored in Hawk, but the user stays here and sees
                // a warning.
                showProgress(false)
                showToast(
                    message = resources.getString(R.string.network_error),
                    context = this,
                    toastableType = ToastableType.Warning
                )
            }
        })

        viewModel.resendCodeMutableLiveData.observe(this@ActivationActivity, Observer { resource ->
            // The Loading that sendCode posts first is no result; the progress stays up for the reply.
            if (resource is Resource.Loading) return@Observer
            if (resource is Resource.Success) {
                showProgress(false)

                // Restarts the 60-second gate, blocks resend again and switches the button back to
                // its waiting text.
                countDownTimer()
                allowResend = false
                disableResendButton(true)

                // Only the boxes are cleared. The model keeps the old digits until each box gets a
                // new character.
                findViewById<EditText>(R.id.code1).setText("")
                findViewById<EditText>(R.id.code2).setText("")
                findViewById<EditText>(R.id.code3).setText("")
                findViewById<EditText>(R.id.code4).setText("")

                findViewById<EditText>(R.id.code1).requestFocus()

                showKeyboard(this@ActivationActivity)

                showToast(
                    context = this@ActivationActivity,
                    message = resources.getString(R.string.another_code_was_sent),
                    toastableType = ToastableType.Info
                )

            } else {
                showProgress(false)

                showToast(
                    context = this@ActivationActivity,
                    message = resources.getString(R.string.network_error),
                    toastableType = ToastableType.Warning
                )
            }
        })
        // Called after all observers are attached.
        viewModel.getServices()
    }

    private fun initViews() {
        // Opens the keyboard on the first box so typing can start at once.
        showKeyboard(this)
        findViewById<EditText>(R.id.code1).requestFocus()

        // start listen
        binding.resendCode.setOnClickListener {
            // Taps during the countdown do nothing.
            if (allowResend){
                showProgress(true)
                viewModel.sendCode()
            }
        }

        binding.loginOrRegister.setOnClickListener {
            // Box 4 is read directly, so a digit counts even if its debounced listener has not run
            // yet. An empty box becomes null.
            model.code_4 = findViewById<EditText>(R.id.code4).text.toString().takeIf { it.isNotEmpty() }

            // All four must be set. For example, "1", "2", "3" and "4" become the request code
            // "1234".
            if (model.code_1 != null && model.code_2 != null && model.code_3 != null && model.code_4 != null) {
                viewModel.request.code = model.code_1 + // keep it in viewmodel while configuration changed
                        model.code_2 +
                        model.code_3 +
                        model.code_4
                showProgress(true)
                viewModel.postVerifyCode()
                hideKeyboard(this)
            } else {
                showToast(
                    context = this@ActivationActivity,
                    message = resources.getString(R.string.pleaseEnterAllFields),
                    toastableType = ToastableType.Warning
                )
            }
        }

        // Each box waits 50 ms, then stores its digit and moves focus to the next box only when it
        // holds exactly one character. Clearing a box leaves its previous digit in the model.
        findViewById<EditText>(R.id.code1).textChangeEvents()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    if (it.text.length == 1) {
                        model.code_1 = it.text.toString()
                        findViewById<EditText>(R.id.code2).requestFocus()
                    }
                }

        findViewById<EditText>(R.id.code2).textChangeEvents()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    if (it.text.length == 1) {
                        model.code_2 = it.text.toString()
                        findViewById<EditText>(R.id.code3).requestFocus()
                    }
                }

        findViewById<EditText>(R.id.code3).textChangeEvents()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    if (it.text.length == 1) {
                        model.code_3 = it.text.toString()
                        findViewById<EditText>(R.id.code4).requestFocus()
                    }
                }

        // The last box submits on its own once the first three digits are set, without the button
        // being pressed.
        findViewById<EditText>(R.id.code4).textChangeEvents()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    if (it.text.length == 1) {
                        model.code_4 = it.text.toString()
                        if (model.code_1 != null && model.code_2 != null && model.code_3 != null) {
                            viewModel.request.code = model.code_1 + // keep it in viewmodel while configuration changed
                                    model.code_2 +
                                    model.code_3 +
                                    model.code_4

                            showProgress(true)

                            viewModel.postVerifyCode()

                            hideKeyboard(this)
                        }
                    }
                }

        // end listen
    }

    override fun onDestroy() {
        // Stops the countdown so onFinish cannot update views after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Unlike the back image, this leaves the Hawk waiting flags unchanged.
        super.onBackPressed()

        animateStart(this)
    }

    fun countDownTimer() {

        binding.timerText.setTextColor(resources.getColor(R.color.colorAccent))

        // Runs for 60000 ms and ticks every 1000 ms. A tick at 5000 ms left shows "00:05", and one
        // at 59999 ms shows "00:59".
        timer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.timerText.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
            }

            override fun onFinish() {
                binding.timerText.text = resources.getString(R.string.done)
                binding.timerText.setTextColor(resources.getColor(R.color.colorPrimary))

                // This is the only place where resending becomes allowed.
                allowResend = true
                disableResendButton(false)
            }
        }.start()
    }


    /**
     * Swaps the submit button and the progress overlay. INVISIBLE keeps their layout space, so
     * nothing shifts.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.loginOrRegister.visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.verify_code_progress_view).visibility = View.VISIBLE
        } else {
            binding.loginOrRegister.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.verify_code_progress_view).visibility = View.INVISIBLE
        }
    }

    /**
     * Only changes the button's text and colour. Whether a click works is decided by allowResend.
     */
    fun disableResendButton(disable: Boolean) {
        if (disable) {
            binding.resendCode.text = resources.getString(R.string.sendNewCode)
            binding.resendCode.setTextColor(resources.getColor(R.color.black))

        } else {
            binding.resendCode.text = resources.getString(R.string.resend_code)
            binding.resendCode.setTextColor(resources.getColor(R.color.colorAccent))
        }
    }


}
