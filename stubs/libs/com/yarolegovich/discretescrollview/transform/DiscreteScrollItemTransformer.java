package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for the discrete scroll view library (which no registry serves): changes an item's
 * look by its position, the distance of its centre from the view's centre in item widths (0 is
 * the centred item, -1 / 1 its neighbours).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
