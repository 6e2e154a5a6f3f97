/*
 * Inflates or attaches the ad item layout and exposes its single ImageView as a typed field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with fragment_ad_item, and the bind
 * overloads use the same resource id. Each path therefore yields a concrete subclass that the
 * protected constructor fills.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public abstract class FragmentAdItemBinding extends ViewDataBinding {

    /**
     * It is final and set once by the constructor, so the reference cannot change after binding.
     */
    @NonNull
    public final android.widget.ImageView adImageView;

    /**
     * It is protected because only the concrete subclass calls it, passing the view that was found
     * in the inflated layout.
     */
    protected FragmentAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView adImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImageView = adImageView;
    }

    @NonNull
    public static FragmentAdItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // This form has no component argument, so it falls back to DataBindingUtil's default
        // component. attachToRoot true adds the new view to root, while false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdItemBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
        return ViewDataBinding.<FragmentAdItemBinding>inflateInternal(inflater, 
        R.layout.fragment_ad_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the parentless form, again using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdItemBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached and gets no
        // parent layout parameters.
        return ViewDataBinding.<FragmentAdItemBinding>inflateInternal(inflater, 
        R.layout.fragment_ad_item, null, false, component);
    }

    @NonNull
    public static FragmentAdItemBinding bind(@NonNull View view) {
        // Use this for a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_ad_item, because the lookup uses that
        // resource id.
        return (FragmentAdItemBinding)bind(component, view, R.layout.fragment_ad_item);
    }

    
}
