/*
 * Holds a final reference to each view in the activity_join_us layout that the binding exposes,
 * plus the JoinUsViewModel bound to it, so callers reach those views without lookups by id. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must supply setJoinUsViewModel, while
 * getJoinUsViewModel only reads the protected field. Views are fixed at construction, so only the
 * view model changes over the binding's life.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.joinUs.JoinUsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from inflate or bind, which return a concrete subclass. Every
 * view field is final and non-null, assigned once in the constructor.
 */
public abstract class ActivityJoinUsBinding extends ViewDataBinding {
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
  public final EditText email3;

  @NonNull
  public final TextView email4;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TextView galleryTextView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText helper;

  /**
   * Uses MaskedEditText from the br.com.sapereaude library, not a plain EditText, so the input is
   * typed against that class.
   */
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
  public final ImageView imageView8;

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
  public final FrameLayout registerProgressView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView selectedServicesTextView;

  @NonNull
  public final NestedScrollView serviceProviderViewGroup;

  @NonNull
  public final RecyclerView servicesRecyclerView;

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

  @Bindable
  protected JoinUsViewModel mJoinUsViewModel;

  /**
   * Receives each view already resolved from the layout, so the order of these arguments must
   * match the order in which the caller passes them. Swapping two views of the same type would
   * compile but wire the wrong widget to a field.
   */
  protected ActivityJoinUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountHolderName, EditText accountNumber, ImageView banksIcon,
      ProgressBar banksProgressBar, FrameLayout banksProgressView, Spinner banksSpinner3,
      RecyclerView cartRecyclerView, CircleImageView categoriesImages,
      RecyclerView categoriesRecyclerView, FrameLayout categoriesView, ImageView certificateImage,
      FrameLayout certificateView, LinearLayout chooseCertificateView,
      LinearLayout chooseIdView, EditText email3, TextView email4,
      RecyclerView galleryRecyclerView, TextView galleryTextView, ImageView genderIcon,
      Spinner genderSpinner, EditText helper, MaskedEditText iban, ImageView idImage,
      FrameLayout idView, ImageView imageBack2, ImageView imageView15, ImageView imageView23,
      ImageView imageView24, ImageView imageView26, ImageView imageView6, ImageView imageView8,
      ImageView leftArrow, LinearLayout linearLayout, Button login2, EditText name2,
      ImageView nationalityIcon, ProgressBar nationalityProgressBar,
      FrameLayout nationalityProgressView, Spinner nationalitySpinner,
      CircleImageView profileImage2, ProgressBar progressBar,
      FrameLayout registerProgressView, ImageView rightArrow, TextView selectedServicesTextView,
      NestedScrollView serviceProviderViewGroup, RecyclerView servicesRecyclerView,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView9) {
    // The superclass is handed the binding component, the root view and the count of observable
    // local fields it must track. Java requires this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments below only store references and do no lookup, so a null here would break the
    // @NonNull promise on the public field.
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
    this.email3 = email3;
    this.email4 = email4;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryTextView = galleryTextView;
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
    this.imageView8 = imageView8;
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
    this.registerProgressView = registerProgressView;
    this.rightArrow = rightArrow;
    this.selectedServicesTextView = selectedServicesTextView;
    this.serviceProviderViewGroup = serviceProviderViewGroup;
    this.servicesRecyclerView = servicesRecyclerView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * Accepts null, which lets a caller detach the view model from the layout.
   */
  public abstract void setJoinUsViewModel(@Nullable JoinUsViewModel joinUsViewModel);

  @Nullable
  public JoinUsViewModel getJoinUsViewModel() {
    // Returns the last value stored in the field, or null if no view model has been set yet.
    return mJoinUsViewModel;
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component. With
    // attachToRoot true the inflated tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_join_us and returns it typed as
    // ActivityJoinUsBinding. The explicit type argument avoids a cast at each call site.
    return ViewDataBinding.<ActivityJoinUsBinding>inflateInternal(inflater, R.layout.activity_join_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an activity: no parent is given, so the caller must install the root
    // view itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot means no parent layout parameters are
    // applied to the root. The returned tree is detached.
    return ViewDataBinding.<ActivityJoinUsBinding>inflateInternal(inflater, R.layout.activity_join_us, null, false, component);
  }

  @NonNull
  public static ActivityJoinUsBinding bind(@NonNull View view) {
    // Used when the view hierarchy already exists. The default component is supplied as in the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with the layout id so the view is matched to this
    // layout. The cast is needed because that method returns the base ViewDataBinding type.
    return (ActivityJoinUsBinding)bind(component, view, R.layout.activity_join_us);
  }
}
