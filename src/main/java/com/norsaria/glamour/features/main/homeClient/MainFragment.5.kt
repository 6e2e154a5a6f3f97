package com.norsaria.glamour.features.main.homeClient

import android.location.Geocoder
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason
import com.norsaria.glamour.data.network.pojo.home.Service
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.common.SelectedServicesAdapter
import com.norsaria.glamour.features.main.homeSalon.adapter.SuspendOrderAdapter
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.loadImage
import java.util.Calendar
import java.util.Locale

class MainFragment : BaseFragment() {
    private lateinit var binding: FragmentMainBinding

    private var smoothScroller: LinearSmoothScroller? = null
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var categoriesLayoutManager: LinearLayoutManager

    private lateinit var categoriesServiceAdapter: CategoryServicesAdapter
    private lateinit var selectedServicesAdapter: SelectedServicesAdapter
    /**
     * Only this class can set it.
     */
    var lastPosition: Int? = null
        private set
    var centeredLocation: LatLng? = null
    override fun onStart() {
        super.onStart()
        hasOrder()
        viewModel.getPaymentMethods_2()
        // Simulates a tap on the current-location card on every start, when the card exists.
        requireView().findViewById<CardView>(R.id.currentLocation)?.performClick()
    }

    companion object {
        /**
         * Held in the companion object, so these behaviors are shared by every MainFragment
         * instance and persist beyond any single view.
         */
        private var sheetBehavior: BottomSheetBehavior<View>? = null
        private var sheetBehavior2: BottomSheetBehavior<View>? = null
    }


    internal fun initBottomSheetCancel() {
        sheetBehavior2 = BottomSheetBehavior.from(binding.cancelOrder)
        sheetBehavior2?.isFitToContents = true
        // The cancel sheet opens expanded and cannot be dragged, so only code changes its state.
        sheetBehavior2?.isDraggable = false
        sheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
        // callback
        sheetBehavior2?.setBottomSheetCallback(BottomSheetCancelCallback())
        viewModel.getComplaintReasons()
        binding.cancelSuspend.setOnClickListener(CancelSuspendClickListener(this))
    }
    private fun initRecycler(data: List<ComplaintReason?>?) {
        var itemId: String? = ""
        var itemPosition: String? = ""
        // Resets every reason's choose flag before binding, so a reopened list starts with nothing
        // chosen.
        data?.map { it?.choose = false }

        // Detaches any send handler bound to an earlier list of reasons.
        binding.sendSuspend.setOnClickListener(null)

        // With no activity attached, the recycler gets a null adapter and shows nothing.
        val adapter = if (activity != null)
            SuspendOrderAdapter(data,
                (requireActivity()),
                clickListener = SuspendOrderListener(this,data,itemId,itemPosition))
        else null

        binding.recyclerCancel.apply {
            layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

    }
    private fun initBottomSheet() {
        // The time and date pickers start from this snapshot taken at setup, not from the moment
        // they are tapped.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar[Calendar.MINUTE]

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        sheetBehavior?.isFitToContents = true
        // The !! throws if the layout has no textView30.
        requireView().findViewById<FrameLayout>(R.id.textView30)!!.setOnClickListener(
            BottomSheetTextClickListener
        )

        sheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Scrolls the sheet's content back to the top while it settles.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    binding.bottomSheet.fullScroll(View.FOCUS_UP)
                }

                // On full expansion, with a centred location set: load a static map image, store
                // the coordinates as strings in the model, then request the address for them.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    centeredLocation?.let {
                        val url: String =
                            LocationUtil.screenShotGoogleMap(it.latitude.toString(), it.longitude.toString())
                        binding.liteMap.loadImage(url)
                    }

                    centeredLocation?.let {
                        viewModel.model.latitude = it.latitude.toString()
                        viewModel.model.longitude = it.longitude.toString()
                    }

                    if (centeredLocation != null) {
                        viewModel.getAddressOfLatLng(
                            Geocoder(activity, Locale.getDefault()),
                            centeredLocation!!
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })


        binding.textView35.setOnClickListener(TimeClickListener(this, hour, minute))

        binding.textView36.setOnClickListener(DateClickListener(this, year, month, day, calendar))
    }


    private fun initRecycler() {
        categoriesAdapter = CategoriesAdapter(categoriesData = ArrayList()) { category, position ->
            categoryItemClicked(category, position)
        }
        categoriesLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        smoothScroller = LinearSmoothScroller(activity)
        binding.categoriesRecyclerView.apply {
            layoutManager = categoriesLayoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = categoriesAdapter
        }



        categoriesServiceAdapter =
            CategoryServicesAdapter(categoriesData = ArrayList()) { item, categoryPosition, childrenPosition, service, providing, operationType ->
                when (operationType) {
                    1 -> {

                        // A new Service is added with only name and serviceId copied from the
                        // tapped one.
                        if (providing) {
                            val model = Service()
                            model.name = service?.name
                            model.serviceId = service?.serviceId

                            selectedServicesAdapter.data?.add(model)
                            selectedServicesAdapter.notifyDataSetChanged()

                        } else {
                            // Finds the last cart entry with this serviceId, or -1 if there is
                            // none. Only that one entry is removed, so repeated adds of the same
                            // id need matching repeated removals.
                            val result: Int =
                                selectedServicesAdapter.data?.withIndex()?.lastOrNull { (_, category) ->
                                    category.serviceId == service?.serviceId
                                }?.index ?: -1
                            if (result != -1) {
                                selectedServicesAdapter.data?.removeAt(result)
                                selectedServicesAdapter.notifyDataSetChanged()
                            }

                        }
                    }
                    0 -> {

                        // Clears the first other category still marked selected and redraws only
                        // that row; the tapped category at categoryPosition is left as it is.
                        categoriesServiceAdapter.data?.let {
                            it.withIndex().firstOrNull { g ->
                                g.index != categoryPosition
                                        && g.value.selected == true
                            }?.apply {
                                this.value.selected = false
                                categoriesServiceAdapter.notifyItemChanged(this.index)
                            }

                        }
                    }
                }
            }

        binding.servicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = categoriesServiceAdapter
        }



        activity?.let { currentActivity ->
            val flexboxLayoutManager = FlexboxLayoutManager(currentActivity).apply {
                // Cart chips flow left to right and wrap onto new rows.
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.FLEX_START
            }

            binding.cartRecyclerView.layoutManager = flexboxLayoutManager

            // The cart's remove callback unticks the first service with the same id in the
            // category tree, then drops the cart entry at index. The early return stops the search
            // after that first match; if no match is found, the cart entry stays.
            selectedServicesAdapter = SelectedServicesAdapter(arrayListOf()) { service, index->
                categoriesAdapter.data?.forEach { category ->
                    category.children?.forEach { subCategory ->
                        subCategory.services?.firstOrNull { it.serviceId == service?.serviceId}
                            ?.apply {
                                this.provides = false
                                categoriesServiceAdapter.notifyDataSetChanged()
                                selectedServicesAdapter.data?.removeAt(index)
                                selectedServicesAdapter.notifyDataSetChanged()
                                return@SelectedServicesAdapter
                            }

                    }
                }
            }

            binding.cartRecyclerView.adapter = selectedServicesAdapter
        }



    }
}
