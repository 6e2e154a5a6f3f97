/*
 * Scrolls the categories list back to its first item, but only when the categories adapter holds a
 * non-empty list.
 */
package com.norsaria.glamour.features.main.homeClient

class CategoriesScrollRunnable internal constructor(private val observer: ServicesObserver<*>) :
    Runnable {
    override fun run() {
        if (observer.fragment.categoriesAdapter.data != null && observer.fragment.categoriesAdapter.data
                ?.isNotEmpty() == true
        )
            observer.fragment.binding.categoriesRecyclerView.scrollToPosition(
                0
            )
    }
}
