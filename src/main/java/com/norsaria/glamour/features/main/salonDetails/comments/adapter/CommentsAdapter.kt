/*
 * Binds each review from a nullable list into an item_comments row, filling author, since, title,
 * the avatar via loadImage, and a rating bar. Rows are inflated and their views looked up once per
 * holder; binding then fills those views per position.
 */
package com.norsaria.glamour.features.main.salonDetails.comments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Reviews
import com.norsaria.glamour.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class CommentsAdapter(
    private val data: List<Reviews>?,
    activity: Activity
) : RecyclerView.Adapter<CommentsAdapter.CommentsAdapterViewHolder>() {
    var activity: Activity

    init {
        this.activity = activity
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentsAdapterViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comments, parent, false)
        return CommentsAdapterViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called to index into it.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: CommentsAdapterViewHolder,
        position: Int
    ) {
        // Hide the divider under the last item
        if (position==(data?.size?.minus(1) ?: 0)){
            holder.Line.visibility= View.GONE
        } else {
            // Holders are recycled, so a row that was last before must have its divider shown
            // again.
            holder.Line.visibility= View.VISIBLE
        }
        val item = data?.get(position)
        holder.author.text = item?.author
        holder.since.text = item?.since
        holder.title.text = item?.title
        holder.profile_image5.loadImage(item?.image)
        // The rating string is parsed to a float, and a missing rating shows 0 stars.
        holder.rating.rating = item?.rating?.toFloat() ?: 0F

    }

    /**
     * Looks up the row's views once at creation, so each bind only sets their contents.
     */
    class CommentsAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var author: TextView
        var since: TextView
        var title: TextView
        var rating: RatingBar
        var Line: TextView
        var profile_image5: CircleImageView

        init {
            author = view.findViewById(R.id.author)
            since = view.findViewById(R.id.since)
            title = view.findViewById(R.id.title)
            rating = view.findViewById(R.id.rating)
            Line = view.findViewById(R.id.Line)
            profile_image5 = view.findViewById(R.id.profile_image5)
        }
    }
}
