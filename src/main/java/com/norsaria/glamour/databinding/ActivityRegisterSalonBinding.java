/*
 * Declares the view handles and the view-model slot for the salon registration layout, leaving the
 * actual syncing of data to views to a concrete subclass. Callers create an instance through one
 * of the inflate or bind factories, which go through ViewDataBinding with the
 * activity_register_salon layout. The subclass's constructor then passes in the located views, and
 * the view model is attached later through setRegisterSalonViewModel. Code elsewhere can reach any
 * view in the layout through the public final fields without calling findViewById.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.account.register.RegisterSalonViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRegisterSalonBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountHolderName;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final ImageView banksIcon;

  @NonNull
  public final ProgressBar banksProgressBar;

  @NonNull
  public final FrameLayout banksProgressView;

  @NonNull
  public final Spinner banksSpinner3;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final CircleImageView categoriesImages;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final FrameLayout categoriesView;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final FrameLayout certificateView;

  @NonNull
  public final LinearLayout chooseCertificateView;

  @NonNull
  public final LinearLayout chooseIdView;

  @NonNull
  public final TextView email2;

  @NonNull
  public final EditText email3;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText helper;

  @NonNull
  public final MaskedEditText iban;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final FrameLayout idView;

  @NonNull
  public final ImageView imageBack2;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button login2;

  @NonNull
  public final EditText name2;

  @NonNull
  public final ImageView nationalityIcon;

  @NonNull
  public final ProgressBar nationalityProgressBar;

  @NonNull
  public final FrameLayout nationalityProgressView;

  @NonNull
  public final Spinner nationalitySpinner;

  @NonNull
  public final CircleImageView profileImage2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout registerProgressView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView selectedServicesTextView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the view model the subclass reads from; the getter returns it and the abstract setter is
   * expected to store it.
   */
  @Bindable
  protected RegisterSalonViewModel mRegisterSalonViewModel;

  /**
   * Receives the views already located in the layout together with the count of observable slots
   * the subclass will use. The count is passed on to ViewDataBinding, and every view argument is
   * stored in the field of the same name.
   */
  protected ActivityRegisterSalonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountHolderName, EditText accountNumber, ImageView banksIcon,
      ProgressBar banksProgressBar, FrameLayout banksProgressView, Spinner banksSpinner3,
      RecyclerView cartRecyclerView, CircleImageView categoriesImages,
      RecyclerView categoriesRecyclerView, FrameLayout categoriesView, ImageView certificateImage,
      FrameLayout certificateView, LinearLayout chooseCertificateView, LinearLayout chooseIdView,
      TextView email2, EditText email3, ImageView genderIcon, Spinner genderSpinner,
      EditText helper, MaskedEditText iban, ImageView idImage, FrameLayout idView,
      ImageView imageBack2, ImageView imageView15, ImageView imageView23, ImageView imageView24,
      ImageView imageView26, ImageView imageView6, ImageView imageView7, ImageView leftArrow,
      LinearLayout linearLayout, Button login2, EditText name2, ImageView nationalityIcon,
      ProgressBar nationalityProgressBar, FrameLayout nationalityProgressView,
      Spinner nationalitySpinner, CircleImageView profileImage2, ProgressBar progressBar,
      RecyclerView recyclerView, FrameLayout registerProgressView, ImageView rightArrow,
      TextView selectedServicesTextView, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolderName = accountHolderName;
    this.accountNumber = accountNumber;
    this.banksIcon = banksIcon;
    this.banksProgressBar = banksProgressBar;
    this.banksProgressView = banksProgressView;
    this.banksSpinner3 = banksSpinner3;
    this.cartRecyclerView = cartRecyclerView;
    this.categoriesImages = categoriesImages;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoriesView = categoriesView;
    this.certificateImage = certificateImage;
    this.certificateView = certificateView;
    this.chooseCertificateView = chooseCertificateView;
    this.chooseIdView = chooseIdView;
    this.email2 = email2;
    this.email3 = email3;
    this.genderIcon = genderIcon;
    this.genderSpinner = genderSpinner;
    this.helper = helper;
    this.iban = iban;
    this.idImage = idImage;
    this.idView = idView;
    this.imageBack2 = imageBack2;
    this.imageView15 = imageView15;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView26 = imageView26;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.leftArrow = leftArrow;
    this.linearLayout = linearLayout;
    this.login2 = login2;
    this.name2 = name2;
    this.nationalityIcon = nationalityIcon;
    this.nationalityProgressBar = nationalityProgressBar;
    this.nationalityProgressView = nationalityProgressView;
    this.nationalitySpinner = nationalitySpinner;
    this.profileImage2 = profileImage2;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.registerProgressView = registerProgressView;
    this.rightArrow = rightArrow;
    this.selectedServicesTextView = selectedServicesTextView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * Abstract so that each concrete binding can record which values it must refresh when a new view
   * model arrives.
   */
  public abstract void setRegisterSalonViewModel(
      @Nullable RegisterSalonViewModel registerSalonViewModel);

  @Nullable
  public RegisterSalonViewModel getRegisterSalonViewModel() {
    // Returns null until a view model has been set.
    return mRegisterSalonViewModel;
  }

  @NonNull
  public static ActivityRegisterSalonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default binding component and creates the view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root gets no layout params from
    // a parent; the caller must add it to a hierarchy itself.
    return (ActivityRegisterSalonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_salon, null, false, component);
  }

  @NonNull
  public static ActivityRegisterSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience overload that supplies the default component to the four-argument version.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated view is added to parent; the returned binding still
    // refers to the layout's own root.
    return (ActivityRegisterSalonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_salon, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRegisterSalonBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as one set through setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSalonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_register_salon; the layout id tells
    // ViewDataBinding which binding class to create.
    return (ActivityRegisterSalonBinding)bind(component, view, R.layout.activity_register_salon);
  }
}
