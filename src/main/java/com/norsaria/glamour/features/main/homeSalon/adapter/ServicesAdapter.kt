/*
 * RecyclerView adapter that shows one item_side_salon row per subject. Each row gets the subject's
 * name as textTitle and its image loaded into imageView50 through the loadImage extension. The row
 * count comes straight from the list's size.
 */
package com.norsaria.glamour.features.main.homeSalon.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.utils.loadImage

class ServicesAdapter(private val data: List<OrderModel.Subject?>, val activity: Activity) : RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder>() {

    inner class ServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recycler: RecyclerView = view.findViewById(R.id.recycler)
        var imageView50: ImageView = view.findViewById(R.id.imageView50)
        var textTitle: TextView = view.findViewById(R.id.textTitle)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_side_salon, parent, false)

        return ServicesViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {


        // The list itself is non-null but its entries may be null; a null entry sets the title
        // text to null and passes a null image to loadImage.
        val obj = data[position]

        holder.textTitle.text = obj?.name
        holder.imageView50.loadImage(obj?.image)

    }



    /**
     * Null entries are counted, so each one still gets a row.
     */
    override fun getItemCount(): Int   = data.size
}
