/*
 * Declares the binding for the scheduled-orders layout. It holds one final field per view, the
 * protected ScheduledOrdersModel variable and static factory methods. The inflate overloads build
 * the view hierarchy from R.layout.activity_scheduled_orders and return its binding. The bind
 * overloads wrap a view that already exists. How the model reaches the views is left to a subclass
 * through the abstract setter.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel;

/**
 * Each view field is assigned once in the constructor and never reassigned, so callers can hold
 * references to views for the binding's lifetime.
 */
public abstract class ActivityScheduledOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final RelativeLayout cancelOrder;

  @NonNull
  public final Button cancelSuspend;

  @NonNull
  public final ImageView imageView69;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView recyclerCancel;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final NestedScrollView second2;

  @NonNull
  public final Button sendSuspend;

  @NonNull
  public final TextView textCancel1;

  @NonNull
  public final TextView textCancel2;

  @NonNull
  public final TextView textCancel3;

  @NonNull
  public final TextView textCancel4;

  @NonNull
  public final TextView textCancel5;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewCon;

  /**
   * Stays null until a subclass's setScheduledOrdersViewModel stores a model, so the getter can
   * return null before that.
   */
  @Bindable
  protected ScheduledOrdersModel mScheduledOrdersViewModel;

  /**
   * Only stores the views passed in. _localFieldCount goes to the base class as the number of
   * observable slots the subclass will register.
   */
  protected ActivityScheduledOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back1,
      RelativeLayout cancelOrder, Button cancelSuspend, ImageView imageView69,
      CoordinatorLayout mainContainer, View noDataView, RecyclerView recyclerCancel,
      RecyclerView recyclerView2, NestedScrollView second2, Button sendSuspend,
      TextView textCancel1, TextView textCancel2, TextView textCancel3, TextView textCancel4,
      TextView textCancel5, TextView textView100, TextView textView93, TextView textView97,
      TextView textView98, Toolbar toolbar, FrameLayout viewCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back1 = back1;
    this.cancelOrder = cancelOrder;
    this.cancelSuspend = cancelSuspend;
    this.imageView69 = imageView69;
    this.mainContainer = mainContainer;
    this.noDataView = noDataView;
    this.recyclerCancel = recyclerCancel;
    this.recyclerView2 = recyclerView2;
    this.second2 = second2;
    this.sendSuspend = sendSuspend;
    this.textCancel1 = textCancel1;
    this.textCancel2 = textCancel2;
    this.textCancel3 = textCancel3;
    this.textCancel4 = textCancel4;
    this.textCancel5 = textCancel5;
    this.textView100 = textView100;
    this.textView93 = textView93;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.toolbar = toolbar;
    this.viewCon = viewCon;
  }

  public ScheduledOrdersModel getScheduledOrdersViewModel() {
    return mScheduledOrdersViewModel;
  }

  /**
   * A subclass must store the model in mScheduledOrdersViewModel and trigger whatever rebinding it
   * needs.
   */
  public abstract void setScheduledOrdersViewModel(ScheduledOrdersModel scheduledOrdersViewModel);

  @NonNull
  public static ActivityScheduledOrdersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduledOrdersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for
    // layout parameters.
    return ViewDataBinding.<ActivityScheduledOrdersBinding>inflateInternal(inflater, R.layout.activity_scheduled_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduledOrdersBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component, giving a layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduledOrdersBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so the returned root view is not added to any
    // hierarchy.
    return ViewDataBinding.<ActivityScheduledOrdersBinding>inflateInternal(inflater, R.layout.activity_scheduled_orders, null, false, component);
  }

  public static ActivityScheduledOrdersBinding bind(View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduledOrdersBinding bind(View view, Object component) {
    // Binds the given view against R.layout.activity_scheduled_orders and casts the result to this
    // binding type.
    return (ActivityScheduledOrdersBinding)bind(component, view, R.layout.activity_scheduled_orders);
  }
}
