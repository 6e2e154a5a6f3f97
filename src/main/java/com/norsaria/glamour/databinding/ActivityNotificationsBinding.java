/*
 * Gives typed fields for the notifications screen's views, plus the NotificationsViewModel bound
 * to them. Every static inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.activity_notifications. When no component is passed, that call uses DataBindingUtil's
 * default component. A concrete subclass hands the views it finds to the protected constructor.
 * The getter reads back the @Bindable view-model field, while the abstract setter leaves storage
 * to that subclass.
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
import com.norsaria.glamour.features.main.notifications.NotificationsViewModel;

/**
 * Typed view holder for R.layout.activity_notifications. The fields follow the order in which
 * ActivityNotificationsBindingImpl passes the views.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final View noDataView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final AppBarLayout notificationsAppBarLayout;

  @NonNull
  public final ImageView notificationsBack;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final Toolbar notificationsToolbar;

  @NonNull
  public final FrameLayout viewCon;

  @Bindable
  protected NotificationsViewModel mNotificationsViewModel;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
   * Each view argument goes unchanged into its final field, so callers must pass non-null views.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noDataView, TextView notificationTitle, AppBarLayout notificationsAppBarLayout, ImageView notificationsBack, RecyclerView notificationsRecycler, Toolbar notificationsToolbar, FrameLayout viewCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.notificationTitle = notificationTitle;
    this.notificationsAppBarLayout = notificationsAppBarLayout;
    this.notificationsBack = notificationsBack;
    this.notificationsRecycler = notificationsRecycler;
    this.notificationsToolbar = notificationsToolbar;
    this.viewCon = viewCon;
  }

  public abstract void setNotificationsViewModel(@Nullable NotificationsViewModel notificationsViewModel);

  @Nullable
  public NotificationsViewModel getNotificationsViewModel() {
    return mNotificationsViewModel;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null when no default component was set, and that null passes
    // straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_notifications into root and attaches it only if
    // attachToRoot is true. It returns the binding tied to that layout.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the root view stays parentless, and LayoutInflater skips the
    // layout params a parent would supply.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_notifications inflation, because the layout id
    // picks the binding type the cast expects.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
