/*
 * Binds a nullable list of Category objects into expandable rows from item_side_dishes2, each
 * showing the category's name and default image. Tapping a row's header toggles its collapsible
 * section and turns the arrow image. The section holds a vertical list driven by a
 * SubCategoriesAdapter built from that category's children. Every bind first resets the row to
 * collapsed and sets textView44 by position, then fills in text, image and nested list.
 */
package com.norsaria.glamour.features.main.salonDetails.services.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.utils.loadImage
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Top level of three nested lists. Each Category row holds a vertical SubCategoriesAdapter of its
 * children, and each child holds a horizontal MoreServicesAdapter of services.
 */
class ServicesAdapter(
    private val data: List<Category>?, var activity: Activity
) :
    RecyclerView.Adapter<ServicesAdapter.ServicesAdapterViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ServicesAdapterViewHolder {
        return ServicesAdapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_side_dishes2, parent, false)
        )
    }


    override fun getItemCount() = data?.size ?: 0
    override fun onBindViewHolder(holder: ServicesAdapterViewHolder, position: Int) {
        // Same last-row rule as SubCategoriesAdapter: only the final row hides textView44.
        if (position == (data?.size?.minus(1) ?: 0)) {
            // For a list of 3 categories the check compares against 2, so rows 0 and 1 keep
            // textView44 visible and row 2 hides it. The else branch is needed because a recycled
            // holder may still carry GONE from an earlier last row.
            holder.textView44.visibility = View.GONE
        } else {
            holder.textView44.visibility = View.VISIBLE
        }
        // Holders are recycled and the expanded state is not stored per position, so each bind
        // resets the section to collapsed without animation. Scrolling a row away and back
        // therefore closes it.
        holder.containerFriesExpandable.collapse(false)
        // 360 degrees draws the arrow the same as no rotation, while 180 flips it to mark the open
        // state.
        holder.containerFriesImage.rotation = 360f

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // position, so the toggle acts on this holder's own views.
        holder.containerFries.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                holder.containerFriesExpandable.toggle()
                // isExpanded is read after toggle(), so it already holds the new state that the
                // arrow has to match.
                if (holder.containerFriesExpandable.isExpanded) {
                    holder.containerFriesImage.rotation = 180f
                } else {
                    holder.containerFriesImage.rotation = 360f

                }
            }

        })
        // Shadows the adapter's list with the single Category for this row. From here on, data
        // means that element.
        val data = data?.get(position)
        holder.textTitle.text = data?.name
        holder.imageView50.loadImage(data?.defaultImage)

        try {
            // The default vertical orientation stacks the sub-categories under the header when the
            // section opens. A new layout manager and SubCategoriesAdapter are built on every
            // bind.
            holder.recycler.layoutManager = LinearLayoutManager(activity)
            with(holder.recycler) {
                itemAnimator = DefaultItemAnimator()
                adapter = SubCategoriesAdapter(data?.children, activity)
            }
        } catch (e: Throwable) {
        }
    }

    class ServicesAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recycler = view.findViewById<RecyclerView>(R.id.recycler)
        var choose = view.findViewById<TextView>(R.id.choose)
        var containerFries: ConstraintLayout = view.findViewById(R.id.containerFries)
        var containerFriesExpandable: ExpandableLayout = view.findViewById(R.id.containerFriesExpandable)
        var containerFriesImage: ImageView = view.findViewById(R.id.containerFriesImage)
        var textTitle: TextView = view.findViewById(R.id.textTitle)
        var textView44: TextView = view.findViewById(R.id.textView44)
        var imageView50: ImageView = view.findViewById(R.id.imageView50)
    }
}
