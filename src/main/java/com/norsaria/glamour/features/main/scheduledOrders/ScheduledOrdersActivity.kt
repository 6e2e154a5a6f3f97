/*
 * Shows the signed-in user's scheduled orders as a paged list and lets them cancel an order with a
 * reason or switch it to an immediate order. Each action goes out through the view model, and the
 * results come back through the LiveData observers set up in initViewModel, which update the list,
 * the bottom sheet and the empty view. Cancelling runs in two steps. The chosen order id and row
 * position are stored first, the reasons are fetched, and then the reasons list and its Send
 * button are built from those stored values. Observers are registered before the first page is
 * requested.
 */
package com.norsaria.glamour.features.main.scheduledOrders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.ActivityScheduledOrdersBinding
import com.norsaria.glamour.features.main.homeSalon.adapter.SuspendOrderAdapter
import com.norsaria.glamour.features.main.scheduledOrders.adapter.ScheduledOrdersAdapter
import com.norsaria.glamour.utils.LocaleManager
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.showOrderCanceledDialog
import com.norsaria.glamour.utils.showToast

/**
 * Holds the orders list, its paging state and the cancel bottom sheet, and reacts to view model
 * results.
 */
class ScheduledOrdersActivity : BaseActivity() {
    private lateinit var binding: ActivityScheduledOrdersBinding
    val viewModel: ScheduledOrdersModel by viewModels { viewModelFactory }

    /**
     * Backing list shared with ScheduledOrdersAdapter. Pages are appended to it and cancelled
     * orders are removed from it in place, followed by notifyDataSetChanged.
     */
    var data: MutableList<OrderModel>? = ArrayList()
    /**
     * Page number sent with the next orders request. The scroll listener raises it before each
     * further load.
     */
    private var currentPage = 1
    /**
     * Stays false until the first successful orders response, so the empty view is only chosen
     * from the first page.
     */
    private var responseReturned = false
    /**
     * Set from the latest response's more_available. For example, "1" lets the next scroll to the
     * end request page currentPage + 1, and any other value or null stops paging.
     */
    private var canLoadMore = false
    var user: User? = null

    /**
     * Row of the order being cancelled, set when Send is tapped and read when the cancel succeeds.
     */
    var suspendPosition: Int? = null
    /**
     * Order id and row saved when the cancel sheet opens. They are read later, when the reasons
     * response arrives.
     */
    private var reasonsorderId: String? = null
    private var reasonsPosition: Int? = null

