/*
 * Declares typed references to the views of the activity_account layout and the static inflate and
 * bind entry points, with one bindable AccountViewModel variable. A subclass receives the views
 * already located through the protected constructor and implements setAccountViewModel. Callers
 * get instances only through inflate or bind, which hand the layout id to ViewDataBinding so it
 * can choose the concrete binding class for that layout.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.account.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView14;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText countryCode;

  @NonNull
  public final FrameLayout enterPhoneProgressView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLanguage;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button login;

  @NonNull
  public final FrameLayout loginView;

  /**
   * phone is a masked input widget from an external library; ActivityAccountBindingImpl binds its
   * text two-way to the view model's request phone.
   */
  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView47;

  /**
   * Holds the last value given to setAccountViewModel; the getter returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected AccountViewModel mAccountViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may watch. The
   * view arguments are stored unchanged in the order declared here, so subclasses must pass them
   * in exactly this order.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView14, ConstraintLayout constraintLayout, EditText countryCode,
      FrameLayout enterPhoneProgressView, ImageView imageBack, ImageView imageLanguage,
      ImageView imageView3, ImageView imageView4, Button login, FrameLayout loginView,
      MaskedEditText phone, ProgressBar progressBar, TextView textView, TextView textView47) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView14 = cardView14;
    this.constraintLayout = constraintLayout;
    this.countryCode = countryCode;
    this.enterPhoneProgressView = enterPhoneProgressView;
    this.imageBack = imageBack;
    this.imageLanguage = imageLanguage;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.login = login;
    this.loginView = loginView;
    this.phone = phone;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView47 = textView47;
  }

  /**
   * Implementations store the value, observe it and schedule a rebind; passing null clears the
   * view model, and bound text then becomes null on the next pass.
   */
  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return mAccountViewModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root, when given,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast holds only if the view came from
    // activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
