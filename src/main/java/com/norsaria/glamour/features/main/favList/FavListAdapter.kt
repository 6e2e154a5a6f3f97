/*
 * Draws one row per favourite salon from a nullable list shared with the calling screen, with
 * name, image and average rating. Each row reports taps through one callback: event 0 for a tap on
 * the row and event 1 for a tap on the heart button, together with the row position.
 */
package com.norsaria.glamour.features.main.favList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.di.module.GlideApp

class FavListAdapter(
    var data: MutableList<User>?,
    val eventsListener: (User, index: Int, event: Int) -> Unit
) : RecyclerView.Adapter<FavListAdapter.FavViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fav, parent, false)
        return FavViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavViewHolder, position: Int) {
        // data is never null when this runs, because getItemCount returns 0 for a null list and no
        // rows are bound.
        holder.bind(data?.get(position), position, eventsListener)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class FavViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var parent: View = view.findViewById(R.id.fav_item_parent)
        var name: TextView = view.findViewById(R.id.fav_name)
        var image: ImageView = view.findViewById(R.id.fav_image)
        var ratingBar: RatingBar = view.findViewById(R.id.fav_rating_bar)
        var loveButton: ImageView = view.findViewById(R.id.fav_button)

        fun bind(
            item: User?,
            position: Int,
            eventsListener: (User, index: Int, event: Int) -> Unit
        ) {
            // A null item leaves the row's views and listeners unchanged.
            if (item != null) {
                name.text = item.name
                GlideApp.with(image)
                    .load(item.image)
                    .into(image)
                // A missing rating_details or avg_rating shows a rating of 0.
                ratingBar.rating = item.rating_details?.avg_rating?.toFloat() ?: 0F
                // The position is captured when the row is bound, so it stays correct only while
                // the list is redrawn after every change.
                parent.setOnClickListener { eventsListener(item, position, 0) }
                loveButton.setOnClickListener { eventsListener(item, position, 1) }
            }
        }
    }
}
