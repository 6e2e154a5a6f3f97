/*
 * Lists services as checkboxes whose checked state mirrors each service's provides flag. When a
 * box is toggled, the new state is first written back into the list entry and then passed to the
 * listener with the position. The list therefore stays the source of truth as views are recycled.
 */
package com.norsaria.glamour.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Service

class ServiceAdapter (val data: List<Service?>?,
                      val eventsListener: (Service?, position : Int, checked : Boolean) -> Unit) :
    RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
            R.layout.item_service, parent, false))

    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {

        holder.bind(data?.get(position), position, eventsListener)

    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class ServiceViewHolder (view: View): RecyclerView.ViewHolder(view) {

        var checkbox: CheckBox = view.findViewById(R.id.service_checkbox)

        fun bind(
            item: Service?,
            position: Int,
            clickListener: (Service?, Int, Boolean) -> Unit
        ) {

            checkbox.text = item?.name
            // Clears the previous binding's listener before setting isChecked. Otherwise the
            // programmatic change on a recycled view would fire it and write into another entry.
            checkbox.setOnCheckedChangeListener(null)
            // Requires a non-null item with a non-null provides, and throws otherwise.
            checkbox.isChecked =  item?.provides!!

            checkbox.setOnCheckedChangeListener { compoundButton, b ->
                data?.get(position)?.provides = b
                clickListener(data?.get(position), position, b)

            }

        }

    }
}
