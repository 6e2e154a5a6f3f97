/*
 * Declares the data-binding class for the fragment_main layout. It gives typed, non-null access to
 * that layout's views and holds one bindable MainViewModel. The views come in through the
 * constructor and are stored in final fields, so each one is fixed for the life of the binding.
 * Callers get an instance from one of the static inflate overloads, which build the view tree from
 * R.layout.fragment_main, or from bind, which wraps a view tree that already exists. The view
 * model is then passed to the concrete subclass through setMainViewModel, and getMainViewModel
 * reads it back.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.homeClient.MainViewModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Each field like this holds one view from the layout, set exactly once in the constructor. Its
   * declared type decides which widget methods callers can reach without a cast.
   */
  @NonNull
  public final ConstraintLayout ConCash;

  @NonNull
  public final ConstraintLayout ConElectronicPayment;

  @NonNull
  public final RelativeLayout Offers;

  @NonNull
  public final Button addCreditCardButton;

  @NonNull
  public final ImageView blackCenteredPoint;

  /**
   * Declared as a NestedScrollView, so it scrolls its single child and can sit inside a
   * CoordinatorLayout such as mainContainer.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final Button button13;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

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
  public final Button cancel;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final RelativeLayout cancelOrder;

  @NonNull
  public final Button cancelSuspend;

  @NonNull
  public final CardView cardNotification;

  /**
   * This and the other RecyclerView fields show nothing until the host gives them an adapter and a
   * layout manager. The binding itself sets up neither.
   */
  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final ImageView categoriesImages;

  @NonNull
  public final ProgressBar categoriesProgressBar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final CardView currentLocation;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final TextView helloMessage;

  @NonNull
  public final RelativeLayout helloSection;

  @NonNull
  public final RelativeLayout helloSection1;

  @NonNull
  public final ImageView image1View33;

  @NonNull
  public final ImageView image1View34;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView39;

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
  public final ImageView imageView69;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayoutBooking;

  @NonNull
  public final ImageView liteMap;

  @NonNull
  public final CardView loading;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * A Google Maps MapView only draws once the host passes its lifecycle callbacks (onCreate,
   * onResume, onPause, onDestroy and the rest) on to it. Holding the reference here does not do
   * that.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CardView massageButton;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView messageNotSupported;

  @NonNull
  public final ImageView myNotification;

  @NonNull
  public final TextView notificationNumber;

  @NonNull
  public final ProgressBar offersProgress;

  @NonNull
  public final RelativeLayout onTheWaySection;

  @NonNull
  public final RelativeLayout onWaySection;

  @NonNull
  public final ProgressBar paymentMethodsProgressBar;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  /**
   * Typed as the DiscreteScrollView library widget rather than a RecyclerView, so code that
   * changes this field has to keep that library on the classpath.
   */
  @NonNull
  public final DiscreteScrollView picker2;

  @NonNull
  public final FrameLayout placeOrderProgressView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two radio buttons are separate fields. Whether they exclude each other depends on the
   * layout's grouping, not on anything in this class.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RecyclerView recyclerCancel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CardView roadToCustomer;

  @NonNull
  public final ImageView roadToCustomerImage;

  /**
   * An AutoCompleteTextView offers suggestions only after an adapter is attached to it. Until then
   * it acts as a plain editable text field.
   */
  @NonNull
  public final AutoCompleteTextView searchAddress;

  @NonNull
  public final NestedScrollView second2;

  @NonNull
  public final TextView selectedServicesTextView;

  @NonNull
  public final Button sendSuspend;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout startLesson;

  @NonNull
  public final RelativeLayout teacherCall;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final RatingBar teacherRatingBar;

  @NonNull
  public final TextView teacherSpecification;

  @NonNull
  public final TextView teacherUserName;

  @NonNull
  public final TextView textCancel1;

  @NonNull
  public final TextView textCancel2;

  @NonNull
  public final TextView textCancel3;

  @NonNull
  public final TextView textCancel4;

  @NonNull
  public final TextView textCancel5;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Declared as a FrameLayout despite its name, so TextView methods such as setText are not
   * available on it without a different view.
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
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeDisplay;

  @NonNull
  public final LinearLayout timeExceptedSection;

  @NonNull
  public final TextView timeExpected;

  @NonNull
  public final TextView timeExpectedToArriveTitle;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the base View, so only generic View methods (visibility, click listeners, layout
   * params) can be used through this field.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final TextView welcomeSection;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The view parameters come in the same order as the field declarations. A caller that builds the
   * binding must pass them in exactly that order, because many neighbours share a type (for
   * example the TextView run from textCancel1 to textView98), so a swap would still compile but
   * give the wrong views. The first three arguments are not kept here and go straight to the
   * superclass.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConCash, ConstraintLayout ConElectronicPayment, RelativeLayout Offers,
      Button addCreditCardButton, ImageView blackCenteredPoint, NestedScrollView bottomSheet,
      Button button13, Button button4, Button button5, TextView button9, TextView buttonAll,
      TextView buttonBooking, TextView buttonCompetent, TextView buttonNow, TextView buttonSalon,
      Button cancel, LinearLayout cancelButton, RelativeLayout cancelOrder, Button cancelSuspend,
      CardView cardNotification, RecyclerView cartRecyclerView, ImageView categoriesImages,
      ProgressBar categoriesProgressBar, RecyclerView categoriesRecyclerView,
      CardView currentLocation, EditText editTextTextPersonName, RelativeLayout first,
      TextView helloMessage, RelativeLayout helloSection, RelativeLayout helloSection1,
      ImageView image1View33, ImageView image1View34, ImageView imageView28, ImageView imageView29,
      ImageView imageView31, ImageView imageView36, ImageView imageView37, ImageView imageView39,
      ImageView imageView43, ImageView imageView44, ImageView imageView45, ImageView imageView46,
      ImageView imageView47, ImageView imageView69, LinearLayout linearLayout11,
      LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout16,
      LinearLayout linearLayout24, LinearLayout linearLayout5, LinearLayout linearLayout7,
      LinearLayout linearLayoutBooking, ImageView liteMap, CardView loading,
      CoordinatorLayout mainContainer, MapView map, CardView massageButton, ImageView menuImage,
      TextView messageNotSupported, ImageView myNotification, TextView notificationNumber,
      ProgressBar offersProgress, RelativeLayout onTheWaySection, RelativeLayout onWaySection,
      ProgressBar paymentMethodsProgressBar, RecyclerView paymentMethodsRecyclerView,
      DiscreteScrollView picker2, FrameLayout placeOrderProgressView, ProgressBar progressBar,
      RadioButton radioButton, RadioButton radioButton2, RecyclerView recyclerCancel,
      RelativeLayout relativeLayout, CardView roadToCustomer, ImageView roadToCustomerImage,
      AutoCompleteTextView searchAddress, NestedScrollView second2,
      TextView selectedServicesTextView, Button sendSuspend, RecyclerView servicesRecyclerView,
      SpinKitView spinKit, LinearLayout startLesson, RelativeLayout teacherCall,
      RoundedImageView teacherImage, RatingBar teacherRatingBar, TextView teacherSpecification,
      TextView teacherUserName, TextView textCancel1, TextView textCancel2, TextView textCancel3,
      TextView textCancel4, TextView textCancel5, TextView textView100, TextView textView24,
      TextView textView25, TextView textView27, TextView textView28, TextView textView29,
      FrameLayout textView30, TextView textView31, TextView textView32, TextView textView33,
      TextView textView34, TextView textView35, TextView textView36, TextView textView97,
      TextView textView98, TextView time, LinearLayout timeDisplay,
      LinearLayout timeExceptedSection, TextView timeExpected, TextView timeExpectedToArriveTitle,
      ImageView timeImage, Toolbar toolbar, View view3, TextView welcomeSection) {
    // Java requires the superclass call first. It hands over the binding component, the root view
    // that later comes back from getRoot(), and the count of locally observed fields that the base
    // class uses to size its change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once in the constructor or the class fails to
    // compile. That makes these assignments the only place the view references are set.
    this.ConCash = ConCash;
    this.ConElectronicPayment = ConElectronicPayment;
    this.Offers = Offers;
    this.addCreditCardButton = addCreditCardButton;
    this.blackCenteredPoint = blackCenteredPoint;
    this.bottomSheet = bottomSheet;
    this.button13 = button13;
    this.button4 = button4;
    this.button5 = button5;
    this.button9 = button9;
    this.buttonAll = buttonAll;
    this.buttonBooking = buttonBooking;
    this.buttonCompetent = buttonCompetent;
    this.buttonNow = buttonNow;
    this.buttonSalon = buttonSalon;
    this.cancel = cancel;
    this.cancelButton = cancelButton;
    this.cancelOrder = cancelOrder;
    this.cancelSuspend = cancelSuspend;
    this.cardNotification = cardNotification;
    this.cartRecyclerView = cartRecyclerView;
    this.categoriesImages = categoriesImages;
    this.categoriesProgressBar = categoriesProgressBar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.currentLocation = currentLocation;
    this.editTextTextPersonName = editTextTextPersonName;
    this.first = first;
    this.helloMessage = helloMessage;
    this.helloSection = helloSection;
    this.helloSection1 = helloSection1;
    this.image1View33 = image1View33;
    this.image1View34 = image1View34;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView31 = imageView31;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView39 = imageView39;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imageView69 = imageView69;
    this.linearLayout11 = linearLayout11;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.linearLayout24 = linearLayout24;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutBooking = linearLayoutBooking;
    this.liteMap = liteMap;
    this.loading = loading;
    this.mainContainer = mainContainer;
    this.map = map;
    this.massageButton = massageButton;
    this.menuImage = menuImage;
    this.messageNotSupported = messageNotSupported;
    this.myNotification = myNotification;
    this.notificationNumber = notificationNumber;
    this.offersProgress = offersProgress;
    this.onTheWaySection = onTheWaySection;
    this.onWaySection = onWaySection;
    this.paymentMethodsProgressBar = paymentMethodsProgressBar;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.picker2 = picker2;
    this.placeOrderProgressView = placeOrderProgressView;
    this.progressBar = progressBar;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.recyclerCancel = recyclerCancel;
    this.relativeLayout = relativeLayout;
    this.roadToCustomer = roadToCustomer;
    this.roadToCustomerImage = roadToCustomerImage;
    this.searchAddress = searchAddress;
    this.second2 = second2;
    this.selectedServicesTextView = selectedServicesTextView;
    this.sendSuspend = sendSuspend;
    this.servicesRecyclerView = servicesRecyclerView;
    this.spinKit = spinKit;
    this.startLesson = startLesson;
    this.teacherCall = teacherCall;
    this.teacherImage = teacherImage;
    this.teacherRatingBar = teacherRatingBar;
    this.teacherSpecification = teacherSpecification;
    this.teacherUserName = teacherUserName;
    this.textCancel1 = textCancel1;
    this.textCancel2 = textCancel2;
    this.textCancel3 = textCancel3;
    this.textCancel4 = textCancel4;
    this.textCancel5 = textCancel5;
    this.textView100 = textView100;
    this.textView24 = textView24;
    this.textView25 = textView25;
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
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.time = time;
    this.timeDisplay = timeDisplay;
    this.timeExceptedSection = timeExceptedSection;
    this.timeExpected = timeExpected;
    this.timeExpectedToArriveTitle = timeExpectedToArriveTitle;
    this.timeImage = timeImage;
    this.toolbar = toolbar;
    this.view3 = view3;
    this.welcomeSection = welcomeSection;
  }

  /**
   * Left to the subclass, which stores the model in mMainViewModel and may also schedule a rebind
   * so that layout expressions see the new value. Passing null is allowed by the annotation.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Convenience overload that fills in the default binding component from DataBindingUtil and
   * forwards to the four-argument version. Even when attachToRoot is false, a non-null root is
   * used to work out the layout params of the inflated root view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_main through the base class and returns the typed binding. With
    // attachToRoot true the inflated tree is added to root at once. With false, the caller must
    // add getRoot() to a parent itself, as fragments usually do.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root element have no parent
   * to resolve against until the view is later added to one.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot, so the tree is always returned detached.
    // For example, inflate(inflater) ends here and yields a binding whose getRoot() has no parent.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated rather than creating a new one, using the default
   * component. It is for callers that inflated the layout some other way.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id. The cast narrows it
    // to this type, and it succeeds because the layout id passed is this class's own
    // fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
