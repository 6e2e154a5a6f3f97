package com.norsaria.glamour.features.main.homeClient

class MainFragmentViewModel7Scroll internal constructor(private val viewModel7: MainFragmentViewModel1Observer<*>) :
    Runnable {
    override fun run() {
        // Scrolls the categories list to the top only when it has items.
        if (viewModel7.fragment.categoriesAdapter.data != null && viewModel7.fragment.categoriesAdapter.data
                ?.isNotEmpty() == true
        )
            viewModel7.fragment.binding.categoriesRecyclerView.scrollToPosition(
                0
            )
    }
}
