/*
 * Shows complaint reasons as tappable text rows and keeps one of them selected. Each bind styles a
 * row from its item's isChoose flag. A tap clears every flag, sets the tapped one, redraws the
 * list and passes that reason's key to selectItem. The flags live on the ComplaintReason objects
 * themselves, so the selection can be read from them.
 */
package com.norsaria.glamour.features.main.homeSalon.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.ComplaintReason

class SuspendOrderAdapter(
    private var data: List<ComplaintReason>?,
    val activity: Activity,
    val selectItem: (String?) -> Unit,
) :
    RecyclerView.Adapter<SuspendOrderAdapter.SuspendOrderViewHolder>() {
    class SuspendOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView

        init {
            title = view.findViewById(R.id.textCancel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuspendOrderViewHolder {
        return SuspendOrderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itme_cancel_reasons, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: SuspendOrderViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        // Any exception while binding, such as an out-of-range position, is swallowed, so the row
        // may keep stale content.
        runCatching {
            val item = data?.get(position)
            holder.title.text = item?.reason
            // A null item falls to the gray style. Both branches set black text, so only the
            // background marks the selection.
            if (item != null && item.isChoose) {
                holder.title.setTextColor(activity.resources.getColor(android.R.color.black))
                holder.title.background =
                    activity.resources.getDrawable(R.drawable.rounded_gold_border)
            } else {
                holder.title.setTextColor(activity.resources.getColor(android.R.color.black))
                holder.title.background =
                    activity.resources.getDrawable(R.drawable.text_design_gray)
            }
            holder.title.setOnClickListener {
                // Only the clicked reason stays selected
                data?.forEach {  it?.isChoose=false}
                data?.get(position)?.isChoose = true
                // Every row is rebound, so the previously highlighted row turns gray again.
                notifyDataSetChanged()
                // The key comes from the item read at bind time and may be null.
                selectItem.invoke(item?.key)
            }

        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return data?.size?:0
    }
}
