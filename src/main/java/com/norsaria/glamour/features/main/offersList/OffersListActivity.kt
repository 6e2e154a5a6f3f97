/*
 * Shows a paged list of pending offers and lets the user cancel one. Each page request goes
 * through OffersListModel, and every Success result is appended to the data list, which
 * OfferAdapter shares by reference and redraws through notifyDataSetChanged. A scroll callback
 * asks for the next page while the server reports more are available. A cancel tap registers a
 * fresh observer for the cancellation result: success removes the row and closes the screen, and
 * the two known validation messages reload the list from page 1.
 */
package com.norsaria.glamour.features.main.offersList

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
import com.norsaria.glamour.data.network.pojo.main.Offer
import com.norsaria.glamour.databinding.ActivityOffersListBinding
import com.norsaria.glamour.features.main.offersList.adapter.OfferAdapter
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.showToast

class OffersListActivity : BaseActivity() {


    /**
     * Created through the factory from BaseActivity, so it outlives a configuration change that
     * recreates this activity.
     */
    private val viewModel by viewModels<OffersListModel> { viewModelFactory }
    /**
     * The same list object is given to OfferAdapter, so any change here must be followed by a
     * notifyDataSetChanged call.
     */
    var data: MutableList<Offer>? = ArrayList()
    private var currentPage = 1
    /**
     * Updated on each Success from more_available and read by the scroll callback before it asks
     * for another page.
     */
    private var canLoadMore = false
    /**
     * Marks whether any Success has arrived since the last first-page load, so the empty-list
     * check only applies to the first page.
     */
    private var responseReturned = false
    private lateinit var binding: ActivityOffersListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initViewModel and the result handlers touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offers_list)
        App.setCurrentDisplayedActivity(this)
        binding.offersListViewModel = viewModel
        // The observer is registered before loadOffers, so the first response is sure to be
        // delivered to it.
        initViewModel()
        initRecycler()
        loadOffers()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
            animateStart()
        }

    }

    private fun initViewModel() {

        // LiveData hands its current value to a new observer. Capturing that value here lets the
        // observer skip a result left over from before the activity was recreated, which would
        // otherwise be appended to the new list.
        val replayed = viewModel.getSalonOffersMutableLiveData.value
        viewModel.getSalonOffersMutableLiveData.observe(this@OffersListActivity, Observer { resource ->
            if (resource === replayed) return@Observer
            when (resource) {
                is Resource.Success -> {
                    // Only the first Success can switch to the empty view; a later empty page
                    // leaves the rows already shown.
                    if (!responseReturned) {
                        if (resource.data?.offers.isNullOrEmpty()) {
                            binding.recyclerView2.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE
                        }
                    }
                    responseReturned = true
                    // Only the exact string "1" allows paging; null or any other value stops
                    // further page requests.
                    canLoadMore = resource.data?.more_available == "1"
                    // A null offers list adds nothing, while the flags above are still updated.
                    data?.addAll(
                            resource.data?.offers
                                    ?: ArrayList()
                    )
                    findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
                    // A non-empty page always shows the list, even after an earlier error switched
                    // to the empty view.
                    if (!resource.data?.offers.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.VISIBLE
                        binding.noDataView.visibility = View.GONE
                    }

                }
                is Resource.DataError -> {
                    // After a failure, rows that are already loaded stay visible; the empty view
                    // appears only when nothing is loaded.
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView2.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                    showToast(resources.getString(R.string.network_error), ToastableType.Warning)
                }
                else -> {
                    // Any other result shows a network warning.
                    showToast(
                            resources.getString(R.string.network_error),
                            ToastableType.Warning
                    )
                }
            }

        })

    }

    private fun loadOffers() {
        // With currentPage 2, the string passed to Urls.host ends in "?page=2&status=PENDING".
        viewModel.getSalonOffers(Urls.host("https://salon-service.example/api/orders/service_provider_offers?page=" + currentPage + "&status=PENDING"))

    }

    private fun reloadOffers() {
        // The rows are cleared and the adapter notified before the new request, so stale offers
        // are not displayed while it runs.
        data?.clear()
        findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
        currentPage = 1
        // Resetting this flag lets an empty first page show the empty view again.
        responseReturned = false
        loadOffers()
    }

    private fun initRecycler() {

        val adapter = OfferAdapter(data, this) { request_id, position ->
            viewModel.cancelOfferMutableLiveData.removeObservers(this@OffersListActivity)
            // Holds the previous cancellation result so the new observer skips it when LiveData
            // delivers it on registration.
            val previousResult = viewModel.cancelOfferMutableLiveData.value
            viewModel.cancelOffer(request_id)
            viewModel.cancelOfferMutableLiveData.observe(this@OffersListActivity, Observer { resource ->
                if (previousResult != null && resource === previousResult) return@Observer
                when (resource) {
                    is Resource.Success -> {
                        // position must be non-null here, and it is used as an index into data.
                        data?.removeAt(position!!)
                        findViewById<RecyclerView>(R.id.recyclerView2).adapter?.notifyDataSetChanged()
                        showToast(
                                resources.getString(R.string.order_has_been_cancelled),
                                ToastableType.Success
                        )

                        // After a successful cancel, the screen closes instead of staying on the
                        // shortened list.
                        finish()
                    }
                    is Resource.ValidationError<*> -> {
                        // The validation payload is cast directly, so it has to be an Errors
                        // instance.
                        val error = resource.error as Errors
                        // Errors are matched by the exact server message text; both known messages
                        // reload the list from the first page.
                        if (error.order_id == "The selected request is invalid.") {
                            showToast(resources.getString(R.string.The_selected_request_is_invalid))
                            reloadOffers()
                        } else if (error.order_id == "The request field is required.") {
                            showToast(resources.getString(R.string.The_selected_request_is_invalid))
                            reloadOffers()
                        } else {
                            // Any other validation message keeps the current list and only shows a
                            // generic error.
                            showToast(resources.getString(R.string.someError)
                            )
                        }
                    }
                    else -> {
                        showToast(
                                resources.getString(R.string.network_error),
                                ToastableType.Warning
                        )
                    }
                }
            })

        }

        findViewById<RecyclerView>(R.id.recyclerView2).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView2).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView2).adapter = adapter
        // The callback given to RecyclerScroller pages forward only when the last response allowed
        // it. For example, after page 1 returns more_available "1", the callback moves currentPage
        // to 2 and loads it.
        findViewById<RecyclerView>(R.id.recyclerView2).setOnScrollListener(RecyclerScroller(null, null, {
            if (canLoadMore) {
                currentPage++
                loadOffers()
            }
        }))
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The transition animation runs after super, once the activity has begun finishing.
        animateStart()
    }

}
