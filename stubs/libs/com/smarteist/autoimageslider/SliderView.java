/*
 * Hosts a ViewPager whose pages come from the given SliderViewAdapter: a holder is created and
 * bound for each page the pager asks for, and its itemView is added to the pager. Page scrolls
 * record scrollPosition and scrollOffset, which dispatchDraw uses to stretch the selected dot.
 * startAutoCycle posts the cycle task, which reposts itself every scrollTimeInSec seconds.
 * Detaching from the window cancels it, and reattaching restarts it once cycling has been started.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the auto image slider library, which no registry serves: a ViewPager showing the
 * pages of a SliderViewAdapter, with dot indicators drawn at the bottom and, once started, an
 * automatic page change every scrollTimeInSec seconds (forwards and wrapping round, or back and
 * forth).
 */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;
    private static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter<?> sliderAdapter;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.WORM;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int indicatorSelectedColor = Color.WHITE;
    private int indicatorUnselectedColor = Color.GRAY;
    private int scrollTimeInSec = 2;
    private boolean cycling, forward = true;
    private int scrollPosition;
    private float scrollOffset;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
            if (count > 1) {
                int current = pager.getCurrentItem();
                if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (current == count - 1) forward = false;
                    if (current == 0) forward = true;
                    pager.setCurrentItem(forward ? current + 1 : current - 1, true);
                } else {
                    pager.setCurrentItem((current + 1) % count, true);
                }
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return sliderAdapter;
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        sliderAdapter = adapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter<SliderViewAdapter.ViewHolder> a = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
                SliderViewAdapter.ViewHolder holder = a.onCreateViewHolder(container);
                a.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return ((SliderViewAdapter.ViewHolder) object).itemView == view;
            }
        });
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    /** SIMPLETRANSFORMATION, the only one, is the ViewPager's own slide: no page transformer. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(false, null);
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
        invalidate();
    }

    public int getIndicatorUnselectedColor() {
        return indicatorUnselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
        invalidate();
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        cycling = true;
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** Draws one dot per page; the selected one (WORM) stretches towards the page being slid to. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density, gap = 10 * density;
        float startX = (getWidth() - (count - 1) * gap) / 2f, y = getHeight() - 12 * density;
        paint.setColor(indicatorUnselectedColor);
        for (int i = 0; i < count; i++) canvas.drawCircle(startX + i * gap, y, radius, paint);
        float left = startX + scrollPosition * gap, right = left;
        if (indicatorAnimation == IndicatorAnimations.WORM) {
            right += Math.min(1f, scrollOffset * 2) * gap;
            left += Math.max(0f, scrollOffset * 2 - 1) * gap;
        }
        paint.setColor(indicatorSelectedColor);
        canvas.drawRoundRect(new RectF(left - radius, y - radius, right + radius, y + radius), radius, radius, paint);
    }
}
