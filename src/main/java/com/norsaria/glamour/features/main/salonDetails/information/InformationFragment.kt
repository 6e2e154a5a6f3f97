/*
 * Shows a user's order count, customer count and a gallery slider, all taken from one
 * EnterUserInfoResponse. The constructor stores the response as JSON under the "data" argument,
 * and onCreate parses it back into data. onViewCreated then fills the two text views and passes
 * the gallery list to SliderAdapter. The slider is set up only while the fragment has an activity.
 */
package com.norsaria.glamour.features.main.salonDetails.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

/**
 * The response given to the constructor is kept in the arguments, so a fragment that the system
 * recreates reads the same one, once the view exists; the layout must provide textView69,
 * textView67 and imageSlider.
 */
class InformationFragment() :Fragment() {

    /**
     * Set only in onCreate, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var data: EnterUserInfoResponse

    constructor(data: EnterUserInfoResponse) : this() {
        // The key "data" must match the one read in onCreate.
        arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if no arguments were set, as when only the
        // no-argument constructor ran.
        data = Gson().fromJson(requireArguments().getString("data"), EnterUserInfoResponse::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_information, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slider
        setSliderViews()

        // A null user or count sets null text, which a TextView shows as empty.
        requireView().findViewById<TextView>(R.id.textView69).text = data.user?.ordersCount
        requireView().findViewById<TextView>(R.id.textView67).text = data.user?.customersCount


    }

    private fun setSliderViews() {
        val list = data.user?.gallery
        // The adapter needs the activity, both for showImage on click and for the slider setup.
        if (activity != null) {
            val adapter = SliderAdapter(requireActivity(),list)
            // Every lookup below finds the same SliderView again, so all of these settings apply
            // to one view.
            requireView().findViewById<SliderView>(R.id.imageSlider).sliderAdapter = adapter
            requireView().findViewById<SliderView>(R.id.imageSlider)
                .setIndicatorAnimation(IndicatorAnimations.WORM) //set indicator animation
            requireView().findViewById<SliderView>(R.id.imageSlider)
                .setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            requireView().findViewById<SliderView>(R.id.imageSlider).autoCycleDirection =
                SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH
            requireView().findViewById<SliderView>(R.id.imageSlider)
                .indicatorSelectedColor = resources.getColor(R.color.colorAccent)
            requireView().findViewById<SliderView>(R.id.imageSlider)
                .indicatorUnselectedColor = resources.getColor(R.color.indicatorUnselectedColor)
            requireView().findViewById<SliderView>(R.id.imageSlider).scrollTimeInSec =
                6 //set scroll delay in seconds
            // Called last, so cycling starts with the direction, colors and 6-second delay already
            // set.
            requireView().findViewById<SliderView>(R.id.imageSlider).startAutoCycle()
        }
    }

}
