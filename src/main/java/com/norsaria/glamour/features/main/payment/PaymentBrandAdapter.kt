/*
 * Shows payment brands as a single-choice list, each row with a logo, a name and a checkbox. The
 * choice lives in each PaymentBrand's isChosen flag inside the shared list. Tapping either the row
 * or its checkbox clears the flag on every other item, rebinds those rows, and marks the tapped
 * one. No callback is made, so the caller reads the chosen brand from the list's flags.
 */
package com.norsaria.glamour.features.main.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.PaymentBrand
import com.norsaria.glamour.di.module.GlideApp

/**
 * A null list shows no rows.
 */
class PaymentBrandAdapter(val data: List<PaymentBrand>?): RecyclerView.Adapter<PaymentBrandAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_payment_brand, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data?.get(position), position)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var logoImageView: ImageView
        var typeTextView: TextView
        var checkbox: CheckBox

        init {
            logoImageView = view.findViewById(R.id.logo)
            typeTextView = view.findViewById(R.id.brand_name)
            checkbox = view.findViewById(R.id.default_checkbox)
        }


        fun bind(
             item: PaymentBrand?,
            position: Int
        ) {


            checkbox.setOnCheckedChangeListener(null)
            // Each bound item and its isChosen must be non-null, or the !! here throws.
            checkbox.setChecked(item?.isChosen!!)
            // The checked or unchecked background mirrors the flag on every bind, so recycled rows
            // show their own state.
            if (item.isChosen!!){
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
            }else{
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_unchecked)
            }
            // Example: brands 0..2 with brand 1 chosen, tap brand 2. Brands 0 and 1 become false
            // and are rebound, and brand 2 is updated in place without a rebind.
            itemView.setOnClickListener {
                data?.forEachIndexed { index, obj ->
                    if (index !=position){
                        obj.isChosen=false
                        notifyItemChanged(index)
                    }
                }
                data?.get(position)?.isChosen =true
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
                // Forced on so a second tap cannot deselect the chosen brand.
                checkbox.setChecked(true)
            }
            // Does the same work as the row click, so tapping either target gives the same result.
            checkbox.setOnClickListener {
                data?.forEachIndexed { index, obj ->
                    if (index !=position){
                        obj.isChosen=false
                        notifyItemChanged(index)
                    }
                }
                data?.get(position)?.isChosen =true
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
                checkbox.setChecked(true)
            }

            // Logo and name are read from the list at the bound position.
            GlideApp.with(logoImageView).load(data?.get(position)?.logo).into(logoImageView)
            typeTextView.text = data?.get(position)?.name


        }
    }

}
