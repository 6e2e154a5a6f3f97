/*
 * Shows a list of Transaction records in a RecyclerView, one inflated item_financial_account row
 * per entry. onCreateViewHolder inflates the row and the view holder looks up its six text views
 * once, and onBindViewHolder then fills them from the transaction at that position. A null list
 * counts as empty.
 */
package com.norsaria.glamour.features.main.financialAccount.adpter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Transaction

class FinancialAccountAdapter(private val data: List<Transaction>?, val activity:Activity): RecyclerView.Adapter<FinancialAccountAdapter.FinancialAccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialAccountAdapter.FinancialAccountViewHolder {
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_financial_account, parent, false)
        return FinancialAccountViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: FinancialAccountAdapter.FinancialAccountViewHolder, position: Int) {
        // A null list gives a count of 0, so no row is bound; an index past the list's end would
        // throw.
        val item = data?.get(position)
        holder.apply {
            title.text = item?.title
            description.text = item?.description
            date_time.text = item?.created_at
            // The amount and the SAR string are joined with a space, e.g. an amount of 150 gives
            // "150 " followed by that string.
            price.text = StringBuilder().append(item?.amount).append(" ").append(activity.resources.getString(R.string.SAR)).toString()
            order_number.text=StringBuilder().append("# ").append(item?.entity_id).toString()
            // Only an exact, case-sensitive "CREDIT" picks forHim; any other type, including null,
            // gets onHim.
            if (item?.type.equals("CREDIT")){
                type.text=activity?.resources?.getString(R.string.forHim)
            }
            else{
                type.text=activity?.resources?.getString(R.string.onHim)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class FinancialAccountViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.title)
        var description: TextView = view.findViewById(R.id.description)
        var date_time: TextView = view.findViewById(R.id.date_time)
        var price: TextView = view.findViewById(R.id.price)
        var type: TextView = view.findViewById(R.id.type)
        var order_number: TextView = view.findViewById(R.id.order_number)
    }
}
