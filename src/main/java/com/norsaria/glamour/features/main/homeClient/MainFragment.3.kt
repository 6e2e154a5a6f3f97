package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast
import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : BaseFragment() {


    private lateinit var binding: FragmentMainBinding

    var user: User? = null

    private var firstCurrentLocation = false

    // Wires every click and scroll listener on this screen. Some views are reached through binding
    // and some through synthetic imports, and both point at the same layout.
    private fun initViews() {
        binding.bottomSheet.isFocusable = true
        binding.bottomSheet.isFocusableInTouchMode = true
        // Mirrors radioButton2 (electronic payment) but does not hide the saved-card list or the
        // add-card button.
        binding.linearLayout16.setOnClickListener {
            radioButton.isChecked = false
            radioButton2.isChecked = true

            ConElectronicPayment.setBackgroundResource(R.drawable.rounded_gold_border)
            ConCash.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.setPaymentMethodType(1)
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }
        // Mirrors radioButton (cash), so tapping the row or the radio button leaves the same
        // state.
        binding.linearLayout11.setOnClickListener {
            radioButton.isChecked = true
            radioButton2.isChecked = false
            ConCash.setBackgroundResource(R.drawable.rounded_gold_border)
            ConElectronicPayment.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.setPaymentMethodType(0)
            binding.paymentMethodsRecyclerView.visibility = View.GONE
            binding.addCreditCardButton.visibility = View.GONE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }
        // Drawer button
        linearLayout24.setOnClickListener {
            val activity = activity
            if (activity != null && activity is MainActivity) {
                activity.getSideData()
                activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        }

        // Enable current location button
        binding.currentLocation.setOnClickListener {
            // Set before enabledLocation() so that call can see the request came from this button.
            // The button stays disabled, because nothing in this listener turns it back on.
            firstCurrentLocation = true
            currentLocation.isEnabled = false
            enabledLocation()
        }

        // Order Now button
        binding.button13.setOnClickListener {
            // Must run before the emptiness check, which reads the list this call builds.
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
            // Checks run in this order: services, then address, then date and time. Only the first
            // failing one shows a toast, and the order is not placed.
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
            // timeType 1 is set by buttonBooking and 0 by buttonNow. Only a booking needs both a
            // date and a time.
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
            // Progress is shown only after placeOrder() starts, and only when every check above
            // passed.
            showPlaceOrderProgress(true)
            activity?.let {
                hideKeyboard(it)
            }

        }

        binding.image1View33.setOnClickListener {
            // Steps back one item only when one exists. For example, if the first visible position
            // is 3, the target is 2; at 0 nothing happens.
            if (categoriesLayoutManager.findFirstVisibleItemPosition() > 0) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findFirstVisibleItemPosition() - 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        binding.image1View34.setOnClickListener {
            // Steps forward one item only while the last visible position is below the last index.
            // With 5 items it scrolls only while that position is under 4.
            if (categoriesLayoutManager.findLastVisibleItemPosition() < categoriesAdapter.data!!.size - 1) {
                smoothScroller.targetPosition =
                    categoriesLayoutManager.findLastVisibleItemPosition() + 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }

        // buttonAll, buttonCompetent and buttonSalon pass "", "1" and "2" as the provider type.
        // Each one restyles the other two so only one looks selected.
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
            viewModel.setSelectedServicesProviderType("")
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

            viewModel.setSelectedServicesProviderType("1")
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

            viewModel.setSelectedServicesProviderType("2")
        }

        // buttonNow and buttonBooking act as a pair. Only booking shows linearLayoutBooking, the
        // date and time input.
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
            viewModel.setTimeType(0)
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
            viewModel.setTimeType(1)
        }

        binding.radioButton.setOnClickListener {
            // Both radio buttons are set by hand so exactly one stays checked.
            binding.radioButton.isChecked = true
            binding.radioButton2.isChecked = false

            binding.ConCash.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.setPaymentMethodType(0)
            // Choosing cash hides the card list and the add-card button. Choosing electronic does
            // not show them again here.
            binding.paymentMethodsRecyclerView.visibility = View.GONE
            binding.addCreditCardButton.visibility = View.GONE
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }

        binding.radioButton2.setOnClickListener {
            binding.radioButton.isChecked = false
            binding.radioButton2.isChecked = true
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConCash.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.setPaymentMethodType(1)
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }

        binding.button9.setOnClickListener {

            // Toggles the filter sheet from its visibility, so a second tap reverses the first.
            if (binding.bottomSheetFilter.visibility == View.GONE) {

                binding.bottomSheetFilter.visibility = View.VISIBLE

                binding.button9.setBackgroundResource(R.drawable.rounded_black)
                binding.button9.iconPadding = 0
                binding.button9.icon = ContextCompat.getDrawable(requireContext(), R.drawable.filter_gold)
                binding.button9.setTextColor(Color.parseColor("#D4B46D"))

                // App.BOTTOM_SHEET is also overwritten with scrollY by the bottom sheet scroll
                // listener. It holds whichever value was written last.
                App.BOTTOM_SHEET = 33

            } else {

                binding.bottomSheetFilter.visibility = View.GONE

                binding.button9.setBackgroundResource(R.drawable.text_design_gray)
                binding.button9.iconPadding = 0
                binding.button9.icon = ContextCompat.getDrawable(requireContext(), R.drawable.filter_black)
                binding.button9.setTextColor(Color.parseColor("#000000"))

                App.BOTTOM_SHEET = 0
            }
        }

        binding.myNotification.setOnClickListener {
            activity?.let { it.startActivity(Intent(it, NotificationsActivity::class.java)) }
            // The badge is cleared locally as soon as the notifications screen opens.
            user?.newNotifications = "0"
            binding.cardNotification.visibility = View.GONE
        }

        binding.bottomSheet.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            App.BOTTOM_SHEET = scrollY
            Log.e("testScroll", "onCreateView: $scrollY")
        }

        binding.addCreditCardButton.setOnClickListener {
            // Loading shows on both paths. If payment brands are already loaded, checkout is
            // prepared directly; otherwise the brands are fetched first.
            if (viewModel.paymentBrands != null) {
                activity?.let { it1 -> it1.showLoading() }
                viewModel.prepareCheckoutForAdd()
            } else {
                activity?.let { it1 -> it1.showLoading() }
                viewModel.getPaymentBrands()
            }
        }

    }
}
