/*
 * Binds a nullable list of orders into rows, showing another party's name based on the logged-in
 * user's type, plus the cost, address, date, image and the distinct service names. The image opens
 * a maps directions link for the order's coordinates. The set-default button only passes the order
 * id to the caller's result callback, which must make any request itself. A null list shows zero
 * rows.
 */
package com.norsaria.glamour.features.main.currentOrders.adapter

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

class CurrentOrdersAdapter(private val data: List<OrderModel>?
, val activity: Activity
, var result:(String?)->Unit
) : RecyclerView.Adapter<CurrentOrdersAdapter.CurrentOrdersViewHolder>() {
    /*{***********************************CurrentOrdersViewHolder***********************************/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentOrdersViewHolder {
        return CurrentOrdersViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_current_orders,
                parent,
                false
            )
        )
    }
    /*{***********************************onBindViewHolder***********************************/
    val options =  mutableListOf<String>()
    override fun onBindViewHolder(holder: CurrentOrdersViewHolder, position: Int) {
        var types:String?=null
        val user = getUser()
        // Users of type "beauty_expert" or "beautification_saloon" are treated as providers; any
        // other type, or no user at all, is treated as a customer.
        types = if (user?.type== "beauty_expert"||user?.type== "beautification_saloon"){
            "service_provider"
        }else{
            "customer"
        }
        val model = data?.get(position)
        // Service providers see the customer's name, customers see the provider's name
        if (types=="service_provider"){
            holder.name.text = model?.customer?.name
        }else{
            holder.name.text = model?.service_provider?.name
        }
        // A null model or field is interpolated as the text "null", for example "# null".
        holder.orderNumber.text = "# ${model?.order_id}"
        holder.cost.text = "${model?.min_bid} ${activity.resources.getString(R.string.SAR)}"

        holder.pin.text = model?.address
        // options is one list shared by every bind, so it must be cleared first; otherwise the
        // previous row's services would carry over into this row.
        options.clear()
        model?.services?.map {
            options.add(it.name.toString())
        }
        // For example, services named A, B, A become A, B; joinToString then pads each name and
        // uses its default ", " separator, giving " A ,  B ".
        val optionOrdered = options.distinct()
        holder.subject_name.text = optionOrdered.joinToString { " ${it} " }
        holder.date.text = model?.created_at_timestamp

        holder.image.loadImage(model?.image)

        holder.image.setOnClickListener {
            // Null coordinates are put into the link as "null".
            val uri = Uri.parse("http://maps.google.com/maps?daddr=${model?.latitude},${model?.longitude}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }

        // The id may be null; the adapter makes no request itself.
        holder.set_default.setOnClickListener { result.invoke(model?.order_id) }

    }


    override fun getItemCount(): Int {
        return data?.size?: 0
    }

    inner class CurrentOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cost: TextView = view.findViewById(R.id.cost)
        var subject_name: TextView = view.findViewById(R.id.subject_name)
        var orderNumber: TextView = view.findViewById(R.id.orderNumber)
        var name: TextView = view.findViewById(R.id.name)
        var pin: TextView = view.findViewById(R.id.pin)
        var image: ImageView = view.findViewById(R.id.image)
        var date: TextView = view.findViewById(R.id.Details)
        var set_default = view.findViewById<Button>(R.id.set_default)

        }
    }
