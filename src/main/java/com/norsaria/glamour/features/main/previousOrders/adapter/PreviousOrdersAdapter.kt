/*
 * A RecyclerView adapter that shows past orders, one row per order. Each row shows the other
 * party's name, the order number, the paid amount with a currency label, the address, the distinct
 * service names, the creation timestamp and an image. For customers, a rating button passes the
 * order id to the result callback. Tapping the image opens a maps directions link for the order's
 * coordinates.
 */
package com.norsaria.glamour.features.main.previousOrders.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.loadImage

class PreviousOrdersAdapter(
    private val data: List<OrderModel>?,
    val activity: Activity,

    var result: (String) -> Unit


) :
    RecyclerView.Adapter<PreviousOrdersAdapter.PreviousOrdersViewHolder>() {
    /**
     * Scratch list shared by every bind and cleared at the start of each one, so it only ever
     * holds the current row's service names.
     */
    val options = mutableListOf<String>()
    inner class PreviousOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var cost: TextView = view.findViewById<TextView>(R.id.cost)
        var subject_name: TextView = view.findViewById<TextView>(R.id.subject_name)
        var orderNumber: TextView = view.findViewById(R.id.orderNumber)
        var name: TextView = view.findViewById<TextView>(R.id.name)
        var pin: TextView = view.findViewById<TextView>(R.id.pin)
        var rating = view.findViewById<Button>(R.id.rating)
        var image: ImageView = view.findViewById(R.id.image)
        var date: TextView = view.findViewById<TextView>(R.id.Details)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreviousOrdersViewHolder {
        return PreviousOrdersViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_previous_orders_new, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PreviousOrdersViewHolder, position: Int) {
        // The user type picks which side's name is shown: "beauty_expert" and
        // "beautification_saloon" count as service providers, and every other type, including a
        // null user, counts as a customer.
        val user = getUser()
        // Service providers see the customer's name, customers see the provider's name
        val types = if (user?.type == "beauty_expert" || user?.type == "beautification_saloon") {
            "service_provider"
        } else {
            "customer"
        }
        val model = data?.get(position)
        if (types == "service_provider") {
            holder.name.text = model?.customer?.name
        } else {
            holder.name.text = model?.service_provider?.name
            // The button is shown only when customer_rating is non-null but empty. The click
            // handler's order_id!! throws if the order has no id.
            if (model!=null&&model.customer_rating!=null&&model.customer_rating!!.isNullOrEmpty()) {
                holder.rating?.visibility = View.VISIBLE
                holder.rating?.setOnClickListener {
                    result.invoke(model.order_id!!)

                }
            } else {
                holder.rating?.visibility = View.GONE
            }
        }
        holder.orderNumber.text = "# ${model?.order_id}"
        holder.cost.text =
            "${model?.amount_paid} ${activity.resources.getString(R.string.SAR)}"
        holder.pin.text = model?.address
        options.clear()
        model?.services?.forEach {
            options.add(it.name.toString())

        }
        // This local shadows the result callback. Duplicates are dropped, so ["Cut", "Cut",
        // "Nails"] joins with the default ", " separator into " Cut ,  Nails ".
        val result = options.distinct()

        holder.subject_name.text = result.joinToString { x ->
            " $x "
        }
        holder.date.text = model?.created_at_timestamp
        loadImage(holder.image, model?.image)

        holder.image.setOnClickListener {
            val uri =
                "http://maps.google.com/maps?daddr=${model?.latitude},${model?.longitude}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity.startActivity(intent)

        }
    }

    override fun getItemCount(): Int {

        // A null data list gives zero rows, so data?.get(position) is never reached without data.
        return data?.size ?: 0
    }

}
