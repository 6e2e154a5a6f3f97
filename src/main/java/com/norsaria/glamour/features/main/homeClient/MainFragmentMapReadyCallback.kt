/*
 * Sets up the Google map once it is ready: it stores the map in MainFragment's shared mMap field,
 * moves the my-location button, sets zoom limits, and registers listeners that work on fragment
 * fields and MainFragment companion fields. Each location fix updates the fragment's userLocation.
 * It may follow the coming provider, save positions to Hawk and start LocationService. The first
 * fix also clears markers and providers and registers the network receiver. The camera listeners
 * hide the centre marker while the map moves. When the camera stops, they redraw the marker at the
 * camera target and save that target as the user's location. Marker clicks open
 * SalonDetailsActivity for the provider id held in the marker's title.
 */
package com.norsaria.glamour.features.main.homeClient

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.LocationUtil
import com.norsaria.glamour.utils.createCustomMarker
import com.norsaria.glamour.utils.hideKeyboard
import com.norsaria.glamour.utils.isServiceRunning
import com.norsaria.glamour.utils.saveUser
import com.orhanobut.hawk.Hawk

internal class MainFragmentMapReadyCallback(
    private val fragment: MainFragment
) :
    OnMapReadyCallback {

        override fun onMapReady(map: GoogleMap) {
            // The listeners below reach the map through this static field rather than the
            // parameter, so it must be set before any of them fire.
            MainFragment.mMap = map
            // Move the my-location button to the top of the map
            val locationButton = (fragment.mMapView!!.findViewById<View>("1".toInt()).parent as View).findViewById<View>("2".toInt())
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // Pins the button to the top of its RelativeLayout parent; setMargins takes pixels, so
            // the 150 top and 180 right offsets do not scale with screen density.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.setMargins(0, 150, 180, 0);
            // Map settings

            map.uiSettings.also {
                it.isMapToolbarEnabled = false
                it.isCompassEnabled = false
                it.isMyLocationButtonEnabled = true
            }
            // The Maps API throws SecurityException here if location permission has not been
            // granted.
            map.isMyLocationEnabled = true
            // Zoom is clamped to the range 1 to 20.
            map.setMaxZoomPreference(20f)
            map.setMinZoomPreference(1f)
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            // Runs on every location fix; userLocation is assigned first because every later step
            // in this listener reads it.
            map.setOnMyLocationChangeListener { location ->
                fragment.userLocation = LatLng(
                    location.latitude,
                    location.longitude
                )
                // Follows the incoming provider only while an offer is picked, an order exists and
                // her position is known.
                if (MainFragment.customerOfferPicked && fragment.comingProviderCurrentLocation != null && MainFragment.myCurrentOrder != null) {
                    val providerLatLng = fragment.comingProviderCurrentLocation!!
                    fragment.moveCameraToLocation(providerLatLng)
                }
                // The position is saved under "Location" only for a user with an id.
                // LocationService is started only if it is not already running and the user's
                // online flag is "1". startLocation is set before the start.
                if (fragment.customerPickedMyOffer) {
                    if(fragment.user != null && fragment.user!!.userId != null) {
                        Hawk.put("Location",  Gson().toJson(fragment.userLocation) )
                    }
                    fragment.activity?.let {
                        if (!it.isServiceRunning(LocationService::class.java)) {
                            if (fragment.user != null && fragment.user?.online == "1") {
                                fragment.startLocation = true
                                fragment.activity?.startService(Intent(fragment.activity!!, LocationService::class.java))
                            }
                        }
                    }
                }
                // This block runs once: it clears firstCurrentLocation, so later fixes skip it. It
                // saves the same position under three Hawk keys and clears markers and providers
                // on the UI thread.
                if (fragment.firstCurrentLocation) {
                    Hawk.put("CurrentLocation", Gson().toJson(fragment.userLocation))
                    Hawk.put("Location", Gson().toJson(fragment.userLocation))
                    Hawk.put("LatestLocation", Gson().toJson(fragment.userLocation))
                    fragment.activity?.runOnUiThread {
                        for (marker in fragment.mMarkers) {
                            marker?.remove()
                        }
                        fragment.mMarkers.clear()
                        fragment.providers.clear()
                    }

                    // userLocation was assigned at the top of this listener, so it is non-null
                    // here.
                    fragment.user?.latLocation = fragment.userLocation!!.latitude
                    fragment.user?.longLocation = fragment.userLocation!!.longitude
                    saveUser(fragment.user)
                    fragment.firstCurrentLocation = false
                    fragment.enabledLocation()
                    // Any error from registering the connectivity receiver is caught and dropped.
                    try {
                        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                        fragment.activity?.registerReceiver(fragment.mNetworkStateReceiver, filter)
                    } catch (e: Throwable) {
                    }
                }
                // The currentLocation card is hidden while the camera target matches the user's
                // position according to LocationUtil.isSameLocation, and shown once the map has
                // been moved away.
                if (LocationUtil.isSameLocation(MainFragment.mMap!!.cameraPosition.target, fragment.userLocation!!)) {
                    fragment.requireView().findViewById<CardView>(R.id.currentLocation)?.visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<CardView>(R.id.currentLocation)?.visibility = View.VISIBLE
                }

            }
            // With no known position yet, the card's own click handler is triggered in code;
            // otherwise the camera animates to the user at zoom 16.
            if (fragment.userLocation == null) {
                fragment.requireView().findViewById<CardView>(R.id.currentLocation)?.performClick()
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(fragment.userLocation!!, 16f))
            }

            // When the camera stops, the centre marker is shown again and centeredLocation records
            // the target. The custom marker is rebuilt only when there is no current order. The
            // target is then saved to the user and under "CenteredLocation" before
            // checkLocationService runs.
            MainFragment.mMap?.setOnCameraIdleListener {
                fragment.mMarker?.isVisible = true
                fragment.centeredLocation = MainFragment.mMap?.cameraPosition?.target
                if (MainFragment.myCurrentOrder == null && MainFragment.myCurrentOrder?.status != "RECEIVING_OFFERS") {
                    fragment.activity?.let {
                        createCustomMarker(it, fragment.user?.image ?: "") { bitmap ->
                            val lng = MainFragment.mMap?.cameraPosition?.target
                            lng?.let { pos ->
                                fragment.mMarker?.remove()
                                fragment.mMarker = null
                                fragment.mMarker = MainFragment.mMap?.addMarker(
                                    MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(bitmap)))
                                        .position(pos)
                                )
                            }
                        }
                    }
                }
                // This overwrites the coordinates the location listener stored, so the saved user
                // location follows the map centre rather than the device fix.
                fragment.user?.latLocation = fragment.centeredLocation!!.latitude
                fragment.user?.longLocation = fragment.centeredLocation!!.longitude
                saveUser(fragment.user)
                Hawk.put("CenteredLocation", Gson().toJson(MainFragment.mMap?.cameraPosition?.target))
                fragment.checkLocationService()
            }
            MainFragment.mMap?.setOnMapClickListener {
                // Hide Keyboard
                fragment.activity?.hideKeyboard()
            }
            MainFragment.mMap?.setOnCameraMoveStartedListener {
                // Hidden while the camera moves; the idle listener makes it visible again.
                fragment.mMarker?.isVisible = false
                fragment.requireView().findViewById<TextView>(R.id.messageNotSupported).visibility = View.GONE
            }
            MainFragment.mMap?.setOnMarkerClickListener{
                // A marker's title holds the provider id, so markers without a title, such as the
                // centre marker, do nothing.
                if (it.title != null) {
                    // The title is passed on unchanged as SALON_USER_ID.
                    val providerId = it.title
                    // The two branches differ only in SALON_ORDER_SHOW: "Y" when there is no
                    // current order, "N" when one exists.
                    if (MainFragment.myCurrentOrder == null) {
                        fragment.activity?.let { it1 ->
                            val intent = Intent(it1, SalonDetailsActivity::class.java)
                            intent.putExtra("SALON_USER_ID", providerId)
                            intent.putExtra("SALON_ORDER_SHOW","Y")
                            fragment.startActivity(intent)
                        }
                    } else {
                        fragment.activity?.let { it1 ->
                            val intent = Intent(it1, SalonDetailsActivity::class.java)
                            intent.putExtra("SALON_USER_ID", providerId)
                            intent.putExtra("SALON_ORDER_SHOW","N")
                            fragment.startActivity(intent)
                        }
                    }
                }
                // Returning true consumes the click, so the map's default marker behaviour, such
                // as the info window and camera centring, does not run.
                true
            }
        }
    }
