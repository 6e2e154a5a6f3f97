/*
 * Runs the phone-entry screen. The login button validates the masked phone field in the view and
 * then asks AccountViewModel to send the number. The screen reacts to each Resource the view model
 * posts. Loading swaps the button for a progress view. Success saves the pending-verification flag
 * and the full number with Hawk, then opens ActivationActivity and closes this screen. Any other
 * state shows a network-error toast.
 */
package com.norsaria.glamour.features.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.databinding.ActivityAccountBinding
import com.norsaria.glamour.features.account.activation.ActivationActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.changeLanguage
import com.norsaria.glamour.utils.setStatusBarColor
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

class AccountActivity: BaseActivity() {

    private lateinit var binding: ActivityAccountBinding
    private val viewModel: AccountViewModel by viewModels { viewModelFactory }
    private var phoneNumber = ""
    private var countryCodeText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initViews and showLoadingView touch binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        App.setCurrentDisplayedActivity(this)
        setStatusBarColor(this, R.color.white)
        // This lets the layout's binding expressions reach the view model and its request.
        binding.accountViewModel = viewModel
        initViews()

        findViewById<ImageView>(R.id.imageBack).setOnClickListener {
            onBackPressed()
        }

        // The observer uses this activity as lifecycle owner, so posted states arrive only while
        // the screen is at least started.
        initViewModel()
    }

    private fun initViewModel() {
        // This runs after the view model's init block has already copied a null requiredField into
        // errPhone, so only later validRequest calls see this message.
        viewModel.requiredField = getString(R.string.phoneIsReq)
        // The extension is prepended to phone both in the network request and in the PHONE value
        // saved on success.
        viewModel.request.ext = "+966"
        viewModel.enterPhoneMutableLiveData.observe(this) { enterPhoneResponseResource ->

            when (enterPhoneResponseResource) {

                is Resource.Loading -> {
                    showLoadingView(true)
                }

                is Resource.Success -> {
                    showLoadingView(false)
                    Hawk.put("is_waiting_for_account_verify", true)
                    // Stores ext followed by phone, the same concatenation the view model sends to
                    // the repository.
                    Hawk.put("PHONE", (viewModel.request.ext+viewModel.request.phone))
                    val intent = Intent(this, ActivationActivity::class.java)
                    val bundle = Bundle()
                    // The extra carries the phone without the extension, under the key "Phone".
                    bundle.putString("Phone", viewModel.request.phone)
                    intent.flags = 0
                    intent.putExtras(bundle)
                    startActivity(intent)
                    animateStart(this)
                    // Finishing removes this screen from the back stack, so backing out of
                    // activation does not return here.
                    finish()
                }

                else -> {
                    // This branch handles DataError and any other non-loading, non-success state.
                    // That includes the DataError(-2) the view model posts when the request
                    // throws.
                    showLoadingView(false)
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }

            }

        }
    }

    private fun showLoadingView(show: Boolean) {
        // INVISIBLE rather than GONE keeps both views' layout space, so nothing shifts while
        // loading.
        if (show) {
            findViewById<Button>(R.id.login).visibility = View.INVISIBLE
            binding.enterPhoneProgressView.visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.login).visibility = View.VISIBLE
            binding.enterPhoneProgressView.visibility = View.INVISIBLE
        }
    }

    private fun initViews() {

        binding.imageLanguage.setOnClickListener {
            changeLanguage(this, binding.imageLanguage)
        }

        findViewById<Button>(R.id.login).setOnClickListener {

            // The checks run in order: empty phone, empty country code, mask placeholder, then
            // length. The first failure shows a toast and stops.
            if (findViewById<MaskedEditText>(R.id.phone).text.isNullOrEmpty()){
                showToast(this, resources.getString(R.string.phoneIsReq), ToastableType.Warning)
                return@setOnClickListener
            }

            if (binding.countryCode.text.isNullOrEmpty()){
                showToast(this, resources.getString(R.string.countryCodeIsReq), ToastableType.Warning)
                return@setOnClickListener
            }

            // the mask's placeholder text means nothing was typed
            if (findViewById<MaskedEditText>(R.id.phone).text.toString() == "XX XXX XXXX"){
                showToast(this, resources.getString(R.string.phoneIsReq), ToastableType.Warning)
                return@setOnClickListener
            }

            // The length counts the mask's spaces and is read from the view, not from
            // request.phone. The placeholder "XX XXX XXXX" is also 11 characters (9 X plus 2
            // spaces), which is why it is rejected first.
            if (findViewById<MaskedEditText>(R.id.phone).text?.length == 11){
                viewModel.postEnterPhone()
            } else {
                showToast(this, resources.getString(R.string.invalid_phone), ToastableType.Warning)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back arrow calls this too, so both exits play the same transition.
        animateStart(this)
    }
}
