/*
 * Binds the activity_fav_list layout to typed view references and one nullable FavListViewModel
 * variable. The static inflate and bind factories hand the layout resource to ViewDataBinding and
 * return the concrete subclass, whose constructor fills the final view fields. The view model
 * arrives afterwards through the abstract setter, and the getter returns it as last set.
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
import com.norsaria.glamour.features.main.favList.FavListViewModel;

public abstract class ActivityFavListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout favListAppBarLayout;

  @NonNull
  public final ImageView favListBack;

  @NonNull
  public final RecyclerView favListRecycler;

  @NonNull
  public final TextView favListTitle;

  @NonNull
  public final Toolbar favListToolbar;

  @NonNull
  public final FrameLayout favView;

  @NonNull
  public final View noDataView;

  /**
   * Backing field for the bindable variable; only the subclass's setFavListViewModel writes it,
   * and it is null until then.
   */
  @Bindable
  protected FavListViewModel mFavListViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields to
   * track; each view argument is stored unchanged in the field of the same name.
   */
  protected ActivityFavListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout favListAppBarLayout, ImageView favListBack, RecyclerView favListRecycler,
      TextView favListTitle, Toolbar favListToolbar, FrameLayout favView, View noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favListAppBarLayout = favListAppBarLayout;
    this.favListBack = favListBack;
    this.favListRecycler = favListRecycler;
    this.favListTitle = favListTitle;
    this.favListToolbar = favListToolbar;
    this.favView = favView;
    this.noDataView = noDataView;
  }

  public abstract void setFavListViewModel(@Nullable FavListViewModel favListViewModel);

  /**
   * May return null when no view model has been set yet.
   */
  @Nullable
  public FavListViewModel getFavListViewModel() {
    return mFavListViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot true adds the inflated layout to root,
   * false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavListBinding>inflateInternal(inflater, R.layout.activity_fav_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated view is left unattached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavListBinding>inflateInternal(inflater, R.layout.activity_fav_list, null, false, component);
  }

  public static ActivityFavListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for activity_fav_list, so the view is expected to be
   * the root of that layout.
   */
  @Deprecated
  public static ActivityFavListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavListBinding)bind(component, view, R.layout.activity_fav_list);
  }
}
