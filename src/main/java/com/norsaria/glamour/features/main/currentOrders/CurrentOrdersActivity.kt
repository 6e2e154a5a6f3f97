/*
 * Shows the user's current orders in a paged list and lets a row ask for its order to become the
 * default. onCreate binds the layout, registers observers on two view-model LiveData, builds the
 * RecyclerView over the shared data list, and then requests page 1. While canLoadMore is set, the
 * scroll listener requests the following pages. Each successful page is appended to data and the
 * adapter is refreshed. A successful default request stores a Hawk flag and closes the screen,
 * while validation errors clear the list and reload from page 1.
 */
package com.norsaria.glamour.features.main.currentOrders

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.config.Urls
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.Errors
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.ActivityCurrentOrdersBinding
import com.norsaria.glamour.features.main.currentOrders.adapter.CurrentOrdersAdapter
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType
import com.orhanobut.hawk.Hawk

class CurrentOrdersActivity : BaseActivity() {

    /**
     * Starts at 1, is raised only by the scroll listener, and is reset to 1 whenever a default
     * request fails validation.
     */
    private var currentPage = 1
    private lateinit var binding: ActivityCurrentOrdersBinding
    private val viewModel: CurrentOrdersModel by viewModels { viewModelFactory }
    var data: MutableList<OrderModel>? = ArrayList()
    // true if  response have returned
    private var responseReturned = false
    /**
     * Stays false until the first successful page, so scrolling before any response arrives
     * requests nothing.
     */
    private var canLoadMore = false

    var urlType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_current_orders)
        App.setCurrentDisplayedActivity(this)

        binding.currentOrdersViewModel = viewModel
        urlType = ""

        initViewModel()
        initRecycler()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
            animateStart(this)
        }

        getData()
    }

    private fun initViewModel() {
        // LiveData immediately hands a new observer any value it already stores, such as one kept
        // across a configuration change. Capturing that value first lets the observer skip it by
        // identity instead of appending stale orders.
        val replayed = viewModel.getOrdersTypeMutableLiveData.value
        viewModel.getOrdersTypeMutableLiveData.observe(this, Observer {
            if (it === replayed) return@Observer
            when (it) {
                is Resource.Success -> {
                    // The empty view appears only for the very first response. For example, an
                    // empty page 1 shows noDataView, while an empty page 3 after filled pages
                    // leaves the list visible.
                    if(
                        (it.data?.orders.isNullOrEmpty() || it.data?.orders == null) && !responseReturned
                    ) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    responseReturned = true
                    // Paging continues only when more_available is exactly the string "1". Any
                    // other value, including null, stops further loads.
                    canLoadMore = it.data?.more_available == "1"
                    data?.addAll(it.data?.orders ?: emptyList())
                    findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
                }
                is Resource.DataError -> {
                    // The list is hidden only if nothing has loaded yet. Otherwise the orders
                    // already shown stay visible and only the warning toast appears.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)

                }
                else ->
                    showToast(this, resources.getString(R.string.network_error), ToastableType.Warning)
            }
        })





        val replayedDefault = viewModel.getMakeOrderDefaultMutableLiveData.value
        viewModel.getMakeOrderDefaultMutableLiveData.observe(this, Observer {
            // Skips a stored value by identity, for the same reason as the orders observer.
            if (it === replayedDefault) return@Observer
            when (it) {
                is Resource.Success -> {
                    // The flag is written to persistent Hawk storage before the screen closes.
                    Hawk.put("SHOW_ORDER_BOTTOM_SHEET", true)
                    finish()
                }
                is Resource.DataError -> {

                }
                is Resource.ValidationError -> {
                    val errors: Errors = it.error as Errors
                    // These branches match exact server messages. Both known messages show the
                    // same invalid-request text, and any other message gets the generic error
                    // below. Every path clears data and reloads from page 1. The return stops a
                    // known message from also reaching the generic toast and a second reload.
                    when(errors.global){
                        "The request field is required." -> {
                            showToast(this, resources.getString(R.string.The_selected_request_is_invalid))
                            data?.clear()
                            currentPage = 1
                            getData()
                            return@Observer
                        }

                        "The selected request is invalid." -> {
                            showToast(this, resources.getString(R.string.The_selected_request_is_invalid))
                            data?.clear()
                            currentPage = 1
                            getData()
                            return@Observer
                        }
                    }

                    showToast(this, resources.getString(R.string.someError))
                    data?.clear()
                    currentPage = 1
                    getData()
                }
                else ->
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
            }
        })
    }

    private fun getData() {
        // urlType stays empty, so every request sends "type=" with no value.
        viewModel.getOrdersType(Urls.host("https://app-backend.example/api/orders?page=$currentPage&type=$urlType"))
    }

    /**
     * Passes the tapped row's order id to the view model unchanged. The result arrives through
     * getMakeOrderDefaultMutableLiveData.
     */
    private fun setDefault(order_id: String?) {
        viewModel.makeOrderDefault(order_id)
    }

    private fun initRecycler() {
        // The adapter is given the data list reference itself, so it depends on the later addAll
        // and clear calls plus notifyDataSetChanged. Its callback forwards the chosen order id to
        // setDefault.
        val adapter = CurrentOrdersAdapter(
            data,
            this@CurrentOrdersActivity
        ) {
            setDefault(it)
        }
        val mLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.recyclerView2)?.layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView2)?.itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView2)?.adapter = adapter
        // Later pages load as the list reaches its end.
        findViewById<RecyclerView>(R.id.recyclerView2)?.addOnScrollListener(RecyclerScroller(null, null) {
            if (canLoadMore) {
                // For example, after page 1 reports more_available "1", reaching the end sets
                // currentPage to 2 and requests page 2.
                currentPage++
                getData()
            }
        })
    }

    /**
     * Plays the same exit animation that the back icon uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateStart(this)
    }

}
