package com.norsaria.glamour.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Paging by scrolling: loadNext when the list is scrolled down to its end, loadPrevious when it is
 * scrolled up to its start, and loadFirst when a laid-out list already shows its start.
 */
class RecyclerScroller(
    private val loadFirst: (() -> Unit)?,
    private val loadPrevious: (() -> Unit)?,
    private val loadNext: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            dy > 0 && !recyclerView.canScrollVertically(1) -> loadNext()
            dy < 0 && !recyclerView.canScrollVertically(-1) -> loadPrevious?.invoke()
            dx == 0 && dy == 0 && !recyclerView.canScrollVertically(-1) -> loadFirst?.invoke()
        }
    }
}
