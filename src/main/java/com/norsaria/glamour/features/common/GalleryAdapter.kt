/*
 * Shows gallery entries in a RecyclerView where position 0 is always an add tile and every later
 * position is a photo tile with a close icon. getItemViewType picks the type from the position
 * alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder checks the holder's
 * class before passing it the entry at that position and the shared listener. The list's first
 * entry, which may be null, is therefore bound under the add tile. Both holders report clicks
 * through that one listener with a numeric event code.
 */
package com.norsaria.glamour.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.di.module.GlideApp
import java.util.ArrayList

// The last listener argument tells the event: 1 = close clicked, 2 = image clicked, 3 = add clicked.
class GalleryAdapter (val data: ArrayList<Gallery?>?,
                      val eventsListener: (Gallery?, position : Int, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view-type ids are separate from the listener's event codes, so ADD_IMAGE_ITEM is 2
         * while the add click reports 3.
         */
        const val ADD_IMAGE_ITEM = 2
        const val IMAGE_ITEM = 3
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

            // getItemViewType returns only the two constants, so the else fallback is not reached
            // for this adapter's own types.
            return when (viewType) {

                ADD_IMAGE_ITEM ->
                    AddImageViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_add_image,
                        parent,
                        false
                    )
                )
                IMAGE_ITEM ->
                    ImageViewHolder(
                        layoutInflater.inflate(
                            R.layout.item_image,
                            parent,
                            false
                        )
                    )
                else ->
                    AddImageViewHolder(
                        layoutInflater.inflate(
                            R.layout.item_image,
                            parent,
                            false
                        )
                    )

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AddImageViewHolder){
            holder.bind(data?.get(position), position, eventsListener)

        }
        else
            if (holder is ImageViewHolder){
                holder.bind(data?.get(position), position, eventsListener)

            }
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so no binding or indexing happens.
        return data?.size ?: 0
    }
    override fun getItemViewType(position: Int): Int {
        // With four entries, position 0 is the add tile and positions 1 to 3 are photo tiles.
        return when(position) {
            0 -> ADD_IMAGE_ITEM
            else -> IMAGE_ITEM
        }
    }


    inner class AddImageViewHolder (view: View): RecyclerView.ViewHolder(view) {


        fun bind(
            item: Gallery?,
            position: Int,
            clickListener: (Gallery?, position : Int, Int) -> Unit
        ) {
            // The whole tile is clickable and reports event 3 with the position captured at bind
            // time.
            itemView.setOnClickListener{
                clickListener(item, position, 3)
            }
        }

    }



    inner class ImageViewHolder (view: View): RecyclerView.ViewHolder(view) {

        var close: ImageView = view.findViewById(R.id.close_icon)
        var image: ImageView =  view.findViewById(R.id.item_image_photo)

        fun bind(
            item: Gallery?,
            position: Int,
            clickListener: (Gallery?, position : Int ,Int) -> Unit
        ) {
            // The close icon reports event 1 and the photo reports event 2, both with the entry
            // and position from this bind.
            close.setOnClickListener{
                clickListener(item, position, 1)
            }
            image.setOnClickListener {
                clickListener(item, position, 2)
            }

            // Loads medium when it is non-null and non-empty, and otherwise falls back to uri, so
            // an empty medium string loads uri.
            if (item?.medium!=null &&item?.medium!!.isNotEmpty())
            GlideApp.with(image).load(item?.medium).into(image)
            else
            GlideApp.with(image).load(item?.uri).into(image)

        }

    }



}
