/*
 * Supplies the rows of a drawer list. For each position, getView inflates a new row from
 * layoutResourceId, sets the icon from drawerItemImage and the label from data at that same index,
 * and shows Textdata only for the fourth entry. The adapter's count comes from data, so
 * drawerItemImage must have at least as many entries as data. Textdata is read only at index 3.
 */
package com.norsaria.glamour.features.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norsaria.glamour.R

class DrawerItemCustomAdapter(
    var activity: Activity, var layoutResourceId: Int,
    var data: ArrayList<String>,private val drawerItemImage: ArrayList<Int>, var Textdata: ArrayList<String>
) : ArrayAdapter<String>(activity, layoutResourceId, data) {
    var selectedItem: Int = 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val inflater = activity.layoutInflater

        val listItem: View = inflater.inflate(layoutResourceId, parent, false)
        listItem.setBackgroundColor(
            activity.resources
                .getColor(android.R.color.white))

        val textViewName = listItem
            .findViewById<View>(R.id.textViewName) as TextView
        val imageItem = listItem.findViewById<View>(R.id.image) as ImageView
        // Every row is freshly inflated, so for each position not matched below, rightTxt keeps
        // whatever visibility the layout gives it.
        val rightTxt = listItem.findViewById<View>(R.id.textView21) as TextView

        imageItem.setImageDrawable(
            activity.resources
                .getDrawable(drawerItemImage[position]))

        textViewName.text = data[position]

        // only the fourth entry shows the extra text on the right
        when (position) {
            3 -> {
                rightTxt.visibility = View.VISIBLE
                rightTxt.text = Textdata[position]
            }
        }
        textViewName
            .setTextColor(context.resources
                .getColor(android.R.color.black))
        textViewName
            .setBackgroundDrawable(null)
        return listItem
    }


}
