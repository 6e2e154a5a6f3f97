/*
 * Scroll listener for a DiscreteScrollView whose onScroll is empty, so scroll progress between
 * cards is ignored.
 */
package com.norsaria.glamour.features.main.homeClient

import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView

object CardPagerScrollListener : DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: RecyclerView.ViewHolder?,
        newCurrent: RecyclerView.ViewHolder?
    ) {
    }

}
