/*
 * Shows a salon's service categories as a vertical list and its ads in an auto-cycling image
 * slider. newInstance stores both lists in the arguments bundle, and onCreate reads them into
 * children and ads. onViewCreated then builds the list first and the slider second, both from
 * those fields. The list gets a ServicesAdapter with null categories dropped, while the slider
 * gets a SliderAdapter with the ad list exactly as given. Item clicks from AutoScrollViewPager
 * reach onItemClick, which does nothing.
 */
package com.norsaria.glamour.features.main.salonDetails.services

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.Ad
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.features.main.salonDetails.services.adapter.ServicesAdapter
import com.norsaria.glamour.utils.AutoScrollViewPager
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class ServicesFragment : Fragment(), AutoScrollViewPager.OnItemClickListener {

    /**
     * Set only from the arguments in onCreate. It stays null when the bundle lacks the key.
     */
    var children: List<Category?>? = null
    var ads: List<Ad?>? = null
    var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            children = it.getParcelableArrayList("categories_array")
            // The cast is unchecked because getSerializable returns a plain Serializable. A value
            // under this key that is not an ArrayList would throw ClassCastException.
            @Suppress("UNCHECKED_CAST")
            ads = it.getSerializable("ads_array") as ArrayList<Ad?>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps run here and not in onCreateView because both helpers find their views
        // through requireView(), which throws until onCreateView has returned a view.
        initRecycler()
        initAds()
    }

    private fun initAds() {
        setSliderViews()
    }

    private fun setSliderViews() {
        // The list is passed on unfiltered, so null ads reach the adapter. A null list gives a
        // count of zero slides.
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setSliderAdapter(SliderAdapter(ads))

        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setIndicatorAnimation(IndicatorAnimations.WORM) //set indicator animation
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setIndicatorSelectedColor(Color.WHITE)
        // The ARGB string has a partial alpha, so unselected indicator dots show as translucent
        // white.
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.setIndicatorUnselectedColor(Color.parseColor("#56FFFFFF"))
        // Sets how many seconds each slide stays up once startAutoCycle below begins cycling.
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.scrollTimeInSec = 4
        requireView().findViewById<SliderView>(R.id.imageSlider)!!.startAutoCycle()

    }

    private fun initRecycler() {
        // When the fragment has no activity, the list is left without a layout manager or adapter,
        // because requireActivity would throw.
        if (activity != null) {
            // filterNotNull turns [a, null, b] into [a, b]. A null children list stays null for
            // the adapter.
            val adapter = ServicesAdapter(children?.filterNotNull(), requireActivity())
            val layoutZoneManager =
                LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutZoneManager
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        }
    }

    override fun onItemClick(position: Int) {
    }

    companion object {
        /**
         * The keys here must match those read in onCreate. The ads list goes in as Serializable,
         * not Parcelable, which is why onCreate casts it back.
         */
        fun newInstance(
            categories: ArrayList<Category?>?,
            ads: ArrayList<Ad?>?
        ): ServicesFragment {
            val args = Bundle()
            args.putParcelableArrayList("categories_array", categories)
            args.putSerializable("ads_array", ads)
            val fragment = ServicesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
