/*
 * Shows categories as expandable rows, each holding a nested list of that category's services.
 * Tapping the row or its arrow toggles the section and stores the new open state in the category's
 * selected flag, so the state comes back when the row is bound again. Opening a section also calls
 * the listener with type 0. Taps inside the nested list go through the same listener with type 1,
 * together with the category, its position, the service, the service's position and its selection.
 */
package com.norsaria.glamour.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.Service

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * For type 0 the listener gets service_position 0, service null and isSelected false; for type 1
 * the service fields come from the nested adapter.
 */
class CategoryServicesAdapter(var data: List<Category>?, val eventsListener: (category: Category?, category_position: Int, service_position: Int, service: Service?, isSelected: Boolean, type: Int) -> Unit) : RecyclerView.Adapter<CategoryServicesAdapter.CategoryServicesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryServicesViewHolder {
        return CategoryServicesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_service, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryServicesViewHolder, position: Int) {
        holder.bind(data?.get(position), position, eventsListener)
    }

    override fun getItemCount() = data?.size ?: 0

    inner class CategoryServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var categoryName: TextView = view.findViewById(R.id.textTitle)
        var expandableLayout: ExpandableLayout = view.findViewById(R.id.services_expandable)
        var arrowImage: ImageView = view.findViewById(R.id.arrow_icon)
        var servicesRecyclerView: RecyclerView = view.findViewById(R.id.services_recycler_view)

        fun bind(item: Category?, position: Int, eventsListener: (category: Category?, category_position: Int, service_position: Int, service: Service?, isSelected: Boolean, type: Int) -> Unit) {
            // A null category counts as collapsed, so the row is shown closed.
            if (data?.get(position)?.selected == true) {
                expandableLayout.setExpanded(true)
                // A rotation of 180 marks an open section and 360 a closed one; 360 looks the same
                // as 0.
                arrowImage.rotation = 180.0F
            } else {
                expandableLayout.setExpanded(false)
                arrowImage.rotation = 360.0F
            }
            // The arrow and the whole row run the same toggle logic. Only opening notifies the
            // listener; closing just clears the flag.
            arrowImage.setOnClickListener {
                expandableLayout.toggle()
                // The branch is picked from the layout's state after toggle(), so selected always
                // matches what is shown.
                if (expandableLayout.isExpanded) {
                    data?.get(position)?.selected = true
                    arrowImage.rotation = 180.0F
                    eventsListener(item, position, 0, null, false, 0)
                } else {
                    arrowImage.rotation = 360.0F
                    data?.get(position)?.selected = false
                }
            }

            // A new layout manager and ServiceAdapter are built on each bind, so a recycled row
            // always shows the services of the category bound to it.
            servicesRecyclerView.layoutManager = LinearLayoutManager(arrowImage.context)
            // Each service event is wrapped with this row's category and position and tagged as
            // type 1.
            servicesRecyclerView.adapter = ServiceAdapter(item?.services) { service: Service?, servicePosition: Int, isSelected: Boolean ->
                eventsListener(item, position, servicePosition, service, isSelected, 1)
            }

            categoryName.text = item?.name

            // The row listener repeats the arrow listener, so a tap anywhere on the row toggles it
            // the same way.
            itemView.setOnClickListener {
                expandableLayout.toggle()
                if (expandableLayout.isExpanded) {
                    arrowImage.rotation = 180.0F
                    data?.get(position)?.selected = true
                    eventsListener(item, position, 0, null, false, 0)
                } else {
                    arrowImage.rotation = 360.0F
                    data?.get(position)?.selected = false
                }
            }
        }
    }
}
