/*
 * Exposes the registration screen's seventeen views as typed final fields, together with the
 * RegisterViewModel bound to them. The inflate and bind overloads differ only in whether a parent,
 * an attach flag or a component is supplied. All of them reach ViewDataBinding with
 * R.layout.activity_register, and DataBindingUtil supplies the component when none is given. A
 * concrete subclass locates the views, passes them to the protected constructor in parameter order
 * and implements the view-model setter. The getter only returns the @Bindable field.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.account.register.RegisterViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed view holder for R.layout.activity_register. The fields follow the order in which
 * ActivityRegisterBindingImpl passes the views.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout continueGroup;

  @NonNull
  public final TextView createNewAccount;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final EditText name;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button register;

  @NonNull
  public final FrameLayout registerProgressView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CheckBox textView8;

  @NonNull
  public final Spinner userTypeSpinner;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Each argument is assigned by position, so the caller's order must match this list exactly.
   * email and name are both EditTexts and several ImageViews share a type, so swapping two of them
   * would still compile but bind the wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout continueGroup, TextView createNewAccount, EditText email, ImageView imageBack, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView5, EditText name, CircleImageView profileImage, ProgressBar progressBar, Button register, FrameLayout registerProgressView, TextView textView2, TextView textView3, CheckBox textView8, Spinner userTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueGroup = continueGroup;
    this.createNewAccount = createNewAccount;
    this.email = email;
    this.imageBack = imageBack;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView5 = imageView5;
    this.name = name;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.register = register;
    this.registerProgressView = registerProgressView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.userTypeSpinner = userTypeSpinner;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; when attachToRoot is true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as one passed to setContentView, without
    // inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_register, because the layout id picks the binding
    // that is created and cast.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
