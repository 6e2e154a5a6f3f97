/*
 * Shows the user's favourite salons in a list backed by the view model's shared data list, and
 * lets the user open a salon or remove it from favourites. onCreate binds the layout, registers
 * observers before the list is built, then shows loading and requests the list only if no
 * successful result is already held. The fetch observer fills the shared list and the adapter
 * redraws from it. A remove tap records the row index and calls toggleFav, and the toggle observer
 * later removes that index from the same list.
 */
package com.norsaria.glamour.features.main.favList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.databinding.ActivityFavListBinding
import com.norsaria.glamour.features.main.homeClient.MainFragment
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showLoading
import com.norsaria.glamour.utils.showToast
import com.norsaria.glamour.utils.ToastableType

class FavListActivity : BaseActivity() {

    private lateinit var binding: ActivityFavListBinding
    private val viewModel: FavListViewModel by viewModels { viewModelFactory }
    private lateinit var favListAdapter: FavListAdapter
    /**
     * Index of the row whose favourite button was last tapped; the toggle observer removes this
     * index when the request succeeds.
     */
    private var currentPosition = 0
    /**
     * Becomes true after the first successful fetch, so the empty-list view is decided only once.
     */
    private var responseReturned = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fav_list)
        binding.favListViewModel = viewModel
        App.setCurrentDisplayedActivity(this@FavListActivity)
        initViewModel()
        initRecycler()
        this@FavListActivity.showLoading()
        // A Success already held by the view model is replayed to the observer, so fetching again
        // would add the salons a second time.
        if (viewModel.favMutableLiveData.value !is Resource.Success)
            viewModel.getFavList()

        binding.favListBack.setOnClickListener {
            finish()
            this@FavListActivity.animateStart()
        }

    }

    private fun initRecycler() {
        // event 0 opens the salon details, event 1 removes the salon from the favourites
        favListAdapter = FavListAdapter(viewModel.data) { user, i, event ->
            if (event == 0) {
                val intent = Intent(this@FavListActivity, SalonDetailsActivity::class.java)
                intent.putExtra("SALON_USER_ID", user.userId)
                // "Y" is sent only when MainFragment.myCurrentOrder is null; otherwise "N" is
                // sent.
                if (MainFragment.myCurrentOrder == null) {
                    intent.putExtra("SALON_ORDER_SHOW", "Y")
                } else {
                    intent.putExtra("SALON_ORDER_SHOW", "N")

                }
                startActivity(intent)
            } else if (event == 1) {
                this@FavListActivity.showLoading()
                viewModel.toggleFav(user.userId!!)
                currentPosition = i
            }
        }
        binding.favListRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.favListRecycler.itemAnimator = DefaultItemAnimator()
        binding.favListRecycler.adapter = favListAdapter
    }

    private fun initViewModel() {
        // Read before observe because LiveData delivers its current value to a new observer at
        // once; the observer compares against this to recognise that replay.
        val replayed = viewModel.favMutableLiveData.value
        viewModel.favMutableLiveData.observe(this, Observer {
            when (it) {
                is Resource.Success -> {
                    if (!responseReturned) {
                        if (it.data?.favList == null || it.data?.favList!!.isEmpty()) {
                            binding.favListRecycler.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE

                        }
                    }
                    responseReturned = true
                    dissmisLoading()
                    // A replayed Success was already added to viewModel.data before the activity
                    // was recreated, so it only triggers a redraw; adding it again would show each
                    // salon twice.
                    if (it !== replayed) viewModel.data?.addAll(
                        it.data?.favList ?: ArrayList()

                    )
                    favListAdapter.notifyDataSetChanged()
                }
                else -> {
                    dissmisLoading()
                    showToast(
                        this@FavListActivity,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })

        // Captured for the same reason as the fetch result: a replayed toggle result must not
        // remove another row.
        val replayedToggle = viewModel.toggleFavMutableLiveData.value
        viewModel.toggleFavMutableLiveData.observe(this, Observer {
            if (it === replayedToggle) return@Observer
            when (it) {
                is Resource.Success -> {
                    dissmisLoading()
                    // Removes by index, not by user. If the user taps remove on index 2,
                    // currentPosition is 2 and the third item is removed.
                    viewModel.data?.removeAt(
                        currentPosition
                    )
                    // Rebinding every row also refreshes the positions captured in each holder's
                    // click listeners, so they match the shortened list.
                    favListAdapter.notifyDataSetChanged()
                    if (viewModel.data?.isEmpty() == true) {
                        binding.favListRecycler.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE

                    }
                }
                else -> {
                    dissmisLoading()
                    showToast(
                        this@FavListActivity,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )
                }
            }
        })

    }
}
