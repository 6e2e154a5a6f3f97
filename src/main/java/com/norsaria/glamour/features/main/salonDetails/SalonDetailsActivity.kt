/*
 * Displays one provider's services, favourite state and booking sheet, and places an order from
 * the customer's choices. The view model holds the shared state: the order model that the address
 * dialog and geocoder fill in, timeType and paymentMethodType set by the toggle buttons, and the
 * selected services. onCreate asks for services first, and the first services result triggers the
 * salon details request. Card payment runs from payment brands to a prepared checkout, then to
 * WebViewActivity. That activity's result under request code 100 refreshes the saved cards.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.databinding.ActivitySalonDetailsBinding
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.ServicesPicker
import com.norsaria.glamour.features.main.payment.SelectedCreditCardAdapter
import com.norsaria.glamour.features.main.payment.WebViewActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * A salon's or beauty expert's page, opened by the customer from a map marker, an offer card or the
 * favourites list. Extras: SALON_USER_ID (the provider's user id) and SALON_ORDER_SHOW ("Y" shows
 * the booking sheet, anything else hides it).
 */
class SalonDetailsActivity : BaseActivity() {

    lateinit var binding: ActivitySalonDetailsBinding
    /**
     * Created lazily through viewModelFactory on first access. The first access happens in
     * onCreate, after super.onCreate.
     */
    val viewModel: SalonDetailsViewModel by viewModels { viewModelFactory }

    var centeredLocation: LatLng? = null
    var date_schedule: String? = null
    var time_schedule: String? = null
    var storedUser: User? = com.norsaria.glamour.utils.getUser()
    var data: EnterUserInfoResponse? = null
    var categories: ArrayList<Category>? = ArrayList()
    var fragmentList: MutableList<Fragment> = mutableListOf()
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var categoriesServiceAdapter: CategoryServicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initRecycler, initViews and initViewModel, because all
        // three read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_salon_details)
        binding.salonDetailsViewModel = viewModel
        App.setCurrentDisplayedActivity(this)
        // A missing extra becomes an empty string, so the request id is never null.
        viewModel.request = intent.getStringExtra("SALON_USER_ID") ?: ""

        initRecycler()
        initViews()
        initViewModel()

