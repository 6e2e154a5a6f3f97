/*
 * Feeds ad images to the image slider and opens an ad's link when its image is tapped.
 * onCreateViewHolder inflates the slide layout, and the holder looks up its image view once.
 * onBindViewHolder loads the ad's image into that view and sets a click listener that sends an
 * ACTION_VIEW intent for a non-empty link. getCount returns 0 for a null list, so no positions are
 * bound then.
 */
package com.norsaria.glamour.features.main.salonDetails.services

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.Ad
import com.norsaria.glamour.utils.loadLocalImage
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter(val data: List<Ad?>?) :
    SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {
    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_slider_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        if (data != null) {
            // For a null entry, no image is loaded and no listener is set on this holder.
            data[position]?.let{item->
                loadLocalImage(viewHolder.imageViewBackground, item.image)
                viewHolder.imageViewBackground.setOnClickListener {
                    // A null or empty link leaves the tap without effect.
                    item.link?.let { url->
                        if (url.isNotEmpty()) {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            // startActivity throws ActivityNotFoundException when no app can open
                            // the URI. Catching it keeps the tap from crashing the app.
                            try {
                                viewHolder.imageViewBackground.context.startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                // No installed app handles the link; the click does nothing.
                            }
                        }
                        Unit
                    }
                }
            }
        }
    }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    inner class SliderAdapterVH(var itemView2: View) : ViewHolder(itemView2) {
        var imageViewBackground: ImageView = itemView2.findViewById(R.id.iv_auto_image_slider)
    }

}
