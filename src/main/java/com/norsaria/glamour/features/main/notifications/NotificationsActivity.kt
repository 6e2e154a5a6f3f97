package com.norsaria.glamour.features.main.notifications

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseActivity
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.databinding.ActivityNotificationsBinding
import com.norsaria.glamour.utils.RecyclerScroller
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.animateStart
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.showToast

class NotificationsActivity : BaseActivity() {
    private val viewModel: NotificationsViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * This flag is set after the first success, so the empty view is decided only by the first
     * page. Later empty pages leave the list visible.
     */
    private var responseReturned = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        binding.notificationsViewModel = viewModel
        App.setCurrentDisplayedActivity(this)

        initViewModel()
        initRecycler()

        // This fetches the current page. LiveData delivers results only once the activity is
        // started, and by then the adapter exists.
        // A recreated activity keeps the view model's list, so only fetch when no page has arrived.
        if (viewModel.notificationsMutableLiveData.value !is Resource.Success)
            viewModel.getNotifications()

        binding.notificationsBack.setOnClickListener {
            finish()
            animateStart(this)
        }
    }

    private fun initViewModel() {
        val replayed = viewModel.notificationsMutableLiveData.value
        viewModel.notificationsMutableLiveData.observe(this, Observer { it ->
            when (it) {
                is Resource.Success -> {
                    if (!responseReturned)
                        if (it.data?.notifications.isNullOrEmpty() || it.data?.notifications == null) {
                            binding.notificationsRecycler.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE
                        }
                    responseReturned = true
                    dissmisLoading(this)
                    // A value of "1" means another page exists. Any other value, including null,
                    // stops paging.
                    viewModel.canLoadMore = it.data?.moreAvailable == "1"
                    // The adapter was built on viewModel.data, so appending here and notifying
                    // shows new rows without rebuilding it. A null list makes this a no-op.
                    // A value already held before observing is in the list and is not added again.
                    if (it !== replayed)
                        viewModel.data?.addAll(it.data?.notifications ?: ArrayList())
                    notificationsAdapter.notifyDataSetChanged()
                }
                else -> {
                    dissmisLoading(this)
                    showToast(
                        this,
                        resources.getString(R.string.network_error),
                        ToastableType.Warning
                    )

                }
            }
        })
    }

    private fun initRecycler() {
        notificationsAdapter = NotificationsAdapter(viewModel.data)
        binding.notificationsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.notificationsRecycler.itemAnimator = DefaultItemAnimator()
        binding.notificationsRecycler.adapter = notificationsAdapter
        binding.notificationsRecycler.addOnScrollListener(RecyclerScroller(null, null) {
            // Scrolling requests the next page only while the last response reported more
            // available.
            if (viewModel.canLoadMore) {
                viewModel.currentPage++
                viewModel.getNotifications()
            }
        })
    }
}
