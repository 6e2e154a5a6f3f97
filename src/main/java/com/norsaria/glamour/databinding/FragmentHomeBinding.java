/*
 * Declares final, typed references to the views of the home fragment layout and a bindable slot
 * for the home view model, plus static factories that inflate or attach that layout. Callers get
 * an instance only through inflate or bind. Both routes go through ViewDataBinding, keyed by the
 * fragment_home resource id, and must return a concrete subclass, because this class is abstract
 * and its constructor is protected. That subclass passes every view to the constructor in field
 * order. The getter reads the model, while storing it is left to the subclass through the abstract
 * setter.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.homeSalon.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Field names match the view ids exactly as written, including the capitalised Offers. Each
     * field is final and set once by the constructor, so no view reference can be replaced after
     * binding.
     */
    @NonNull
    public final android.widget.RelativeLayout Offers;

    /**
     * This is a RelativeLayout. Code that hides or shows this section does so on this single
     * reference.
     */
    @NonNull
    public final android.widget.RelativeLayout bottomSheet;

    @NonNull
    public final android.widget.ImageView callCustomer2;

    @NonNull
    public final android.widget.RelativeLayout cancelOrder;

    /**
     * cancelOrder2 is a Button, while cancelOrder above is a RelativeLayout, so the two are
     * separate views with different types.
     */
    @NonNull
    public final android.widget.Button cancelOrder2;

    @NonNull
    public final android.widget.Button cancelSuspend;

    /**
     * The CardView fields come from the androidx cardview library, so the layout needs that
     * dependency.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardNotification;

    @NonNull
    public final androidx.cardview.widget.CardView cardView10;

    @NonNull
    public final androidx.cardview.widget.CardView cardView4;

    @NonNull
    public final androidx.cardview.widget.CardView cardView6;

    @NonNull
    public final androidx.cardview.widget.CardView cardView7;

    @NonNull
    public final androidx.cardview.widget.CardView cardView9;

    /**
     * This is typed only as a plain View, so any use that needs a narrower type has to cast it.
     */
    @NonNull
    public final android.view.View centerView;

    @NonNull
    public final android.view.View centerView1;

    @NonNull
    public final android.widget.ImageView chat;

    @NonNull
    public final androidx.cardview.widget.CardView currentLocation;

    @NonNull
    public final android.widget.TextView currentOrderCount;

    /**
     * This is a TextView separate from currentOrderCount above, so updating one does not change
     * the other.
     */
    @NonNull
    public final android.widget.TextView currentOrderCountValue;

    @NonNull
    public final android.widget.TextView customerNotes;

    @NonNull
    public final android.widget.TextView dateDetails;

    @NonNull
    public final android.widget.Button declineButton;

    /**
     * declineButton and declineButton2 are distinct buttons, and each one needs its own listener.
     */
    @NonNull
    public final android.widget.Button declineButton2;

    @NonNull
    public final android.widget.Button details;

    @NonNull
    public final android.widget.Button finishService;

    @NonNull
    public final android.widget.TextView helloMessage;

    @NonNull
    public final android.widget.RelativeLayout helloSection;

    @NonNull
    public final android.widget.ImageView imageBank;

    @NonNull
    public final android.widget.ImageView imagePin;

    @NonNull
    public final android.widget.ImageView imageServiceType;

    /**
     * The numbered image fields are unrelated views. The digits come from their ids, and no code
     * here depends on their order.
     */
    @NonNull
    public final android.widget.ImageView imageView28;

    @NonNull
    public final android.widget.ImageView imageView29;

    @NonNull
    public final android.widget.ImageView imageView31;

    @NonNull
    public final android.widget.ImageView imageView32;

    @NonNull
    public final android.widget.ImageView imageView35;

    @NonNull
    public final android.widget.ImageView imageView45;

    @NonNull
    public final android.widget.ImageView imageView46;

    @NonNull
    public final android.widget.ImageView imageView47;

    @NonNull
    public final android.widget.ImageView imageView69;

    @NonNull
    public final android.widget.ImageView imageView70;

    @NonNull
    public final android.widget.ImageView imageView71;

    /**
     * These LinearLayout fields are typed as containers, so callers can add or remove child views
     * through them.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout212;

    @NonNull
    public final android.widget.LinearLayout linearLayout22;

    @NonNull
    public final android.widget.LinearLayout linearLayout25;

    @NonNull
    public final android.widget.LinearLayout linearLayout4;

    @NonNull
    public final android.widget.RelativeLayout liveView;

    /**
     * This is an androidx CoordinatorLayout, not a platform class, so the layout needs the
     * coordinatorlayout library.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContainer;

    /**
     * This is a Google Play services MapView. Its map only works when the host forwards lifecycle
     * calls such as onCreate, onResume, onPause and onDestroy to it, and this binding does no such
     * forwarding.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView map;

    @NonNull
    public final android.widget.ImageView menuImage;

    @NonNull
    public final android.widget.TextView messageNotSupported;

    @NonNull
    public final android.widget.ImageView myNotification;

    @NonNull
    public final android.widget.TextView nameClient;

    @NonNull
    public final android.widget.TextView nameClientDetails;

    @NonNull
    public final android.widget.RelativeLayout newOrderNew;

    @NonNull
    public final android.widget.TextView notificationNumber;

    @NonNull
    public final android.widget.TextView numberCard;

    @NonNull
    public final android.widget.TextView numberText2;

    @NonNull
    public final android.widget.RelativeLayout onWaySection;

    /**
     * This is an appcompat SwitchCompat. Its on or off state is read with isChecked and changes
     * reach code through a checked-change listener.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat online2;

    @NonNull
    public final android.widget.TextView orderNumber;

    @NonNull
    public final android.widget.ImageView paymentImage;

    @NonNull
    public final android.widget.TextView paymentType;

    @NonNull
    public final android.widget.TextView paymentTypeCach;

    @NonNull
    public final android.widget.LinearLayout paymentTypesList;

    @NonNull
    public final android.widget.TextView pin;

    /**
     * CircleImageView is from the hdodenhof library and draws its image cropped to a circle. It is
     * used here for three fields.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileClientImage;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileClientImageDetails;

    /**
     * RatingBar holds its rating as a float, and ratingClient below is a second, separate bar.
     */
    @NonNull
    public final android.widget.RatingBar ratingBar2;

    @NonNull
    public final android.widget.RatingBar ratingClient;

    /**
     * A RecyclerView shows nothing until the caller sets a layout manager and an adapter on it.
     * The same holds for recyclerView2.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCancel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;

    @NonNull
    public final androidx.cardview.widget.CardView roadToCustomer;

    @NonNull
    public final android.widget.ImageView roadToCustomer2;

    @NonNull
    public final android.widget.ImageView roadToCustomerImage;

    /**
     * second and second2 are two distinct NestedScrollView containers, and each one scrolls its
     * own content.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView second;

    @NonNull
    public final androidx.core.widget.NestedScrollView second2;

    @NonNull
    public final android.widget.Button sendNotification;

    @NonNull
    public final android.widget.Button sendOfferButton2;

    @NonNull
    public final android.widget.Button sendSuspend;

    @NonNull
    public final android.widget.TextView service;

    @NonNull
    public final android.widget.RelativeLayout serviceTimeSection;

    @NonNull
    public final android.widget.TextView serviceType;

    @NonNull
    public final android.widget.TextView textCancel1;

    @NonNull
    public final android.widget.TextView textCancel2;

    @NonNull
    public final android.widget.TextView textCancel3;

    @NonNull
    public final android.widget.TextView textCancel4;

    @NonNull
    public final android.widget.TextView textCancel5;

    @NonNull
    public final android.widget.TextView textView100;

    @NonNull
    public final android.widget.TextView textView102;

    @NonNull
    public final android.widget.TextView textView116;

    @NonNull
    public final android.widget.TextView textView118;

    @NonNull
    public final android.widget.TextView textView122;

    @NonNull
    public final android.widget.TextView textView24;

    @NonNull
    public final android.widget.TextView textView97;

    @NonNull
    public final android.widget.TextView textView98;

    @NonNull
    public final android.widget.TextView timeExpected;

    /**
     * This is the androidx appcompat Toolbar, not the platform widget, which matters when it is
     * handed to setSupportActionBar.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView typeDetails;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userImage2;

    @NonNull
    public final android.widget.TextView userName2;

    @NonNull
    public final android.view.View view3;

    @NonNull
    public final android.view.View view5;

    @NonNull
    public final android.widget.TextView welcomeSection;

    /**
     * This is the slot for the bound view model. The Bindable annotation gives it a generated BR
     * id for change notification. It stays null until the subclass writes it, and only
     * getHomeViewModel reads it here.
     */
    @Bindable
    protected HomeViewModel mHomeViewModel;

    /**
     * The subclass must pass the views in exactly this positional order. Many neighbouring
     * parameters share a type, such as TextView or ImageView, so swapping two of them still
     * compiles but binds the wrong view to a field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout Offers
        , android.widget.RelativeLayout bottomSheet
        , android.widget.ImageView callCustomer2
        , android.widget.RelativeLayout cancelOrder
        , android.widget.Button cancelOrder2
        , android.widget.Button cancelSuspend
        , androidx.cardview.widget.CardView cardNotification
        , androidx.cardview.widget.CardView cardView10
        , androidx.cardview.widget.CardView cardView4
        , androidx.cardview.widget.CardView cardView6
        , androidx.cardview.widget.CardView cardView7
        , androidx.cardview.widget.CardView cardView9
        , android.view.View centerView
        , android.view.View centerView1
        , android.widget.ImageView chat
        , androidx.cardview.widget.CardView currentLocation
        , android.widget.TextView currentOrderCount
        , android.widget.TextView currentOrderCountValue
        , android.widget.TextView customerNotes
        , android.widget.TextView dateDetails
        , android.widget.Button declineButton
        , android.widget.Button declineButton2
        , android.widget.Button details
        , android.widget.Button finishService
        , android.widget.TextView helloMessage
        , android.widget.RelativeLayout helloSection
        , android.widget.ImageView imageBank
        , android.widget.ImageView imagePin
        , android.widget.ImageView imageServiceType
        , android.widget.ImageView imageView28
        , android.widget.ImageView imageView29
        , android.widget.ImageView imageView31
        , android.widget.ImageView imageView32
        , android.widget.ImageView imageView35
        , android.widget.ImageView imageView45
        , android.widget.ImageView imageView46
        , android.widget.ImageView imageView47
        , android.widget.ImageView imageView69
        , android.widget.ImageView imageView70
        , android.widget.ImageView imageView71
        , android.widget.LinearLayout linearLayout212
        , android.widget.LinearLayout linearLayout22
        , android.widget.LinearLayout linearLayout25
        , android.widget.LinearLayout linearLayout4
        , android.widget.RelativeLayout liveView
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContainer
        , com.google.android.gms.maps.MapView map
        , android.widget.ImageView menuImage
        , android.widget.TextView messageNotSupported
        , android.widget.ImageView myNotification
        , android.widget.TextView nameClient
        , android.widget.TextView nameClientDetails
        , android.widget.RelativeLayout newOrderNew
        , android.widget.TextView notificationNumber
        , android.widget.TextView numberCard
        , android.widget.TextView numberText2
        , android.widget.RelativeLayout onWaySection
        , androidx.appcompat.widget.SwitchCompat online2
        , android.widget.TextView orderNumber
        , android.widget.ImageView paymentImage
        , android.widget.TextView paymentType
        , android.widget.TextView paymentTypeCach
        , android.widget.LinearLayout paymentTypesList
        , android.widget.TextView pin
        , de.hdodenhof.circleimageview.CircleImageView profileClientImage
        , de.hdodenhof.circleimageview.CircleImageView profileClientImageDetails
        , android.widget.RatingBar ratingBar2
        , android.widget.RatingBar ratingClient
        , androidx.recyclerview.widget.RecyclerView recyclerCancel
        , androidx.recyclerview.widget.RecyclerView recyclerView2
        , androidx.cardview.widget.CardView roadToCustomer
        , android.widget.ImageView roadToCustomer2
        , android.widget.ImageView roadToCustomerImage
        , androidx.core.widget.NestedScrollView second
        , androidx.core.widget.NestedScrollView second2
        , android.widget.Button sendNotification
        , android.widget.Button sendOfferButton2
        , android.widget.Button sendSuspend
        , android.widget.TextView service
        , android.widget.RelativeLayout serviceTimeSection
        , android.widget.TextView serviceType
        , android.widget.TextView textCancel1
        , android.widget.TextView textCancel2
        , android.widget.TextView textCancel3
        , android.widget.TextView textCancel4
        , android.widget.TextView textCancel5
        , android.widget.TextView textView100
        , android.widget.TextView textView102
        , android.widget.TextView textView116
        , android.widget.TextView textView118
        , android.widget.TextView textView122
        , android.widget.TextView textView24
        , android.widget.TextView textView97
        , android.widget.TextView textView98
        , android.widget.TextView timeExpected
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView typeDetails
        , de.hdodenhof.circleimageview.CircleImageView userImage2
        , android.widget.TextView userName2
        , android.view.View view3
        , android.view.View view5
        , android.widget.TextView welcomeSection
    ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // tracks, and it is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each one must be assigned here exactly once or the class does
        // not compile.
        this.Offers = Offers;
        this.bottomSheet = bottomSheet;
        this.callCustomer2 = callCustomer2;
        this.cancelOrder = cancelOrder;
        this.cancelOrder2 = cancelOrder2;
        this.cancelSuspend = cancelSuspend;
        this.cardNotification = cardNotification;
        this.cardView10 = cardView10;
        this.cardView4 = cardView4;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.cardView9 = cardView9;
        this.centerView = centerView;
        this.centerView1 = centerView1;
        this.chat = chat;
        this.currentLocation = currentLocation;
        this.currentOrderCount = currentOrderCount;
        this.currentOrderCountValue = currentOrderCountValue;
        this.customerNotes = customerNotes;
        this.dateDetails = dateDetails;
        this.declineButton = declineButton;
        this.declineButton2 = declineButton2;
        this.details = details;
        this.finishService = finishService;
        this.helloMessage = helloMessage;
        this.helloSection = helloSection;
        this.imageBank = imageBank;
        this.imagePin = imagePin;
        this.imageServiceType = imageServiceType;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView35 = imageView35;
        this.imageView45 = imageView45;
        this.imageView46 = imageView46;
        this.imageView47 = imageView47;
        this.imageView69 = imageView69;
        this.imageView70 = imageView70;
        this.imageView71 = imageView71;
        this.linearLayout212 = linearLayout212;
        this.linearLayout22 = linearLayout22;
        this.linearLayout25 = linearLayout25;
        this.linearLayout4 = linearLayout4;
        this.liveView = liveView;
        this.mainContainer = mainContainer;
        this.map = map;
        this.menuImage = menuImage;
        this.messageNotSupported = messageNotSupported;
        this.myNotification = myNotification;
        this.nameClient = nameClient;
        this.nameClientDetails = nameClientDetails;
        this.newOrderNew = newOrderNew;
        this.notificationNumber = notificationNumber;
        this.numberCard = numberCard;
        this.numberText2 = numberText2;
        this.onWaySection = onWaySection;
        this.online2 = online2;
        this.orderNumber = orderNumber;
        this.paymentImage = paymentImage;
        this.paymentType = paymentType;
        this.paymentTypeCach = paymentTypeCach;
        this.paymentTypesList = paymentTypesList;
        this.pin = pin;
        this.profileClientImage = profileClientImage;
        this.profileClientImageDetails = profileClientImageDetails;
        this.ratingBar2 = ratingBar2;
        this.ratingClient = ratingClient;
        this.recyclerCancel = recyclerCancel;
        this.recyclerView2 = recyclerView2;
        this.roadToCustomer = roadToCustomer;
        this.roadToCustomer2 = roadToCustomer2;
        this.roadToCustomerImage = roadToCustomerImage;
        this.second = second;
        this.second2 = second2;
        this.sendNotification = sendNotification;
        this.sendOfferButton2 = sendOfferButton2;
        this.sendSuspend = sendSuspend;
        this.service = service;
        this.serviceTimeSection = serviceTimeSection;
        this.serviceType = serviceType;
        this.textCancel1 = textCancel1;
        this.textCancel2 = textCancel2;
        this.textCancel3 = textCancel3;
        this.textCancel4 = textCancel4;
        this.textCancel5 = textCancel5;
        this.textView100 = textView100;
        this.textView102 = textView102;
        this.textView116 = textView116;
        this.textView118 = textView118;
        this.textView122 = textView122;
        this.textView24 = textView24;
        this.textView97 = textView97;
        this.textView98 = textView98;
        this.timeExpected = timeExpected;
        this.toolbar = toolbar;
        this.typeDetails = typeDetails;
        this.userImage2 = userImage2;
        this.userName2 = userName2;
        this.view3 = view3;
        this.view5 = view5;
        this.welcomeSection = welcomeSection;
    }

    /**
     * This is abstract, so how the model is stored and what gets rebound is up to the concrete
     * subclass. The getter below only sees a value once that subclass writes mHomeViewModel.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @Nullable
    public HomeViewModel getHomeViewModel() {
        // This returns null if no model has been set yet.
        return mHomeViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // This uses DataBindingUtil's default component. attachToRoot true adds the inflated root
        // to root, while false uses root only for layout parameters and leaves attaching to the
        // caller, as a fragment's onCreateView expects.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // inflateInternal inflates fragment_home and returns the binding for it. The overload is
        // marked Deprecated because of its explicit component parameter.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, 
        R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the parentless form, again using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view gets no parent layout
        // parameters until it is added to a container.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, 
        R.layout.fragment_home, null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_home, such as a fragment's root view,
        // with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to fragment_home, because the lookup uses that
        // resource id.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

    
}
