/*
 * Shows a nullable list of strings as expandable sections inflated from item_side_dishes. Each
 * bind sets the section header to expand or collapse an ExpandableLayout and to turn an arrow
 * image. It also fills a nested RecyclerView with a new MoreOptionsAdapter built from
 * RegisterSalonActivity.createList(2). A click in that nested list runs changeMoreOptionStatus and
 * then initText, which writes into this row's choose text view. The click handlers, lambdas and
 * nested adapter are rebuilt on every bind, replacing the ones left from the row's previous
 * position.
 */
package com.norsaria.glamour.features.account.register.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.register.RegisterSalonActivity

import net.cachapa.expandablelayout.ExpandableLayout

class RegisterAdapter(private val data: List<String>?, var activity: Activity) : RecyclerView.Adapter<RegisterAdapter.RegisterAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisterAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_side_dishes, parent, false)
        return RegisterAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = data?.size ?: 0


    override fun onBindViewHolder(holder: RegisterAdapterViewHolder, position: Int) {
        holder.containerFries.setOnClickListener {

            holder.containerFriesExpandable.toggle()

            // isExpanded is read after toggle(), so it gives the new state. Expanded turns the
            // arrow 180 degrees, and collapsed sets 360, which looks the same as 0.
            if (holder.containerFriesExpandable.isExpanded) {
                holder.containerFriesImage.rotation = 180F
            } else {
                holder.containerFriesImage.rotation = 360F
            }
        }

        // Adds three leading spaces to the given text, so "X" is shown as "   X".
        var initText: (t: String) -> Unit = { t ->
            holder.choose.let {
                it.text = "   $t"
            }
        }

        // This lambda captures this bind's holder, so a nested click updates the row the holder is
        // showing now.
        var changeMoreOptionStatus: (i: Int, t: String) -> Unit = { i, t ->
            initText("غسيل حمام زيت")
        }

        try {
            holder.recycler.apply {
                // The nested list gets a new vertical LinearLayoutManager and animator on each
                // bind, which drops any earlier nested layout state.
                layoutManager = LinearLayoutManager(activity)
                itemAnimator = DefaultItemAnimator()
                // If createList returns null, an empty ArrayList is used, and the nested list
                // shows no options.
                adapter = MoreOptionsAdapter(RegisterSalonActivity.createList(2) ?: ArrayList()) { i, t ->
                    changeMoreOptionStatus(i, t)
                }
            }
        } catch (e: Throwable) {
        }

        val name = data?.get(position)
        holder.textTitle.text = "غسيل"
    }

    /**
     * Looks up the header, arrow, expandable body, title, choose label and nested list once for
     * each inflated row.
     */
    class RegisterAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recycler: RecyclerView = itemView.findViewById(R.id.recycler)
        var choose: TextView = itemView.findViewById(R.id.choose)

        var containerFries: LinearLayout = itemView.findViewById(R.id.containerFries)
        var containerFriesExpandable: ExpandableLayout = itemView.findViewById(R.id.containerFriesExpandable)
        var containerFriesImage: ImageView = itemView.findViewById(R.id.containerFriesImage)
        var textTitle: TextView = itemView.findViewById(R.id.textTitle)
    }
}
