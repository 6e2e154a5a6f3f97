/*
 * Shows payment methods as selectable cards, one of which is the default, marked by is_default
 * holding the string "1". Binding reads is_default to set the checkbox and the card background. A
 * tap on the card or on its checkbox rewrites is_default on the PaymentMethod objects in the
 * shared data list itself, so any holder of that list sees the new default. Every other row is set
 * to "0" and notified so it rebinds unchecked, while the tapped row is restyled directly.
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
import com.norsaria.glamour.data.network.pojo.home.PaymentMethod
import com.norsaria.glamour.di.module.GlideApp

class SelectedCreditCardAdapter(
    var data: List<PaymentMethod>?
) : RecyclerView.Adapter<SelectedCreditCardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_brand, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along so the click handlers and the logo and text lookups can
        // index back into data; a null list never gets here because getItemCount is then zero.
        holder.bind(data?.get(position), position)
    }

    /**
     * A null list shows no rows at all.
     */
    override fun getItemCount() = data?.size ?: 0

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var logoImageView: ImageView
        var typeTextView: TextView
        var checkbox: CheckBox

        init {
            logoImageView = view.findViewById(R.id.logo)
            typeTextView = view.findViewById(R.id.brand_name)
            checkbox = view.findViewById(R.id.default_checkbox)
        }

        fun bind(item: PaymentMethod?, position: Int) {
            // Clearing the listener first means setting isChecked below runs no checked-change
            // listener that a recycled view may still carry.
            checkbox.setOnCheckedChangeListener(null)
            // Only the exact string "1" counts as default; a null item or any other value leaves
            // the row unchecked.
            checkbox.isChecked = (item?.is_default == "1")

            if (item?.is_default == "1") {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
            } else itemView.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_unchecked)


            // Example: with three rows and row 0 the default, tapping row 2 sets rows 0 and 1 to
            // "0" and notifies them, so they rebind with the unchecked background. Row 2 is marked
            // "1" and restyled here without a notify. The position used is the one captured at
            // bind time.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    data?.forEachIndexed { index, paymentMethod ->

                        if (index != position) {
                            paymentMethod.is_default = "0"
                            notifyItemChanged(index)
                        }
                    }
                    data?.get(position)?.is_default = "1"
                    itemView.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
                    checkbox.isChecked = true
                }

            })

            // Repeats the card's selection logic; setting isChecked to true at the end keeps a
            // tapped checkbox checked even when the tap would have toggled it off.
            checkbox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    data?.forEachIndexed { index, paymentMethod ->

                        if (index != position) {
                            paymentMethod.is_default = "0"
                            notifyItemChanged(index)
                        }
                    }
                    data?.get(position)?.is_default = "1"
                    itemView.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.payment_brand_checked)
                    checkbox.isChecked = true
                }

            })


            GlideApp.with(logoImageView)
                .load(data?.get(position)?.brand_logo)
                .into(logoImageView)

            typeTextView.text = data?.get(position)?.payment_info
        }
    }


}
