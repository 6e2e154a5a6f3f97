/*
 * Turns the root view of an inflated layout into its binding object, for the nineteen layouts
 * listed here. getDataBinder translates an R.layout id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the single string expected for
 * that layout, and builds the matching *BindingImpl. getLayoutId goes the other way, from a tag
 * string to an R.layout id, and convertBrIdToString turns a BR id into its variable name. The two
 * inner lookup classes hold the tables for those reverse directions and are filled only when first
 * used.
 */
package com.norsaria.glamour;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.databinding.ActivityAccountBindingImpl;
import com.norsaria.glamour.databinding.ActivityActivationBindingImpl;
import com.norsaria.glamour.databinding.ActivityCurrentOrdersBindingImpl;
import com.norsaria.glamour.databinding.ActivityFavListBindingImpl;
import com.norsaria.glamour.databinding.ActivityFinancialAccountBindingImpl;
import com.norsaria.glamour.databinding.ActivityJoinUsBindingImpl;
import com.norsaria.glamour.databinding.ActivityNotificationsBindingImpl;
import com.norsaria.glamour.databinding.ActivityOffersListBindingImpl;
import com.norsaria.glamour.databinding.ActivityPaymentMethodsBindingImpl;
import com.norsaria.glamour.databinding.ActivityPreviousOrdersBindingImpl;
import com.norsaria.glamour.databinding.ActivityRegisterBindingImpl;
import com.norsaria.glamour.databinding.ActivityRegisterSalonBindingImpl;
import com.norsaria.glamour.databinding.ActivitySalonDetailsBindingImpl;
import com.norsaria.glamour.databinding.ActivityScheduledOrdersBindingImpl;
import com.norsaria.glamour.databinding.ActivityUpdateProfileBindingImpl;
import com.norsaria.glamour.databinding.ActivityWebViewBindingImpl;
import com.norsaria.glamour.databinding.FragmentAdItemBindingImpl;
import com.norsaria.glamour.databinding.FragmentHomeBindingImpl;
import com.norsaria.glamour.databinding.FragmentMainBindingImpl;

import java.util.HashMap;

