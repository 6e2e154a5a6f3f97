/*
 * Fills item_offer rows from a list of offers: customer name, order number, address, bid, creation
 * time and the distinct sub-service names of the order. Pressing a row's cancel button opens a
 * confirmation dialog. Only when the user confirms does the adapter call the result callback with
 * that offer's order id and position; the caller handles the actual cancellation. A null list
 * shows no rows.
 */
package com.norsaria.glamour.features.main.offersList.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.main.Offer
import com.norsaria.glamour.utils.confirmationDialog

/**
 * result receives the order id and adapter position of the offer whose cancellation the user
 * confirmed.
 */
class OfferAdapter(internal val data: List<Offer>?, val activity: Activity, var result: (order_id: String?, position: Int) -> Unit) :RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {
    /**
     * Scratch list shared by all binds; it is cleared at the start of each bind, so its contents
     * belong only to the row most recently bound.
     */
    val options = mutableListOf<String>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false))

    }

    /**
     *  Fill the views of holder.
     * @param holder to fill with data.
     * @param position of element.*/
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // Any exception while binding is swallowed, which can leave the row partly filled with
        // values from an earlier bind.
        kotlin.runCatching {
            val offer = data?.get(position)
            holder.name.text = offer?.order?.customer?.name
            holder.orderNumber.text = "# ${offer?.order_id}"
            holder.pin.text = offer?.order?.address
            // Only this offer's sub-services are listed
            options.clear()
            // If services is null, nothing is added and the subject text becomes empty.
            offer?.order?.services.let {
                it?.forEach { category->
                    category.children.let { list ->
                        list?.forEach {subCat->
                            options.add(subCat.name.toString())
                        }
                    }
                }
            }
            // Duplicates are dropped, and then each name is padded and joined with the default ",
            // " separator, e.g. Hair, Nails, Hair becomes " Hair ,  Nails ".
            holder.subject_name.text = options.distinct().joinToString { " $it " }
            holder.cost.text = "${offer?.bid} SAR"
            holder.date.text=offer?.order?.created_at_timestamp

            // Setting the listener on each bind replaces the one from the holder's previous row.
            holder.cancel.setOnClickListener {
                activity?.let {a ->
                    a.confirmationDialog(
                        holder.cost as View,
                        activity.resources.getString(R.string.Cancel_the_offer),
                        activity.resources.getString(R.string.Cancel_the_offerMsg),
                        {
                            // The order id is read from data again when the user confirms, using
                            // the position captured at bind time.
                            result(data?.get(position)?.order_id,position)
                        })
                }

            }
        }
    }

    /**
     * Return number of data.
     * @return size of data.
     * */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * View holder, set all views of [R.layout.item_offer] to its variables.*/
    class OfferViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var cost: TextView = view.findViewById(R.id.cost)
        var subject_name: TextView = view.findViewById(R.id.subject_name)
        var orderNumber: TextView = view.findViewById(R.id.orderNumber)
        var name: TextView = view.findViewById(R.id.name)
        var image: ImageView = view.findViewById(R.id.image)
        var pin: TextView = view.findViewById(R.id.pin)
        /**
         * The date text goes into the view with id Details.
         */
        var date: TextView = view.findViewById(R.id.Details)
        var cancel: Button = view.findViewById(R.id.cancel)
    }
}
