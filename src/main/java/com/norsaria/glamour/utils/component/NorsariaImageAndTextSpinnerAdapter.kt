/*
 * Builds spinner dropdown rows that pair a text label with an image, with row 0 acting as a grey,
 * centred hint that has no image and cannot be picked. getDropDownView restyles each dropdown row
 * it gets back from ArrayAdapter, so each branch sets every property the other branch changes.
 */
package com.norsaria.glamour.utils.component

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.norsaria.glamour.R
import com.norsaria.glamour.di.module.GlideApp

open class NorsariaImageAndTextSpinnerAdapter(val context: Activity, val data: List<ImageAndStringModel>) :
    ArrayAdapter<ImageAndStringModel>(context, R.layout.item_image_spinner, R.id.spinner_text, data) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val view = super.getDropDownView(position, convertView, parent)

        val itemText = view.findViewById<TextView>(R.id.spinner_text)
        val itemImage = view.findViewById<ImageView>(R.id.spinner_item_image)

        if (position == 0) {
            itemText.setTextColor(Color.GRAY)
            itemImage.visibility = View.INVISIBLE
            itemText.gravity = Gravity.CENTER_HORIZONTAL
            // The start padding that image rows add is cleared here, because a reused row may
            // still carry it.
            itemText.setPaddingRelative(0, 0, 0, 0)
            itemText.text = data[position]?.name
        } else {
            itemText.setTextColor(Color.BLACK)
            itemText.gravity = Gravity.START
            // The _56sdp start inset leaves room for the image on the left; toInt() truncates the
            // dimension to whole pixels.
            itemText.setPaddingRelative(
                parent.context.resources.getDimension(R.dimen._56sdp).toInt(), 0, 0, 0
            )
            itemText.text = data[position]?.name
            // Glide fills the image after this method has returned.
            GlideApp.with(view.context).load(data[position]?.image).into(itemImage)
            // Recycled views may come from the hint row, where the image was hidden
            itemImage.visibility = View.VISIBLE
        }

        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }

}
