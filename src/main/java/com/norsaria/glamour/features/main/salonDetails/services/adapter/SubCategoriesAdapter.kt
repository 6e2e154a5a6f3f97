/*
 * Binds a nullable list of sub-category Category objects into expandable rows from
 * item_more_services2, using the same collapse, arrow and last-row steps as ServicesAdapter. Each
 * row shows the name, the default image and the number of services. Its collapsible section holds
 * a horizontal list driven by a MoreServicesAdapter built from that row's services.
 * ServicesAdapter creates one of these for each category's children.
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

class SubCategoriesAdapter(
    private val data: List<Category>?, var activity : Activity
) :
    RecyclerView.Adapter<SubCategoriesAdapter.SubCategoriesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoriesAdapter.SubCategoriesViewHolder {
        return SubCategoriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_more_services2,parent,false))
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubCategoriesAdapter.SubCategoriesViewHolder, position: Int) {
        // Only the last index hides textView44. For example, with 4 sub-categories only position 3
        // does. A null list gives zero items, so the fallback 0 is never compared during a bind.
        if (position == (data?.size?.minus(1) ?: 0)){
            holder.textView44.visibility = View.GONE
        } else {
            holder.textView44.visibility = View.VISIBLE
        }
        // Recycled holders keep whatever expanded state they last had, so the section is forced
        // closed without animation and the arrow is reset to match.
        holder.containerFriesExpandable.collapse(false)
        holder.containerFriesImage.rotation = 360f
        // The listener is reassigned on every bind, replacing the one from the holder's previous
        // position. isExpanded is checked after toggle(), so the 180-degree arrow marks the open
        // state.
        holder.containerFries.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                holder.containerFriesExpandable.toggle()
                if(holder.containerFriesExpandable.isExpanded){
                    holder.containerFriesImage.rotation = 180f
                }else{
                    holder.containerFriesImage.rotation = 360f

                }
            }

        })
        val data = data?.get(position)
        holder.textTitle.text = data?.name
        holder.imageView50.loadImage(data?.defaultImage)
        // Shows the count as plain text, so a list of 5 services gives "5". When services is null,
        // toString() on the nullable Int yields "null".
        holder.choose.text = data?.services?.size.toString()

        try {
            // Horizontal orientation lays the services out side by side. A new manager and
            // MoreServicesAdapter replace the previous ones on every bind, so the inner list
            // always matches this row's services.
            holder.recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            with(holder.recycler) {
                itemAnimator = DefaultItemAnimator()
                adapter = MoreServicesAdapter(data?.services)
            }
        } catch (e: Throwable) {
        }
    }

    class SubCategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recycler  = view.findViewById<RecyclerView>(R.id.recycler)
        var containerFries: ConstraintLayout = view.findViewById(R.id.containerFries)
        var choose = view.findViewById<TextView>(R.id.choose)
        var containerFriesExpandable: ExpandableLayout = view.findViewById(R.id.containerFriesExpandable)
        var containerFriesImage: ImageView = view.findViewById(R.id.containerFriesImage)
        var textTitle: TextView = view.findViewById(R.id.textTitle)
        var textView44: TextView = view.findViewById(R.id.textView44)
        var imageView50: ImageView = view.findViewById(R.id.imageView50)

   }
}
