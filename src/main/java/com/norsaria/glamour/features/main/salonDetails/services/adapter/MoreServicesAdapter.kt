/*
 * Shows a nullable list of Service objects as rows inflated from item_new, and each row puts only
 * the service's name in its TextView. SubCategoriesAdapter creates one of these for each
 * sub-category and places it in a horizontal list.
 */
package com.norsaria.glamour.features.main.salonDetails.services.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Service

class MoreServicesAdapter(
    private val data: List<Service>?,
) :
    RecyclerView.Adapter<MoreServicesAdapter.MoreOptionsAdapterViewHolder>() {

    override fun onBindViewHolder(holder: MoreOptionsAdapterViewHolder, position: Int) {
        data?.size
        val service = data?.get(position)
        holder.name.text = service?.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionsAdapterViewHolder {
        return MoreOptionsAdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not called for it. The safe
        // calls there only cover that case.
        return data?.size ?: 0
    }

    class MoreOptionsAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.cart_item_name)

    }
}