        // Both indicators are raised before the first request, so progress shows while services
        // and salon details load.
        showLoading(this)
        showCategoriesProgress(true)
        // The services come first, because the services tab is built from categories when the
        // salon's details arrive.
        viewModel.fetchServices()
    }

    private fun initViewModel() {
        // Two observers share this LiveData. The second one requests details only while salon is
        // still null, so later service updates do not fetch the details again.
        viewModel.servicesMutableLiveData.observe(this, ServicesResponseObserver(this))
        viewModel.servicesMutableLiveData.observe(this, Observer {
            if (viewModel.salon == null) viewModel.getSalonDetails()
        })
        viewModel.enterSalonDetailsMutableLiveData.observe(this, SalonDetailsUserInfoObserver<Any>(this))
        // Any result other than Success ends the loading started in onCreate and warns the user.
        // The success path is left to SalonDetailsUserInfoObserver.
        viewModel.enterSalonDetailsMutableLiveData.observe(this, Observer {
            if (it !is Resource.Success) {
                dissmisLoading(this)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })

        // This observer clears the loading shown by the heart click in both branches.
        viewModel.toggleMutableLiveData.observe(this, Observer {
            dissmisLoading(this)
            if (it is Resource.Success) {
                // The flag is flipped locally after the server succeeds, and null counts as not
                // favourite. For example, null gives `null != true`, which is true, so the flag
                // becomes true and the red icon shows.
                viewModel.salon?.isFavorite = viewModel.salon?.isFavorite != true
                binding.favImage.setImageResource(
                    if (viewModel.salon?.isFavorite == true) R.drawable.red_favorite_24 else R.drawable.e7
                )
            } else {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })

        // The first address line is shown and stored; the city is the locality, else the admin area.
        viewModel.geoCoderMutableLiveData.observe(this, Observer<Resource<MutableList<Address>>> {
            // The emptiness check guarantees that index 0 exists for the reads below.
            if (it is Resource.Success && !it.data.isNullOrEmpty()) {
                val address: String = it.data!![0].getAddressLine(0)
                binding.textView28.text = address
                viewModel.model.address = address
                // The city falls back to adminArea when locality is null. If both are null,
                // city_id stays empty and the place-order check refuses to continue.
                viewModel.model.city_id = it.data!![0].locality ?: it.data!![0].adminArea
            }
        })

        viewModel.paymentMethodsMutableLiveData.observe(this, Observer {
            // The spinner is hidden on both outcomes. Each successful result installs a new
            // adapter with the returned cards.
            binding.paymentMethodsProgressBar.visibility = View.GONE
            if (it is Resource.Success) {
                binding.paymentMethodsRecyclerView.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.paymentMethodsRecyclerView.adapter = SelectedCreditCardAdapter(it.data?.paymentMethods)
            } else {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })

        // Capture the current value before observing, because LiveData delivers its existing value
        // to a new observer at once. The identity check then skips that stale value, so only brand
        // results that arrive after registration start a checkout.
        val replayedBrands = viewModel.paymentBrandsMutableLiveData.value
        viewModel.paymentBrandsMutableLiveData.observe(this, Observer {
            if (it === replayedBrands) return@Observer
            if (it is Resource.Success) {
                viewModel.prepareCheckoutForAdd()
            } else {
                dissmisLoading(this)
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })

        // Same replay guard as for brands. A checkout left over from an earlier request must not
        // open the payment page again when the observer is attached.
        val replayedCheckouts = listOf(viewModel.prepareCheckoutMutableLiveData.value, viewModel.prepareCheckoutForOrderMutableLiveData.value)
        val checkoutObserver = Observer<Resource<com.norsaria.glamour.data.network.pojo.order.PrepareCheckoutResponse>> {
            if (replayedCheckouts.any { replayed -> replayed === it }) return@Observer
            dissmisLoading(this)
            if (it is Resource.Success) {
                // The post URL is kept on the view model and sent to WebViewActivity under the URL
                // extra. Request code 100 is matched in onActivityResult.
                viewModel.url = it.data?.response?.result?.checkoutData?.postUrl
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL", viewModel.url)
                startActivityForResult(intent, 100)
            } else {
                showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        }
        // One observer serves both the add-card checkout and the order checkout, since both lead
        // to the same payment page.
        viewModel.prepareCheckoutMutableLiveData.observe(this, checkoutObserver)
        viewModel.prepareCheckoutForOrderMutableLiveData.observe(this, checkoutObserver)

        viewModel.placeOrderMutableLiveData.observe(this, Observer {
            // Restores the place-order button on every outcome before branching.
            showPlaceOrderProgress(false)
            when (it) {
                is Resource.Success -> {
                    // A successful order saves its id and closes the screen.
                    viewModel.orderId = it.data?.order?.order_id
                    showToast(this, resources.getString(R.string.success), ToastableType.Success)
                    finish()
                }
                is Resource.ValidationError -> {
                    // The cast expects a ValidationError to carry Errors. The debt key gets
                    // localised text and an empty global gets a generic message. validation_error
                    // shows due_date only when it is present and is otherwise silent. Any other
                    // global text is shown as it arrives.
                    val error = it.error as Errors
                    if (error.global == "you_cannot_request_a_lesson_unless_you_pay_your_debt") {
                        showToast(this, resources.getString(R.string.you_cannot_request_a_lesson_unless_you_pay_your_debt))
                    } else if (error.global.isNullOrEmpty()) {
                        showToast(this, resources.getString(R.string.someError))
                    } else if (error.global == "validation_error") {
                        if (!error.due_date.isNullOrEmpty()) showToast(this, error.due_date ?: "", ToastableType.Warning)
                    } else showToast(this, error.global ?: "")
                }
                else -> showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })
    }

    private fun initViews() {
        binding.back1.setOnClickListener { finish() }
        binding.favImage.setOnClickListener {
            // The loading started here is dismissed by the toggle observer in both its branches.
            showLoading(this)
            viewModel.toggleFav()
        }

        // Booking is offered only when the customer has no current order.
        if (intent.getStringExtra("SALON_ORDER_SHOW") == "Y") {
            // The sheet callback gets the activity twice, once as context and once as owner.
            // button14 only expands the sheet.
            val sheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
            sheetBehavior.addBottomSheetCallback(SalonBottomSheetCallback(this, this))
            binding.button14.setOnClickListener { sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        } else {
            binding.bottomSheet.visibility = View.GONE
            binding.button14.visibility = View.GONE
        }

        // One Calendar snapshot taken when the screen is built seeds the pickers' starting date
        // and time. The date listener also receives the calendar object itself.
        val calendar = Calendar.getInstance()
        binding.textView36.setOnClickListener(
            SalonDateClickListener(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar)
        )
        binding.textView35.setOnClickListener(
            SalonTimeClickListener(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        )
        binding.textView28.setOnClickListener { showSelectLocationDialog() }

        // timeType 0 means now and hides the date and time row. The place-order check asks for
        // date and time only when timeType is 1.
        binding.buttonNow.setOnClickListener {
            binding.buttonNow.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonNow.setTextColor(Color.parseColor("#D4B46D"))
            binding.buttonBooking.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonBooking.setTextColor(Color.parseColor("#000000"))
            binding.linearLayoutBooking.visibility = View.GONE
            viewModel.timeType = 0
        }
        binding.buttonBooking.setOnClickListener {
            binding.buttonBooking.setBackgroundResource(R.drawable.rounded_dark_green)
            binding.buttonBooking.setTextColor(Color.parseColor("#D4B46D"))
            binding.buttonNow.setBackgroundResource(R.drawable.text_design_gray)
            binding.buttonNow.setTextColor(Color.parseColor("#000000"))
            binding.linearLayoutBooking.visibility = View.VISIBLE
            viewModel.timeType = 1
        }

        // Cash hides the saved cards; card payment lists them and offers adding one.
        val cash = View.OnClickListener {
            binding.radioButton.isChecked = true
            binding.radioButton2.isChecked = false
            binding.ConCash.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 0
            binding.paymentMethodsRecyclerView.visibility = View.GONE
            binding.addCreditCardButton.visibility = View.GONE
        }
        val card = View.OnClickListener {
            binding.radioButton.isChecked = false
            binding.radioButton2.isChecked = true
            binding.ConElectronicPayment.setBackgroundResource(R.drawable.rounded_gold_border)
            binding.ConCash.setBackgroundResource(R.drawable.text_design_gray)
            viewModel.paymentMethodType = 1
            binding.paymentMethodsRecyclerView.visibility = View.VISIBLE
            binding.addCreditCardButton.visibility = View.VISIBLE
            binding.paymentMethodsProgressBar.visibility = View.VISIBLE
            // Saved cards are fetched again every time card payment is chosen.
            viewModel.fetchPaymentMethods()
        }
        binding.radioButton.setOnClickListener(cash)
        binding.linearLayout11.setOnClickListener(cash)
        binding.radioButton2.setOnClickListener(card)
        binding.linearLayout16.setOnClickListener(card)

        binding.addCreditCardButton.setOnClickListener {
            showLoading(this)
            // When brands are already loaded, the checkout is prepared at once. Otherwise the
            // brands are fetched first, and the brands observer then calls prepareCheckoutForAdd.
            if (viewModel.paymentBrands != null) viewModel.prepareCheckoutForAdd()
            else viewModel.fetchPaymentBrands()
        }

        // Order: services, then address, then date and time when booking for later.
        binding.button13.setOnClickListener {
            // Must run before selectedServices is read, since it builds that list from the
            // picker's current state.
            viewModel.setUpSelectedServicesList()
            if (viewModel.selectedServices.isEmpty()) {
                showToast(this, getString(R.string.requiredServices), ToastableType.Error)
                return@setOnClickListener
            }
            // All four fields are required. The location dialog and the geocoder observer fill
            // them in.
            if (viewModel.model.address.isNullOrEmpty() || viewModel.model.latitude.isNullOrEmpty()
                || viewModel.model.longitude.isNullOrEmpty() || viewModel.model.city_id.isNullOrEmpty()
            ) {
                showToast(this, resources.getString(R.string.you_have_to_choose_address))
                return@setOnClickListener
            }
            if (viewModel.timeType == 1 && (TextUtils.isEmpty(viewModel.time.get()) || TextUtils.isEmpty(viewModel.date.get()))) {
                showToast(this, getString(R.string.required_date_and_time), ToastableType.Error)
                return@setOnClickListener
            }
            viewModel.placeOrder()
            // The progress view replaces the button until the placeOrder observer hides it again.
            showPlaceOrderProgress(true)
            hideKeyboard(this)
        }
    }

    private fun initRecycler() {
        // ServicesPicker creates and wires the category, service and cart lists. The activity only
        // keeps references to its two adapters.
        val picker = ServicesPicker(this, binding.categoriesRecyclerView, binding.servicesRecyclerView,
            binding.cartRecyclerView, binding.image1View33, binding.image1View34)
        categoriesAdapter = picker.categoriesAdapter
        categoriesServiceAdapter = picker.categoriesServiceAdapter
    }

    private fun showSelectLocationDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_select_location, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<Button>(R.id.cancel).setOnClickListener(SalonDetailsRevealClickListener(dialogView, dialog, this))
        dialogView.findViewById<Button>(R.id.ok).setOnClickListener(SalonDetailsLocationConfirmListener(dialogView, dialog, this))
        val mapView = dialogView.findViewById<MapView>(R.id.map)
        if (mapView != null) {
            // This MapView lives inside a dialog, so its lifecycle is driven by hand: created and
            // resumed here, then paused and destroyed when the dialog is dismissed.
            mapView.onCreate(null)
            mapView.onResume()
            try {
                // A failed map initialisation is only logged, and the dialog still opens.
                MapsInitializer.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A new flag set to true is given to the map callback each time the dialog opens.
            mapView.getMapAsync(SalonDetailsMapReadyCallback(Ref.BooleanRef().apply { element = true }, this))
            dialog.setOnDismissListener {
                mapView.onPause()
                mapView.onDestroy()
            }
        }
        dialog.setOnShowListener(SalonDetailsDialogShowListener(dialogView, this))
        dialog.setOnKeyListener(SalonDetailsDialogKeyListener(dialogView, dialog, this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Tabs: 0 services, 1 comments, 2 information; the selected tab is gold on dark green.
     */
    fun changingTabs(position: Int) {
        // Index order gives 0 services, 1 comments, 2 information. For example, position 1 makes
        // comments gold and the other two gray, and a position outside 0..2 leaves all three gray.
        listOf(binding.textViewServices, binding.textViewComments, binding.textViewInformation)
            .forEachIndexed { index, tab ->
                if (index == position) {
                    tab.setBackgroundResource(R.drawable.rounded_dark_green)
                    tab.setTextColor(Color.parseColor("#D4B46D"))
                } else {
                    tab.setBackgroundResource(R.drawable.text_design_gray)
                    tab.setTextColor(Color.parseColor("#000000"))
                }
            }
    }

    fun showCategoriesProgress(show: Boolean) {
        binding.categoriesProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE keeps the list's space in the layout while the spinner shows.
        binding.categoriesRecyclerView.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    fun showPlaceOrderProgress(show: Boolean) {
        // INVISIBLE rather than GONE keeps the layout from shifting while the order is in flight.
        binding.button13.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.placeOrderProgressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the payment page launch. RESULT_OK refreshes the saved cards, and any
        // other result, including backing out, shows an error.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showToast(this, getString(R.string.success), ToastableType.Success)
                viewModel.fetchPaymentMethods()
            } else {
                showToast(this, getString(R.string.someError), ToastableType.Error)
            }
        }
    }
}
