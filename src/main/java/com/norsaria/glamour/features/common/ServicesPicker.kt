/*
 * Three adapters are wired so that each one's click callback drives the others. A category click
 * swaps the sub-category list, a service check adds or removes a chip, and a chip removal clears
 * the service's provides flag. The state they share is the flags on the category, sub-category and
 * service objects, together with the cart list. That list holds new Service objects that carry
 * only name and serviceId. Each callback reads adapters declared after it, so no adapter may
 * invoke its callback before construction has finished.
 */
package com.norsaria.glamour.features.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.norsaria.glamour.data.network.pojo.home.Service

/**
 * The service picker that the salon details and join-us screens share: the categories in a row,
 * which the two arrows scroll a step at a time; the chosen category's sub-categories with their
 * services below; and the checked services as chips, where removing a chip unchecks its service.
 */
class ServicesPicker(
    context: Context,
    categories: RecyclerView,
    services: RecyclerView,
    cart: RecyclerView,
    leftArrow: View,
    rightArrow: View
) {
    /**
     * Keeps a single selection: every category's selected flag is cleared before the clicked one
     * is set. A null category leaves none selected and sets the services list to null.
     */
    val categoriesAdapter: CategoriesAdapter = CategoriesAdapter(ArrayList()) { category, position ->
        categoriesAdapter.data?.forEach { it.selected = false }
        category?.selected = true
        categoriesAdapter.notifyDataSetChanged()
        categories.scrollToPosition(position)
        // The services list now shows the chosen category's sub-categories. It is redrawn in full
        // because the previous sub-categories are replaced.
        categoriesServiceAdapter.data = category?.children
        categoriesServiceAdapter.notifyDataSetChanged()
    }

    // Type 1: a service was checked or unchecked; type 0: a sub-category row was expanded.
    val categoriesServiceAdapter: CategoryServicesAdapter = CategoryServicesAdapter(ArrayList()) { _, position, _, service, isChecked, type ->
        if (type == 1) {
            // A checked service gets a new chip built from its name and serviceId only.
            if (isChecked) {
                selectedServicesAdapter.data?.add(Service().apply {
                    name = service?.name
                    serviceId = service?.serviceId
                })
            } else {
                // Matches by serviceId from the end. For chips with ids [4, 7, 4], unchecking 4
                // removes index 2. When there is no match or no data, the result is -1 and nothing
                // is removed.
                val index = selectedServicesAdapter.data?.indexOfLast { it?.serviceId == service?.serviceId } ?: -1
                if (index != -1) selectedServicesAdapter.data?.removeAt(index)
            }
            selectedServicesAdapter.notifyDataSetChanged()
        } else if (type == 0) {
            // Clears selected on every sub-category except the one at position, and redraws only
            // the rows whose flag actually changed.
            categoriesServiceAdapter.data?.forEachIndexed { index, subCategory ->
                if (index != position && subCategory.selected) {
                    subCategory.selected = false
                    categoriesServiceAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Removing a chip searches every category and sub-category for the service with the same id
     * and sets its provides to false, which unchecks its box. Only the first match in each
     * sub-category is changed. The list is redrawn before the chip at index is removed.
     */
    private val selectedServicesAdapter: SelectedServicesAdapter = SelectedServicesAdapter(ArrayList()) { service, index ->
        categoriesAdapter.data?.forEach { category ->
            category.children?.forEach { subCategory ->
                subCategory.services?.find { it.serviceId == service?.serviceId }?.provides = false
            }
        }
        categoriesServiceAdapter.notifyDataSetChanged()
        selectedServicesAdapter.data?.removeAt(index)
        selectedServicesAdapter.notifyDataSetChanged()
    }

    init {
        // One smooth scroller and one horizontal layout manager serve both arrows.
        val categoriesLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val smoothScroller = LinearSmoothScroller(context)
        categories.layoutManager = categoriesLayoutManager
        categories.itemAnimator = DefaultItemAnimator()
        categories.adapter = categoriesAdapter
        services.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the services list does not scroll on its own inside the
        // scrolling screen that holds it.
        services.isNestedScrollingEnabled = false
        services.adapter = categoriesServiceAdapter
        cart.layoutManager = flexboxLayoutManager(context)
        cart.adapter = selectedServicesAdapter

        leftArrow.setOnClickListener {
            // Targets the item just before the first visible one. For example, if first visible is
            // 3, the target is 2. At position 0, or with no visible item, the click does nothing.
            if (categoriesLayoutManager.findFirstVisibleItemPosition() > 0) {
                smoothScroller.targetPosition = categoriesLayoutManager.findFirstVisibleItemPosition() - 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }
        rightArrow.setOnClickListener {
            // Targets the item just after the last visible one. With 10 categories and last
            // visible 6, the target is 7. With no data the bound is -1, so no scroll happens.
            if (categoriesLayoutManager.findLastVisibleItemPosition() < (categoriesAdapter.data?.size ?: 0) - 1) {
                smoothScroller.targetPosition = categoriesLayoutManager.findLastVisibleItemPosition() + 1
                categoriesLayoutManager.startSmoothScroll(smoothScroller)
            }
        }
    }

    companion object {
        /** Rows that wrap, left to right, each item at its own height. */
        fun flexboxLayoutManager(context: Context) = FlexboxLayoutManager(context).apply {
            // Items wrap onto new rows instead of scrolling sideways. The gallery list uses the
            // same layout.
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.FLEX_START
        }
    }
}
