/*
 * Declares typed references to the views of the activity_activation layout and the static inflate
 * and bind entry points, with one bindable ActivationViewModel variable. A subclass receives every
 * view already located through the protected constructor and implements setActivationViewModel; of
 * these views, the subclass fills only textView50 by binding. Callers get instances only through
 * inflate or bind, which pass the layout id to ViewDataBinding so it can pick the concrete class
 * for that layout.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.account.activation.ActivationViewModel;

public abstract class ActivityActivationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button createNewAccount;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button loginOrRegister;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final FrameLayout verifyCodeProgressView;

  /**
   * Holds the last value given to setActivationViewModel; it stays null until a view model is set,
   * and the getter returns it unchanged.
   */
  @Bindable
  protected ActivationViewModel mActivationViewModel;

  /**
   * _localFieldCount is the number of observable objects the base class may watch. The nineteen
   * view arguments are stored in their declared order, which a subclass must follow exactly
   * because several share a type and a swap would not fail to compile.
   */
  protected ActivityActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsView, EditText code1, EditText code2, EditText code3, EditText code4,
      ConstraintLayout constraintLayout2, Button createNewAccount, ImageView imageBack,
      ImageView imageView3, ImageView imageView4, LinearLayout linearLayout3,
      Button loginOrRegister, ProgressBar progressBar, TextView resendCode, TextView textView48,
      TextView textView49, TextView textView50, TextView timerText, FrameLayout verifyCodeProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsView = buttonsView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.constraintLayout2 = constraintLayout2;
    this.createNewAccount = createNewAccount;
    this.imageBack = imageBack;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout3 = linearLayout3;
    this.loginOrRegister = loginOrRegister;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.timerText = timerText;
    this.verifyCodeProgressView = verifyCodeProgressView;
  }

  /**
   * Implementations record the view model, observe it and schedule a rebind; passing null makes
   * the bound phone text null on the next pass.
   */
  public abstract void setActivationViewModel(@Nullable ActivationViewModel activationViewModel);

  @Nullable
  public ActivationViewModel getActivationViewModel() {
    return mActivationViewModel;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, when given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, R.layout.activity_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, R.layout.activity_activation, null, false, component);
  }

  public static ActivityActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast holds only when that view was inflated
    // from activity_activation.
    return (ActivityActivationBinding)bind(component, view, R.layout.activity_activation);
  }
}
