/*
 * Binds the activity_current_orders layout to typed view references and one nullable
 * CurrentOrdersModel variable. Callers get an instance from the static inflate or bind factories,
 * which pass the layout resource to ViewDataBinding and return the concrete subclass. The view
 * fields are fixed once the constructor runs. The model is supplied later through the abstract
 * setter and read back through the getter.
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
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel;

public abstract class ActivityCurrentOrdersBinding extends ViewDataBinding {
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
   * Backing field for the bindable variable; it is written by the subclass's
   * setCurrentOrdersViewModel and stays null until that is called.
   */
  @Bindable
  protected CurrentOrdersModel mCurrentOrdersViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many local observable fields it
   * tracks; each view argument is kept unchanged in its matching final field.
   */
  protected ActivityCurrentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView back, View noDataView, RecyclerView recyclerView2,
      TextView textView93, Toolbar toolbar, FrameLayout viewCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.noDataView = noDataView;
    this.recyclerView2 = recyclerView2;
    this.textView93 = textView93;
    this.toolbar = toolbar;
    this.viewCon = viewCon;
  }

  public abstract void setCurrentOrdersViewModel(@Nullable CurrentOrdersModel currentOrdersViewModel);

  /**
   * Returns whatever the setter last stored, which may be null.
   */
  @Nullable
  public CurrentOrdersModel getCurrentOrdersViewModel() {
    return mCurrentOrdersViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCurrentOrdersBinding>inflateInternal(inflater, R.layout.activity_current_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view is attached nowhere and takes no layout
   * parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCurrentOrdersBinding>inflateInternal(inflater, R.layout.activity_current_orders, null, false, component);
  }

  public static ActivityCurrentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for activity_current_orders, so the view passed in is
   * expected to be the root of that layout.
   */
  @Deprecated
  public static ActivityCurrentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCurrentOrdersBinding)bind(component, view, R.layout.activity_current_orders);
  }
}
