/*
 * Shows categories in a RecyclerView, one row per category with an image and a name, and passes
 * image taps to the caller's listener with the category and its position. Selection state lives on
 * each Category. The adapter only reads that state to choose which image to load, so the image
 * changes only when the caller updates selected and the row is bound again.
 */
package com.norsaria.glamour.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.di.module.GlideApp

class CategoriesAdapter(var data: List<Category>?, val clickListener: (Category?, position: Int) -> Unit) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // A null data list gives an item count of 0, so binding only runs when data holds entries.
        holder.bind(data?.get(position), position, clickListener)
    }

    override fun getItemCount() = data?.size ?: 0

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.category_image)
        var text: TextView = view.findViewById(R.id.category_name)

        fun bind(item: Category?, position: Int, clickListener: (Category?, position: Int) -> Unit) {
            // A null item fails this check and goes to the else branch, where the default image
            // load gets a null source.
            if (item?.selected == true) {
                GlideApp.with(imageView)
                        .load(item.clickedImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
            } else {
                GlideApp.with(imageView)
                        .load(item?.defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
            }

            // The name is set on every bind, so a recycled view never keeps the previous
            // category's text.
            text.text = item?.name

            // The position reported is the one captured when this row was last bound.
            imageView.setOnClickListener {
                clickListener(item, position)
            }
        }
    }
}
