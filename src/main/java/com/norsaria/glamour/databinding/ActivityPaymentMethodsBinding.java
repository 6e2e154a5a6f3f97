/*
 * Declares the typed view fields and the PaymentMethodsViewModel slot for the payment-methods
 * layout, plus static factories that inflate or bind that layout. Overloads without a component
 * fill in DataBindingUtil's default and delegate to the overload that takes one. Those pass the
 * component and R.layout.activity_payment_methods to ViewDataBinding. A concrete subclass supplies
 * the view references through the constructor and implements the setter.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel;

public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final Button addCreditCardButton;

  @NonNull
  public final View noDataView;

  @NonNull
  public final AppBarLayout paymentMethodsAppBarLayout;

  @NonNull
  public final ImageView paymentMethodsBack;

  @NonNull
  public final RecyclerView paymentMethodsRecycler;

  @NonNull
  public final TextView paymentMethodsTitle;

  @NonNull
  public final Toolbar paymentMethodsToolbar;

  @NonNull
  public final FrameLayout viewCon;

  /**
   * Null until a subclass setter stores a model; getPaymentMethodsViewModel returns it as is.
   */
  @Bindable
  protected PaymentMethodsViewModel mPaymentMethodsViewModel;

  /**
   * _localFieldCount goes to the parent as the number of observed fields. Each view argument is
   * stored unchanged in its final field, so the caller must pass views already cast to these types
   * in this order.
   */
  protected ActivityPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCreditCardButton, View noDataView, AppBarLayout paymentMethodsAppBarLayout,
      ImageView paymentMethodsBack, RecyclerView paymentMethodsRecycler,
      TextView paymentMethodsTitle, Toolbar paymentMethodsToolbar, FrameLayout viewCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCardButton = addCreditCardButton;
    this.noDataView = noDataView;
    this.paymentMethodsAppBarLayout = paymentMethodsAppBarLayout;
    this.paymentMethodsBack = paymentMethodsBack;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.paymentMethodsToolbar = paymentMethodsToolbar;
    this.viewCon = viewCon;
  }

  public abstract void setPaymentMethodsViewModel(@Nullable
      PaymentMethodsViewModel paymentMethodsViewModel);

  @Nullable
  public PaymentMethodsViewModel getPaymentMethodsViewModel() {
    return mPaymentMethodsViewModel;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or at the twin below with the same layout id, so the binding
    // always matches activity_payment_methods.
    return (ActivityPaymentMethodsBinding)ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated tree comes back detached.
    return (ActivityPaymentMethodsBinding)ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, null, false, component);
  }

  public static ActivityPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result to this type, using the same layout id as the inflate overloads.
    return (ActivityPaymentMethodsBinding)bind(component, view, R.layout.activity_payment_methods);
  }
}
