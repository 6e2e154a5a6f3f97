/*
 * Holds typed references to the views of the activity_salon_details layout and a bindable
 * SalonDetailsViewModel variable for that screen. Callers obtain an instance in one of two ways:
 * an inflate overload builds the layout from its resource id through
 * ViewDataBinding.inflateInternal, or a bind overload wraps a view that already exists. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so both paths reach the same library call. The constructor fills every view
 * field exactly once, and the view model is read through the getter here but assigned only by a
 * subclass, because the setter is abstract.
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
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Two of the overloads below are marked deprecated, and the non-deprecated ones call them, so this
 * suppression keeps those internal calls from raising warnings.
 */
@SuppressWarnings("deprecation")
public abstract class ActivitySalonDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null by annotation, so callers can reach the views
   * directly without casting or findViewById lookups.
   */
  @NonNull
  public final ConstraintLayout ConCash;

  @NonNull
  public final ConstraintLayout ConElectronicPayment;

  @NonNull
  public final Button addCreditCardButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final NestedScrollView bottomSheet;

  /**
   * This field is a CardView, not a Button, so only CardView and View methods apply to it.
   */
  @NonNull
  public final CardView button10;

  @NonNull
  public final Button button13;

  @NonNull
  public final Button button14;

  /**
   * This field is a TextView, so click handling must be set with View methods rather than
   * Button-specific ones.
   */
  @NonNull
  public final TextView button9;

  @NonNull
  public final TextView buttonAll;

  @NonNull
  public final TextView buttonBooking;

  @NonNull
  public final TextView buttonCompetent;

  @NonNull
  public final TextView buttonNow;

  @NonNull
  public final TextView buttonSalon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final ImageView categoriesImages;

  @NonNull
  public final ProgressBar categoriesProgressBar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView image1View33;

  @NonNull
  public final ImageView image1View34;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayoutBooking;

  @NonNull
  public final ImageView liteMap;

  /**
   * A ViewPager from the older androidx.viewpager package, so it needs a PagerAdapter rather than
   * a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar paymentMethodsProgressBar;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final FrameLayout placeOrderProgressView;

  @NonNull
  public final CircleImageView profileImage4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final TextView selectedServicesTextView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * This field is typed as a FrameLayout, so TextView methods such as setText are not available on
   * it.
   */
  @NonNull
  public final FrameLayout textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textViewComments;

  @NonNull
  public final TextView textViewInformation;

  @NonNull
  public final TextView textViewServices;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so only the base View methods can be used on it.
   */
  @NonNull
  public final View view4;

  /**
   * The bindable variable for this layout, read by getSalonDetailsViewModel; it stays null unless
   * the subclass setter assigns it.
   */
  @Bindable
  protected SalonDetailsViewModel mSalonDetailsViewModel;

  /**
   * The first three arguments go to ViewDataBinding, and each remaining argument is stored in the
   * field of the same name. Because there are so many, a caller must pass the views in exactly
   * this order, or views of the same type would land in the wrong fields.
   */
  protected ActivitySalonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConCash, ConstraintLayout ConElectronicPayment, Button addCreditCardButton,
      AppBarLayout appBarLayout, ImageView back1, NestedScrollView bottomSheet, CardView button10,
      Button button13, Button button14, TextView button9, TextView buttonAll,
      TextView buttonBooking, TextView buttonCompetent, TextView buttonNow, TextView buttonSalon,
      CardView cardView, CardView cardView2, RecyclerView cartRecyclerView,
      ImageView categoriesImages, ProgressBar categoriesProgressBar,
      RecyclerView categoriesRecyclerView, EditText editTextTextPersonName, ImageView favImage,
      RelativeLayout first, ImageView image1View33, ImageView image1View34, ImageView imageView43,
      ImageView imageView44, ImageView imageView45, ImageView imageView46, ImageView imageView47,
      ImageView imageView48, LinearLayout linearLayout11, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout16, LinearLayout linearLayout5,
      LinearLayout linearLayout7, LinearLayout linearLayoutBooking, ImageView liteMap,
      ViewPager mViewPager, CoordinatorLayout mainContainer, ProgressBar paymentMethodsProgressBar,
      RecyclerView paymentMethodsRecyclerView, FrameLayout placeOrderProgressView,
      CircleImageView profileImage4, ProgressBar progressBar, RadioButton radioButton,
      RadioButton radioButton2, RatingBar ratingBar3, TextView selectedServicesTextView,
      RecyclerView servicesRecyclerView, TextView textName, TextView textType, TextView textView27,
      TextView textView28, TextView textView29, FrameLayout textView30, TextView textView31,
      TextView textView32, TextView textView33, TextView textView34, TextView textView35,
      TextView textView36, TextView textView45, TextView textView93, TextView textViewComments,
      TextView textViewInformation, TextView textViewServices, Toolbar toolbar, View view4) {
    // Java requires the superclass constructor to run first; it records the root view and the
    // binding component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ConCash = ConCash;
    this.ConElectronicPayment = ConElectronicPayment;
    this.addCreditCardButton = addCreditCardButton;
    this.appBarLayout = appBarLayout;
    this.back1 = back1;
    this.bottomSheet = bottomSheet;
    this.button10 = button10;
    this.button13 = button13;
    this.button14 = button14;
    this.button9 = button9;
    this.buttonAll = buttonAll;
    this.buttonBooking = buttonBooking;
    this.buttonCompetent = buttonCompetent;
    this.buttonNow = buttonNow;
    this.buttonSalon = buttonSalon;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cartRecyclerView = cartRecyclerView;
    this.categoriesImages = categoriesImages;
    this.categoriesProgressBar = categoriesProgressBar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.favImage = favImage;
    this.first = first;
    this.image1View33 = image1View33;
    this.image1View34 = image1View34;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imageView48 = imageView48;
    this.linearLayout11 = linearLayout11;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutBooking = linearLayoutBooking;
    this.liteMap = liteMap;
    this.mViewPager = mViewPager;
    this.mainContainer = mainContainer;
    this.paymentMethodsProgressBar = paymentMethodsProgressBar;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.placeOrderProgressView = placeOrderProgressView;
    this.profileImage4 = profileImage4;
    this.progressBar = progressBar;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.ratingBar3 = ratingBar3;
    this.selectedServicesTextView = selectedServicesTextView;
    this.servicesRecyclerView = servicesRecyclerView;
    this.textName = textName;
    this.textType = textType;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView45 = textView45;
    this.textView93 = textView93;
    this.textViewComments = textViewComments;
    this.textViewInformation = textViewInformation;
    this.textViewServices = textViewServices;
    this.toolbar = toolbar;
    this.view4 = view4;
  }

  /**
   * Abstract because the work of storing the view model and refreshing the bound views belongs to
   * the subclass; null is an accepted value.
   */
  public abstract void setSalonDetailsViewModel(@Nullable SalonDetailsViewModel salonDetailsViewModel);

  /**
   * Returns the stored view model as it is, which may be null, so callers must check before using
   * it.
   */
  @Nullable
  public SalonDetailsViewModel getSalonDetailsViewModel() {
    return mSalonDetailsViewModel;
  }

  /**
   * Uses the default binding component, so callers only choose the parent and whether to attach to
   * it.
   */
  @NonNull
  public static ActivitySalonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the layout id lives in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for attach-capable callers. When attachToRoot is true and root is
   * non-null, LayoutInflater adds the new layout to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySalonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, so no
    // cast is needed here.
    return ViewDataBinding.<ActivitySalonDetailsBinding>inflateInternal(inflater, R.layout.activity_salon_details, root, attachToRoot, component);
  }

  /**
   * For screens that set the inflated layout as their content directly, so no parent is involved.
   */
  @NonNull
  public static ActivitySalonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false as attachToRoot means no parent layout parameters are applied
    // and nothing is attached; the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySalonDetailsBinding>inflateInternal(inflater, R.layout.activity_salon_details, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one, using the default
   * component.
   */
  public static ActivitySalonDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalonDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this type; the layout
    // id tells it which layout the view is expected to come from.
    return (ActivitySalonDetailsBinding)bind(component, view, R.layout.activity_salon_details);
  }
}
