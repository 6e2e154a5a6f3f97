/*
 * Declares the typed view fields and the PreviousOrdersModel slot for the previous-orders layout,
 * plus static factories that inflate or bind it. Component-less overloads fetch DataBindingUtil's
 * default component and delegate. The rest hand R.layout.activity_previous_orders to
 * ViewDataBinding, so each factory yields a binding for that one layout. Subclasses provide the
 * views through the constructor and implement the setter.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel;

public abstract class ActivityPreviousOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewCon;

  /**
   * Null until a subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected PreviousOrdersModel mPreviousOrdersViewModel;

  /**
   * Each view argument lands unchanged in its final field, and _localFieldCount goes to the parent
   * as the number of observed fields.
   */
  protected ActivityPreviousOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back, View noDataView,
      RecyclerView recyclerView2, TextView textView93, Toolbar toolbar, FrameLayout viewCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.noDataView = noDataView;
    this.recyclerView2 = recyclerView2;
    this.textView93 = textView93;
    this.toolbar = toolbar;
    this.viewCon = viewCon;
  }

  /**
   * Left abstract so the subclass decides what storing a PreviousOrdersModel does.
   */
  public abstract void setPreviousOrdersViewModel(@Nullable
      PreviousOrdersModel PreviousOrdersModel);

  @Nullable
  public PreviousOrdersModel getPreviousOrdersViewModel() {
    return mPreviousOrdersViewModel;
  }

  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPreviousOrdersBinding)ViewDataBinding.<ActivityPreviousOrdersBinding>inflateInternal(inflater, R.layout.activity_previous_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return the inflated tree detached.
    return (ActivityPreviousOrdersBinding)ViewDataBinding.<ActivityPreviousOrdersBinding>inflateInternal(inflater, R.layout.activity_previous_orders, null, false, component);
  }

  public static ActivityPreviousOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviousOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result using the same layout id as inflate.
    return (ActivityPreviousOrdersBinding)bind(component, view, R.layout.activity_previous_orders);
  }
}
