package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Stand-in for the discrete scroll view's pivots (see ScaleTransformer): the point items scale about. */
public class Pivot {
    public enum X {
        CENTER;

        void apply(View view) {
            view.setPivotX(view.getWidth() * 0.5f);
        }
    }

    public enum Y {
        BOTTOM;

        void apply(View view) {
            view.setPivotY(view.getHeight());
        }
    }
}
