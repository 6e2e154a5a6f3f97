/*
 * Shows saved payment cards in a RecyclerView, each row with logo, brand, expiry, number text,
 * country, a default checkbox and a delete button. The adapter holds the shared list, and each
 * ViewHolder's bind reads its row's fields from that list by position. A checkbox tap rewrites
 * is_default across the list so only the tapped card holds "1", rebinds the other rows, and
 * reports the change through eventsListener. A delete tap is reported only for cards that are not
 * the default.
 */
package com.norsaria.glamour.features.main.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.PaymentMethod
import com.norsaria.glamour.di.module.GlideApp

/**
 * A null data list shows no rows. The default flag is a string, and only "1" counts as default.
 */
class CreditCardAdapter(var data: List<PaymentMethod>?, val eventsListener: (data: PaymentMethod?, position: Int, event: Int) -> Unit): RecyclerView.Adapter<CreditCardAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_credit_card, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data?.get(position), position, eventsListener)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var logoImageView: ImageView
        var typeTextView: TextView
        var expDateTextView: TextView
        var numberTextView: TextView
        var countryNameTextView: TextView
        var deleteImageView: ImageView
        var checkbox: CheckBox

        init {
            logoImageView = view.findViewById(R.id.credit_image)
            typeTextView = view.findViewById(R.id.credit_type)
            expDateTextView = view.findViewById(R.id.exp_date_value)
            numberTextView = view.findViewById(R.id.credit_number)
            countryNameTextView = view.findViewById(R.id.card_country_value)
            deleteImageView = view.findViewById(R.id.delete_button)
            checkbox = view.findViewById(R.id.default_checkbox)
        }


        fun bind(
            item: PaymentMethod?,
            position: Int,
            clickListener: (data: PaymentMethod?, position: Int, event: Int) -> Unit
        ) {


            // Clears any checked-change listener so the setChecked call below cannot fire one on a
            // recycled holder.
            checkbox.setOnCheckedChangeListener(null)
            // Any value other than "1", including a null item, leaves the box unchecked.
            checkbox.setChecked(item?.is_default == "1")
            if (item?.is_default =="1"){
                // INVISIBLE keeps the button's space, so row layout does not shift when the
                // default changes.
                deleteImageView.visibility = View.INVISIBLE
            }else{
                deleteImageView.visibility = View.VISIBLE
            }
            // Example: cards 0..2 with card 2 as default, tap card 0. Cards 1 and 2 get "0" and
            // are rebound, event 1 is sent for card 0, then card 0 gets "1".
            checkbox.setOnClickListener {
                data?.forEachIndexed { index, obj ->
                    if (index !=position){
                        obj.is_default="0"
                        notifyItemChanged(index)
                    }
                }
                // Event 1: card chosen as default
                if (data?.get(position)?.is_default !="1"){
                    clickListener(data?.get(position), position, 1)
                }
                data?.get(position)?.is_default ="1"
                // A tap on a checked box unchecks it, so this forces it back on; the default
                // cannot be cleared by tapping it.
                checkbox.setChecked(true)

                deleteImageView.visibility = View.INVISIBLE
            }

            deleteImageView.setOnClickListener{
                // Event 0: delete request, not allowed for the default card
                if (data?.get(position)?.is_default !="1"){
                    clickListener(item, position, 0)
                }
            }

            GlideApp.with(logoImageView).load(data?.get(position)?.brand_logo).into(logoImageView)
            typeTextView.text = data?.get(position)?.brand
            // Month and year are joined with a slash as stored, with no padding.
            expDateTextView.text = "${data?.get(position)?.expiry_month}/${data?.get(position)?.expiry_year}"
            numberTextView.text = data?.get(position)?.payment_info
            countryNameTextView.text = data?.get(position)?.card_country_name


        }
    }

}
