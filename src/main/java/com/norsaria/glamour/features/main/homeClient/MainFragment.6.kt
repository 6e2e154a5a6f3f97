package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.graphics.Bitmap
import android.location.Geocoder
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.databinding.FragmentMainBinding
import com.norsaria.glamour.features.common.CategoriesAdapter
import com.norsaria.glamour.features.common.CategoryServicesAdapter
import com.norsaria.glamour.features.main.homeClient.adapter.CardClientAdapter
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.createCustomMarker
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.Locale

// Home screen: map with the user's marker, category and service lists and the offers card pager.
class MainFragment : BaseFragment() {

    var mMapView: MapView? = null
    private var user: User? = null
    var userLocation: LatLng? = null
    private var lastPosition: Int? = null
    lateinit var binding: FragmentMainBinding

    companion object {
        var mMap: GoogleMap? = null
        private var myCurrentOrder: OrderModel? = null
        /**
         * Kept in the companion object, so the map, current order and sheet behaviour are shared
         * by every MainFragment instance and outlive a recreated fragment.
         */
        private var sheetBehavior: BottomSheetBehavior<View>? = null
    }

    var mMarker: Marker? = null
    var startLocation = false
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var offersAdapter: CardClientAdapter
    lateinit var categoriesServiceAdapter: CategoryServicesAdapter

    fun setLastPosition(lastPosition: Int?) {
        this.lastPosition = lastPosition
    }

    private fun categoryItemClicked(category: Category?, position: Int) {
        // Only a collapsed sheet is expanded; any other state is left as it is.
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        categoriesAdapter.data?.forEach { it.selected = false }
        category?.selected = true
        categoriesAdapter.notifyDataSetChanged()
        lastPosition = position
        binding.categoriesRecyclerView.scrollToPosition(position)
        // The clicked position indexes viewModel.services directly, so the categories list must
        // keep the same order as that list.
        val categoriesChildes = viewModel.services?.get(position)?.children

        categoriesServiceAdapter.setData(categoriesChildes)
        categoriesServiceAdapter.notifyDataSetChanged()
    }

    fun initCardPager() {

        binding.cancel.setOnClickListener { initBottomSheetCancel() }
        // With no current order, offers are requested with an empty order id.
        viewModel.getOrderOffers(myCurrentOrder?.order_id ?: "")
        binding.bottomSheet.visibility = View.GONE
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.helloSection1.visibility = View.VISIBLE
        binding.cancel.visibility = View.VISIBLE
        activity?.let {
            offersAdapter = CardClientAdapter(
                it, mutableListOf()
            ) { cardData, _, action ->
                if (action == 0) {

                    if (activity != null) {
                        val intent = Intent(activity, SalonDetailsActivity::class.java)
                        intent.putExtra("SALON_USER_ID",cardData?.service_provider?.userId)
                        intent.putExtra("SALON_ORDER_SHOW","N")
                        startActivity(intent)
                    }

                } else
                    if (action == 1) {
                        viewModel.selectOffer(cardData?.offer_id ?: "")

                    }
            }
            binding.picker2.adapter = offersAdapter
            binding.picker2.setOverScrollEnabled(false)
        }


        binding.picker2.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )

        binding.picker2.setSlideOnFling(true)
        binding.picker2.addScrollListener(
            DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { _, _, _, _, _ -> }
        )
        binding.offersProgress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the pager's space in the layout while the offers load
        // behind the progress bar.
        binding.picker2.visibility = View.INVISIBLE
    }


    private fun initMap() {
        initMapWithPermission()
    }

    internal fun enabledLocation() {
        if (activity == null)
            return
        try {


            // startLocation is a one-shot flag, so the location service is started once per
            // request, not on every location update.
            if (startLocation) {
                activity?.startService(Intent(activity!!, LocationService::class.java))
                startLocation = false
            }

            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    userLocation,
                    16.0f
                )
            )


        } catch (e: Throwable) {
            // A failure in this block is only logged, and the marker and address block below still
            // runs.
            Log.e("Throwable", e.toString())
        }
        try {
            val currentLocation = requireView().findViewById<CardView>(R.id.currentLocation)
            currentLocation.isEnabled = true

            if (userLocation != null) {
                // The marker is drawn only when there is no current order, but the address lookup
                // and the stored coordinates are updated either way.
                if (myCurrentOrder == null) {

                    activity?.createCustomMarker(user?.image ?: "") { bitmap ->
                        mMap?.let { map ->

                            mMarker?.remove()
                            mMarker = null
                            mMarker = mMap?.addMarker(
                                MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)))
                                    .position(userLocation)
                            )

                            moveMarker(mMarker!!, userLocation!!)
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    userLocation,
                                    16.0f
                                )
                            )
                        }
                    }

                }
                viewModel.getAddressOfLatLng(
                    Geocoder(activity, Locale.getDefault()),
                    userLocation!!
                )
                // Coordinates are stored on the model as strings.
                viewModel.model.latitude=userLocation!!.latitude.toString()
                viewModel.model.longitude=userLocation!!.longitude.toString()

            }


        } catch (e: Throwable) {
        }
    }

    fun initMapWithPermission() {


        mMapView = binding.map
        if (mMapView != null) {
            // The MapView lifecycle is driven by hand here: it is created with no saved state and
            // resumed at once.
            mMapView?.onCreate(null)
            mMapView?.onResume()
            // mMap stays null until this callback runs, so the earlier mMap?. calls do nothing
            // until then.
            mMapView?.getMapAsync { googleMap ->
                // Keep the ready map for the rest of the screen
                mMap = googleMap
            }
        }

    }

    private fun checkLocationService(isUpdateMyLocation: Boolean = true) {
        try {

            // When isUpdateMyLocation is false, only the camera moves and the marker is left
            // untouched.
            if (isUpdateMyLocation)
                if (myCurrentOrder == null) {
                    activity?.createCustomMarker(user?.image ?: "") {
                        mMap?.let { mapInstance ->
                            val target = mapInstance.cameraPosition
                            // Here the marker goes to the camera's current centre, not to
                            // userLocation.
                            target?.target?.let { targetLocation ->
                                mMarker?.remove()
                                mMarker = null
                                mMarker = mMap?.addMarker(
                                    MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(it)))
                                        .position(targetLocation)
                                )
                                mMarker?.isVisible = true
                            }

                        }

                    }

                }
        } catch (e: Throwable) {
        }
    }

    private fun enabledMapLocation(funResult: () -> Unit) {
        funResult()
    }

    private fun moveCameraToLocation(location: LatLng, isUpdateMyLocation: Boolean = true) {
        // GoogleMap calls must run on the main thread, so both the camera move and the marker
        // update are posted there.
        activity?.runOnUiThread {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    16.0f
                )
            )
            checkLocationService(isUpdateMyLocation)
        }

    }

    internal fun showCategoriesProgress(show: Boolean) {
        if (show) {

            binding.categoriesProgressBar.visibility = View.VISIBLE
            // INVISIBLE keeps both lists' space so the layout does not jump when loading ends.
            binding.categoriesRecyclerView.visibility = View.INVISIBLE
            binding.servicesRecyclerView.visibility = View.INVISIBLE
        } else {

            binding.categoriesProgressBar.visibility = View.INVISIBLE
            binding.categoriesRecyclerView.visibility = View.VISIBLE
            binding.servicesRecyclerView.visibility = View.VISIBLE
        }
    }


}
