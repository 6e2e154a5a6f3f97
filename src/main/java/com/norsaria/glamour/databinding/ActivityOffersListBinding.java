/*
 * Declares the offers-list screen binding: public references to its seven views, a bindable
 * OffersListModel slot, and static factories that inflate the activity_offers_list layout or
 * attach to a view already inflated from it. A subclass supplies setOffersListViewModel and the
 * binding logic. The factories without a component argument delegate to the deprecated ones,
 * passing DataBindingUtil's default component.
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
import com.norsaria.glamour.features.main.offersList.OffersListModel;

public abstract class ActivityOffersListBinding extends ViewDataBinding {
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
   * Set by the subclass's setOffersListViewModel and returned as is by the getter; null until a
   * model is assigned.
   */
  @Bindable
  protected OffersListModel mOffersListViewModel;

  /**
   * Stores the views the subclass resolved from the inflated layout. _localFieldCount is the
   * number of observable slots the subclass tracks, passed straight to ViewDataBinding.
   */
  protected ActivityOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setOffersListViewModel(@Nullable OffersListModel OffersListViewModel);

  @Nullable
  public OffersListModel getOffersListViewModel() {
    return mOffersListViewModel;
  }

  /**
   * Inflates under root, attaching the new view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOffersListBinding)inflateInternal(inflater, R.layout.activity_offers_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOffersListBinding)inflateInternal(inflater, R.layout.activity_offers_list, null, false, component);
  }

  /**
   * Binds to an existing view; the cast relies on that view having been inflated from
   * activity_offers_list.
   */
  @NonNull
  public static ActivityOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOffersListBinding)bind(component, view, R.layout.activity_offers_list);
  }
}
