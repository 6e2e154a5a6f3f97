/*
 * Shows a nullable list of strings as checkable rows inflated from item_more_option, each with a
 * checkbox, name and price. Tapping anywhere on the row toggles the checkbox in code and then
 * passes the row position and that position's string to resultFun. Tapping the checkbox itself
 * sends the same pair, because a CheckBox already toggles its own state when clicked. A null list
 * shows no rows.
 */
package com.norsaria.glamour.features.account.register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R

class MoreOptionsAdapter(private val data: List<String>?, val resultFun: (Int, String) -> Unit) : RecyclerView.Adapter<MoreOptionsAdapter.MoreOptionsAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionsAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_more_option, parent, false)
        return MoreOptionsAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = data?.size ?: 0


    override fun onBindViewHolder(holder: MoreOptionsAdapterViewHolder, position: Int) {
        try {
            val name = data?.get(position)
            holder.item.setOnClickListener {
                holder.checkbox.toggle()
                // Kotlin's toString on a null value gives the text "null", so the callback gets a
                // String even when the element is missing.
                resultFun(position, name.toString())
            }

            holder.name.text = "غسيل حمام زيت"
            holder.price.text = "50 TL"
            holder.checkbox.setOnClickListener {
                resultFun(position, name.toString())
            }
            if (holder.checkbox.isChecked) {
            } else {
            }

        } catch (e: Throwable) {
        }
    }

    /**
     * Looks up the four child views once for each inflated row, so later binds of a recycled row
     * reuse them.
     */
    class MoreOptionsAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: LinearLayout = itemView.findViewById(R.id.item)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        var name: TextView = itemView.findViewById(R.id.name)
        var price: TextView = itemView.findViewById(R.id.price)
    }
}