/**
 * Maps each layout that has a binding to its *BindingImpl. The root view of such a layout carries
 * the tag "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 19, one per layout in name order. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean that the layout is not
   * handled here.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;
  private static final int LAYOUT_ACTIVITYACTIVATION = 2;
  private static final int LAYOUT_ACTIVITYCURRENTORDERS = 3;
  private static final int LAYOUT_ACTIVITYFAVLIST = 4;
  private static final int LAYOUT_ACTIVITYFINANCIALACCOUNT = 5;
  private static final int LAYOUT_ACTIVITYJOINUS = 6;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 7;
  private static final int LAYOUT_ACTIVITYOFFERSLIST = 8;
  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 9;
  private static final int LAYOUT_ACTIVITYPREVIOUSORDERS = 10;
  private static final int LAYOUT_ACTIVITYREGISTER = 11;
  private static final int LAYOUT_ACTIVITYREGISTERSALON = 12;
  private static final int LAYOUT_ACTIVITYSALONDETAILS = 13;
  private static final int LAYOUT_ACTIVITYSCHEDULEDORDERS = 14;
  private static final int LAYOUT_ACTIVITYUPDATEPROFILE = 15;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;
  private static final int LAYOUT_FRAGMENTADITEM = 17;
  private static final int LAYOUT_FRAGMENTHOME = 18;
  private static final int LAYOUT_FRAGMENTMAIN = 19;

  /**
   * Keyed by R.layout id, with the local number as value. It is sized for the nineteen puts in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Every layout must appear in three places: here, with its tag in InnerLayoutIdLookup, and as
    // a case in the switch. A layout left out of this table makes getDataBinder return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_current_orders, LAYOUT_ACTIVITYCURRENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_fav_list, LAYOUT_ACTIVITYFAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_financial_account, LAYOUT_ACTIVITYFINANCIALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_join_us, LAYOUT_ACTIVITYJOINUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_offers_list, LAYOUT_ACTIVITYOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_payment_methods, LAYOUT_ACTIVITYPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_previous_orders, LAYOUT_ACTIVITYPREVIOUSORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_register_salon, LAYOUT_ACTIVITYREGISTERSALON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_salon_details, LAYOUT_ACTIVITYSALONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_scheduled_orders, LAYOUT_ACTIVITYSCHEDULEDORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_update_profile, LAYOUT_ACTIVITYUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.fragment_ad_item, LAYOUT_FRAGMENTADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsaria.glamour.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of the
   * nineteen layouts here. For example, R.layout.fragment_home looks up to 18, the root tag must
   * equal layout/fragment_home_0, and the result is a new FragmentHomeBindingImpl on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, which skips the whole block and falls through to the null at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value can only be one of the local numbers 1 to 19 put in the static block.
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts never need to
      // carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once with a RuntimeException instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a String constant. A tag that is not a String,
      // or a String with any other text, throws IllegalArgumentException naming the layout and the
      // tag received.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYACCOUNT: {
          // Every case below follows the same pattern: an exact match builds a new binding around
          // component and view, and anything else throws.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYACTIVATION: {
          if ("layout/activity_activation_0".equals(tag)) {
            return new ActivityActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCURRENTORDERS: {
          if ("layout/activity_current_orders_0".equals(tag)) {
            return new ActivityCurrentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_orders is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFAVLIST: {
          if ("layout/activity_fav_list_0".equals(tag)) {
            return new ActivityFavListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fav_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFINANCIALACCOUNT: {
          if ("layout/activity_financial_account_0".equals(tag)) {
            return new ActivityFinancialAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_financial_account is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYJOINUS: {
          if ("layout/activity_join_us_0".equals(tag)) {
            return new ActivityJoinUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_us is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYOFFERSLIST: {
          if ("layout/activity_offers_list_0".equals(tag)) {
            return new ActivityOffersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPAYMENTMETHODS: {
          if ("layout/activity_payment_methods_0".equals(tag)) {
            return new ActivityPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPREVIOUSORDERS: {
          if ("layout/activity_previous_orders_0".equals(tag)) {
            return new ActivityPreviousOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_previous_orders is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREGISTERSALON: {
          if ("layout/activity_register_salon_0".equals(tag)) {
            return new ActivityRegisterSalonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_salon is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSALONDETAILS: {
          if ("layout/activity_salon_details_0".equals(tag)) {
            return new ActivitySalonDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salon_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSCHEDULEDORDERS: {
          if ("layout/activity_scheduled_orders_0".equals(tag)) {
            return new ActivityScheduledOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheduled_orders is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPDATEPROFILE: {
          if ("layout/activity_update_profile_0".equals(tag)) {
            return new ActivityUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTADITEM: {
          if ("layout/fragment_ad_item_0".equals(tag)) {
            return new FragmentAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws. Null tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for layouts with several root views, taking the tag from views[0]. It returns null
   * for every input: a null or empty array returns at once, an unknown id skips the check, and a
   * known id with a tagged first view also ends at the final null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty array or dereferences a null
    // one.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag there throws RuntimeException, as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id; for example, layout/activity_register_0 gives
   * R.layout.activity_register. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers null with 0 without touching InnerLayoutIdLookup, so a null tag never causes that
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block and fills the table. The Integer
    // is unboxed only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a BR id; for example, 15 gives registerViewModel. Ids outside 0 to 18 give
   * null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the BR names in a class of their own, so the table is built on the first
   * convertBrIdToString call rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for nineteen names, ids 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Numbers and names must match BR exactly; if a BR id is renumbered without updating this
      // table, the wrong name is returned.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountViewModel");
      sKeys.put(2, "activationViewModel");
      sKeys.put(3, "agree");
      sKeys.put(4, "currentOrdersViewModel");
      sKeys.put(5, "favListViewModel");
      sKeys.put(6, "financialAccountViewModel");
      sKeys.put(7, "homeViewModel");
      sKeys.put(8, "joinUsViewModel");
      sKeys.put(9, "mainViewModel");
      sKeys.put(10, "notificationsViewModel");
      sKeys.put(11, "offersListViewModel");
      sKeys.put(12, "paymentMethodsViewModel");
      sKeys.put(13, "previousOrdersViewModel");
      sKeys.put(14, "registerSalonViewModel");
      sKeys.put(15, "registerViewModel");
      sKeys.put(16, "salonDetailsViewModel");
      sKeys.put(17, "scheduledOrdersViewModel");
      sKeys.put(18, "updateProfileViewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each key is the exact tag string that the
   * matching switch case accepts, so the two lists must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 19 becomes a 32-slot table with a resize threshold of 24, so the
     * nineteen entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_account_0", com.norsaria.glamour.R.layout.activity_account);
      sKeys.put("layout/activity_activation_0", com.norsaria.glamour.R.layout.activity_activation);
      sKeys.put("layout/activity_current_orders_0", com.norsaria.glamour.R.layout.activity_current_orders);
      sKeys.put("layout/activity_fav_list_0", com.norsaria.glamour.R.layout.activity_fav_list);
      sKeys.put("layout/activity_financial_account_0", com.norsaria.glamour.R.layout.activity_financial_account);
      sKeys.put("layout/activity_join_us_0", com.norsaria.glamour.R.layout.activity_join_us);
      sKeys.put("layout/activity_notifications_0", com.norsaria.glamour.R.layout.activity_notifications);
      sKeys.put("layout/activity_offers_list_0", com.norsaria.glamour.R.layout.activity_offers_list);
      sKeys.put("layout/activity_payment_methods_0", com.norsaria.glamour.R.layout.activity_payment_methods);
      sKeys.put("layout/activity_previous_orders_0", com.norsaria.glamour.R.layout.activity_previous_orders);
      sKeys.put("layout/activity_register_0", com.norsaria.glamour.R.layout.activity_register);
      sKeys.put("layout/activity_register_salon_0", com.norsaria.glamour.R.layout.activity_register_salon);
      sKeys.put("layout/activity_salon_details_0", com.norsaria.glamour.R.layout.activity_salon_details);
      sKeys.put("layout/activity_scheduled_orders_0", com.norsaria.glamour.R.layout.activity_scheduled_orders);
      sKeys.put("layout/activity_update_profile_0", com.norsaria.glamour.R.layout.activity_update_profile);
      sKeys.put("layout/activity_web_view_0", com.norsaria.glamour.R.layout.activity_web_view);
      sKeys.put("layout/fragment_ad_item_0", com.norsaria.glamour.R.layout.fragment_ad_item);
      sKeys.put("layout/fragment_home_0", com.norsaria.glamour.R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", com.norsaria.glamour.R.layout.fragment_main);
    }
  }
}
