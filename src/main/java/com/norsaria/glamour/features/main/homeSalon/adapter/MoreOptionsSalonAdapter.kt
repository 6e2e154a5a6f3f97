/*
 * RecyclerView adapter over a nullable list of categories that inflates item_more_option_salon per
 * entry. It binds no category content. Its only work is showing or hiding textView107 by position.
 */
package com.norsaria.glamour.features.main.homeSalon.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.OrderModel

class MoreOptionsSalonAdapter(
    private val data: List<OrderModel.Subject.Category>?,
    val activity: Activity,
) :
    RecyclerView.Adapter<MoreOptionsSalonAdapter.MoreOptionsSalonViewHolder>() {


    inner class MoreOptionsSalonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textView107: TextView = view.findViewById(R.id.textView107)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionsSalonViewHolder {
        val moreOptionAdapter =
            LayoutInflater.from(parent.context).inflate(R.layout.item_more_option_salon, parent, false)

        return MoreOptionsSalonViewHolder(moreOptionAdapter)
    }

    override fun onBindViewHolder(holder: MoreOptionsSalonViewHolder, position: Int) {


        val obj = data?.get(position)

        // the last item hides its separator
        if (position == (data?.size?.minus(1) ?: 0)){
            // With 3 items, size minus 1 is 2, so only position 2 hides textView107 while
            // positions 0 and 1 show it.
            holder.textView107.visibility = View.GONE
        } else {
            // Setting VISIBLE is needed because a recycled holder may still be hidden from when it
            // was bound as the last row.
            holder.textView107.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        // Null data gives zero items, so binding never runs with a null list and the ?: 0 fallback
        // above is not reached.
        return  data?.size ?: 0
    }


}
