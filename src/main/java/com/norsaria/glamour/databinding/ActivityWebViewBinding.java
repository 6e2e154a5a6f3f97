/*
 * Abstract data binding class for the web view screen's layout, exposing its WebView, app bar,
 * back image, title text and toolbar as final fields. The static inflate and bind methods pass the
 * layout id R.layout.activity_web_view to ViewDataBinding, which creates and returns the actual
 * instance.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsaria.glamour.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final AppBarLayout webAppBarLayout;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final Toolbar webToolbar;

  /**
   * The five views are passed in already resolved by the library's view mapping and are stored
   * without checks.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView paymentWebView, AppBarLayout webAppBarLayout, ImageView webBack, TextView webTitle,
      Toolbar webToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentWebView = paymentWebView;
    this.webAppBarLayout = webAppBarLayout;
    this.webBack = webBack;
    this.webTitle = webTitle;
    this.webToolbar = webToolbar;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to supply layout parameters.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type because the library looks up the binding by layout id; the view must be
    // the root of that layout.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
