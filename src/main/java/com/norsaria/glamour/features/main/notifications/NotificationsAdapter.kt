/*
 * Shows notifications in a RecyclerView, one item_notification row per list entry. The list is
 * read on every count and bind, so entries appended to the same list appear after a notify call.
 * Each row shows title, description and relative time, with a background colour set by the seen
 * flag and an image hidden when its value is empty.
 */
package com.norsaria.glamour.features.main.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.auth.Notification
import com.norsaria.glamour.utils.loadImage

class NotificationsAdapter(var data: List<Notification>?) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder = NotificationViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
    )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(data?.get(position), position)
    }

    override fun getItemCount(): Int {
        // Null data gives zero rows, so binding never indexes into a null list.
        return data?.size ?: 0
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.title)
        var description: TextView = view.findViewById(R.id.description)
        var date_time: TextView = view.findViewById(R.id.date_time)
        var image: RoundedImageView = view.findViewById(R.id.image)
        var container: ViewGroup = view.findViewById(R.id.notifications_container)

        fun bind(item: Notification?, position: Int) {
            item?.let {
                title.text = item.title
                description.text = item.description
                date_time.text = item.time_ago
                // Any seen value other than "1", null included, gets the gray unread background.
                if (item.seen == "1") {
                    container.apply {
                        setBackgroundColor(context.resources.getColor(android.R.color.white))
                    }
                } else {
                    container.apply {
                        setBackgroundColor(context.resources.getColor(R.color.colorBackgroundGray2))
                    }
                }
                // Only an empty (non-null) image hides the view; a null image is still passed to loadImage
                item.image?.let { imageUrl ->
                    if (imageUrl.isNullOrEmpty()) {
                        image.visibility = View.GONE
                        // Leaves bind early, so loadImage is not called for an empty value.
                        return
                    }
                }
                // Reset here because a recycled holder may still be hidden from an earlier row
                // with an empty image.
                image.visibility = View.VISIBLE
                loadImage(image, item.image)
            }
        }
    }
}