    companion object {
        /**
         * Shared across instances of this activity. onDestroy only clears it if it still belongs
         * to this instance's sheet.
         */
        var sheetBehavior: BottomSheetBehavior<View>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scheduled_orders)
        App.setCurrentDisplayedActivity(this)
        binding.scheduledOrdersViewModel = viewModel
        // Observers are attached before loadOrders, so the first page's result is delivered to
        // them.
        initViewModel()
        loadOrders()
        initRecycler()
        val back: ImageView = findViewById(R.id.back1)
        back.setOnClickListener {
            finish()
            animateStart(this)
        }
    }


    private fun initViewModel() {
        // LiveData re-delivers its current value to a new observer. That value is captured here
        // and skipped below, so only responses arriving after registration are appended.
        val replayed = viewModel.getOrdersTypeMutableLiveData.value
        viewModel.getOrdersTypeMutableLiveData.observe(this) {
            if (it === replayed) return@observe
            when (it) {
                is Resource.Success -> {
                    // An empty first page shows the empty view. An empty later page leaves the
                    // existing list visible.
                    if (!responseReturned && it.data?.orders.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    responseReturned = true
                    canLoadMore = it.data?.more_available == "1"
                    // A null orders list appends nothing, but the adapter is still refreshed.
                    data?.addAll(it.data?.orders ?: ArrayList())
                    binding.recyclerView2.adapter?.notifyDataSetChanged()
                }
                is Resource.DataError -> {
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
                else -> {
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        }
        // On success the activity closes after the toast.
        viewModel.switchToNowMutableLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    showToast(
                        this,
                        resources.getString(R.string.offer_has_been_successfully_switched_to_now),
                        ToastableType.Success
                    )
                    finish()
                }

                is Resource.DataError -> {

                }

                is Resource.ValidationError -> {
                    // Known server error keys map to localized messages and keep the screen open.
                    // Any other key shows a generic error and closes it.
                    when ((it.error as Errors).global) {
                        "customer_has_a_running_order" -> showToast(
                            this, resources.getString(R.string.customer_has_a_running_order)
                        )
                        "you_dont_have_permission_to_proceed" -> showToast(
                            this, resources.getString(R.string.you_dont_have_permission_to_proceed)
                        )
                        else -> {
                            showToast(this, resources.getString(R.string.someError))
                            finish()
                        }
                    }
                }

                else -> {
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        }
        // Same replay guard as the orders observer, so an earlier cancel result does not remove a
        // row again.
        val replayedSuspend = viewModel.suspendOrderMutableLiveData.value
        viewModel.suspendOrderMutableLiveData.observe(this) {
            if (it === replayedSuspend) return@observe
            when (it) {
                is Resource.Success -> {
                    val orderIdResponse = it.data?.order?.orderId
                    showOrderCanceledDialog(
                        this,
                        findViewById(R.id.mainContainer),
                        orderIdResponse
                    )
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    // Removes the row recorded at Send time. If no position was recorded, the
                    // first row is removed.
                    data?.removeAt(suspendPosition ?: 0)
                    binding.recyclerView2.adapter?.notifyDataSetChanged()

                    if (data?.isEmpty() == true) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                }
                is Resource.ValidationError -> {
                    // Both known order_id messages show the same text and close the screen.
                    when ((it.error as Errors).order_id) {
                        "The selected request is invalid." -> {
                            showToast(this, resources.getString(R.string.The_selected_request_is_invalid))
                            finish()
                        }
                        "The request field is required." -> {
                            showToast(this, resources.getString(R.string.The_selected_request_is_invalid))
                            finish()
                        }
                        else -> showToast(this, resources.getString(R.string.someError))
                    }
                }

                else -> {
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        }

        viewModel.getComplaintReasonsMutableLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Builds the reasons list for the order and row saved by
                    // initBottomSheetCancel.
                    initRecycler(it.data?.cancel_reasons, reasonsorderId, reasonsPosition ?: 0)
                }

                is Resource.ValidationError -> {
                    when ((it.error as Errors).order_id) {
                        "The selected request is invalid." -> {
                            showToast(
                                this, resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        "The request field is required." -> {
                            showToast(
                                this, resources.getString(R.string.The_selected_request_is_invalid)
                            )
                        }
                        else -> showToast(this, resources.getString(R.string.someError))
                    }
                }

                else -> {
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
                }
            }
        }
    }

    private fun loadOrders() {
        // Requests the scheduled orders page given by currentPage.
        viewModel.getOrdersType(Urls.host("https://salon-app.example/api/orders?page=$currentPage&type=SCHEDULED"))
    }

    private fun switchToImmediate(order_id: String?) {
        viewModel.switchToNow(order_id)
    }

    private fun initRecycler(
        reasons: List<ComplaintReason>?,
        order_id: String?,
        position: Int
    ) {
        // Local to this call and captured by the lambdas below, so each reasons list has its own
        // selection. The message is always sent as an empty string.
        var reasonKey: String? = ""
        var message: String? = ""
        binding.recyclerCancel.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerCancel.itemAnimator = DefaultItemAnimator()
        // The adapter reports the picked reason id through this callback.
        binding.recyclerCancel.adapter = SuspendOrderAdapter(reasons, this) { reasonId ->
            reasonKey = reasonId
        }

        // The Send listener is attached when the reasons are shown for this order. It reads the
        // picked reason when tapped, so it always sends the latest choice.
        binding.sendSuspend.setOnClickListener {
            if (reasonKey.isNullOrEmpty()) {
                showToast(this, resources.getString(R.string.you_should_choose_reason))
                return@setOnClickListener
            }
            // Stored before the request so the suspend observer knows which row to remove.
            suspendPosition = position
            viewModel.suspendOrder(order_id, reasonKey, message)
        }
    }

    fun initBottomSheetCancel(order_id: String?, position: Int) {
        // Looks up the behavior attached to the cancelOrder view and opens the sheet fully
        // expanded. The callback does nothing on state changes or slides.
        sheetBehavior = BottomSheetBehavior.from(binding.cancelOrder)
        sheetBehavior?.isFitToContents = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // These must be set before getComplaintReasons, because the reasons observer reads them
        // when the response arrives.
        reasonsPosition = position
        reasonsorderId = order_id
        viewModel.getComplaintReasons()
        // Cancel only collapses the sheet. No request is made.
        binding.cancelSuspend.setOnClickListener {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun initRecycler() {
        // The user is read once when the list is built. The flag passed below is true for any type
        // other than "customer", including when there is no user.
        user = com.norsaria.glamour.utils.getUser()
        val adapter = ScheduledOrdersAdapter(
            data,
            user?.type != "customer",
            this,
            { order_id, position -> initBottomSheetCancel(order_id, position) }
        ) { order_id ->
            switchToImmediate(order_id)
        }
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView2.layoutManager = linearLayoutManager
        binding.recyclerView2.itemAnimator = DefaultItemAnimator()
        binding.recyclerView2.adapter = adapter
        // Later pages load as the list reaches its end.
        binding.recyclerView2.addOnScrollListener(RecyclerScroller(null, null) {
            // Further pages are requested only while the last response reported more data.
            if (canLoadMore) {
                currentPage++
                loadOrders()
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context via LocaleManager before the activity uses it.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the same transition as the back icon after the default back handling.
        animateStart(this)
    }

    override fun onDestroy() {
        // BottomSheetBehavior.from returns the behavior on this activity's sheet view. The shared
        // field is cleared only when it still points to that behavior, so a sheet set by another
        // instance is left alone.
        if (sheetBehavior === BottomSheetBehavior.from(binding.cancelOrder)) {
            sheetBehavior = null
        }
        (binding.recyclerView2.adapter as? ScheduledOrdersAdapter)?.dispose()
        super.onDestroy()
    }


}
