/*
 * Shows selected services as removable tags, each with the service name and a close icon. The
 * single listener receives the tapped service and its position from the latest bind.
 */
package com.norsaria.glamour.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Service
import java.util.ArrayList

class SelectedServicesAdapter (val data: ArrayList<Service?>?,
                               val eventsListener: (Service?, position : Int) -> Unit) : RecyclerView.Adapter<SelectedServicesAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
            R.layout.item_service_tag, parent, false))

    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {

            // Only runs when the count is non-zero, and the count is zero for a null list.
            holder.bind(data?.get(position), position, eventsListener)

    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class ServiceViewHolder (view: View): RecyclerView.ViewHolder(view) {

        var name: TextView = view.findViewById(R.id.cart_item_name)
        var close: ImageView = view.findViewById(R.id.item_close)

        fun bind(
            item: Service?,
            position: Int,
            clickListener: (Service?, Int) -> Unit
        ) {

            // A null item or name leaves the tag's text empty.
            name.setText(item?.name)

            // The position passed on is the one captured when this holder was last bound.
            close.setOnClickListener {
                clickListener(item, position)
            }

        }

    }

}
