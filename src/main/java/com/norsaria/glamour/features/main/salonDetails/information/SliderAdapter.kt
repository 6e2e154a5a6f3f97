/*
 * Splits a list of gallery entries into slider pages of four images each. getCount rounds size / 4
 * up to give the page count. onBindViewHolder maps page p to indices 4p through 4p+3 and sends
 * each index to a slot chosen by index % 4. Each filled slot loads the entry's original image and
 * opens it through the activity's showImage when clicked. On the last page, slots past the end of
 * the list are cleared, so a holder bound earlier to a full page keeps nothing from it.
 */
package com.norsaria.glamour.features.main.salonDetails.information

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.utils.loadLocalImage
import com.norsaria.glamour.utils.showImage
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * data may be null, which gives zero pages, and may contain null entries, which pass a null
 * original on to loadLocalImage and showImage.
 */
class SliderAdapter(private val activity: Activity, val  data : List<Gallery?>?) :
    SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    /**
     * The item layout must contain the views slider1 through slider6 for these lookups.
     */
    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        var itemView: View
        var imageViewBackground1: ImageView
        var imageViewBackground2: ImageView
        var imageViewBackground3: ImageView
        var imageViewBackground4: ImageView
        var imageViewBackground5: ImageView
        var imageViewBackground6: ImageView

        init {
            this.itemView = itemView
            imageViewBackground1 = itemView.findViewById<ImageView>(R.id.slider1)
            imageViewBackground2 = this.itemView.findViewById<ImageView>(R.id.slider2)
            imageViewBackground3 = this.itemView.findViewById<ImageView>(R.id.slider3)
            imageViewBackground4 = this.itemView.findViewById<ImageView>(R.id.slider4)
            imageViewBackground5 = this.itemView.findViewById<ImageView>(R.id.slider5)
            imageViewBackground6 = this.itemView.findViewById<ImageView>(R.id.slider6)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        // Inflating with a null parent means the root layout params of the item layout are not
        // resolved against the slider.
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_slider_layout_item, null)
        return SliderAdapterVH(inflate)
    }

    // Each page shows up to four gallery images
    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {


        // For example, position 2 covers indices 8, 9, 10 and 11.
        for (index in position * 4 until (position * 4) + 4) {
                // On the last page, indices past the end clear their slots' images and click
                // listeners.
                if (data != null && index < data.size){
                        // Slot follows index % 4. For example, index 9 goes to slot 1, which is
                        // imageViewBackground2.
                        when (index % 4) {
                                0 -> {
                                        viewHolder.imageViewBackground1.loadLocalImage(data[index]?.original)
                                        viewHolder.imageViewBackground1.setOnClickListener {
                                                // The listener looks up data[index] when it is
                                                // clicked, not when it is bound.
                                                activity.showImage(viewHolder.imageViewBackground1,data[index]?.original)
                                        }
                                }
                                1 -> {
                                        viewHolder.imageViewBackground2.loadLocalImage(data[index]?.original)
                                        viewHolder.imageViewBackground2.setOnClickListener {
                                                activity.showImage(viewHolder.imageViewBackground2,data[index]?.original)
                                        }
                                }
                                2 -> {
                                        viewHolder.imageViewBackground3.loadLocalImage(data[index]?.original)
                                        viewHolder.imageViewBackground3.setOnClickListener {
                                                activity.showImage(viewHolder.imageViewBackground3,data[index]?.original)
                                        }
                                }
                                3 -> {
                                        viewHolder.imageViewBackground4.loadLocalImage(data[index]?.original)
                                        viewHolder.imageViewBackground4.setOnClickListener {
                                                activity.showImage(viewHolder.imageViewBackground4,data[index]?.original)
                                        }
                                }
                    }
                } else {
                        // The same index % 4 mapping as above, so each slot is cleared only when
                        // its own index is past the end.
                        val emptySlot = when (index % 4) {
                                0 -> viewHolder.imageViewBackground1
                                1 -> viewHolder.imageViewBackground2
                                2 -> viewHolder.imageViewBackground3
                                else -> viewHolder.imageViewBackground4
                        }
                        emptySlot.setImageDrawable(null)
                        emptySlot.setOnClickListener(null)
                }
        }

    }

    override fun getCount(): Int {
        return if (data != null){
            // Rounds up so a partial last page still counts. For example, 10 entries give 2 full
            // pages plus 1, so 3 pages, while 8 entries give 2 pages and an empty list gives 0.
            if (data.size % 4 == 0) data.size / 4 else (data.size / 4) + 1

        }else{
            // With no list, no page is ever bound.
            0
        }
    }
}
