/*
 * Inflated home-screen layout binding that finds 102 views by id, hands them to the superclass as
 * typed fields, and tracks one variable, the HomeViewModel. The static table maps each view id to
 * a slot in the array that mapBindings fills; the constructor then casts each slot to its view
 * type. A long of dirty flags is the only state shared between the change, invalidate and execute
 * methods. Every access to it holds the instance lock. executeBindings clears the flags and
 * updates no views, so a rebind only resets the pending state.
 */
package com.norsaria.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;

/**
 * Each cast in the private constructor depends on the slot numbers in sViewsWithIds, so the table
 * and the constructor must change together.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Stays null because no included layouts are mapped, and mapBindings receives it unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; the value side must stay unique and below
     * the 102 slots asked for in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are described, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is keyed by a literal id rather than an R constant; the constructor casts that
        // slot to a MapView, so the view with that id must be a MapView.
        sViewsWithIds.put(2131428081, 1);
        sViewsWithIds.put(R.id.Offers, 2);
        sViewsWithIds.put(R.id.card_notification, 3);
        sViewsWithIds.put(R.id.notification_number, 4);
        // Slot 5 is the toolbar, which the constructor casts to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.menuImage, 6);
        sViewsWithIds.put(R.id.my_notification, 7);
        sViewsWithIds.put(R.id.imageView28, 8);
        sViewsWithIds.put(R.id.linearLayout25, 9);
        sViewsWithIds.put(R.id.messageNotSupported, 10);
        sViewsWithIds.put(R.id.serviceTimeSection, 11);
        sViewsWithIds.put(R.id.finishService, 12);
        sViewsWithIds.put(R.id.currentLocation, 13);
        sViewsWithIds.put(R.id.road_to_customer, 14);
        sViewsWithIds.put(R.id.road_to_customer_image, 15);
        sViewsWithIds.put(R.id.hello_section, 16);
        sViewsWithIds.put(R.id.imageView29, 17);
        sViewsWithIds.put(R.id.imageView31, 18);
        sViewsWithIds.put(R.id.imageView32, 19);
        sViewsWithIds.put(R.id.helloMessage, 20);
        sViewsWithIds.put(R.id.welcomeSection, 21);
        sViewsWithIds.put(R.id.on_way_section, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.call_customer2, 24);
        sViewsWithIds.put(R.id.roadToCustomer2, 25);
        sViewsWithIds.put(R.id.textView24, 26);
        sViewsWithIds.put(R.id.time_expected, 27);
        sViewsWithIds.put(R.id.chat, 28);
        sViewsWithIds.put(R.id.send_notification, 29);
        sViewsWithIds.put(R.id.cancel_order2, 30);
        sViewsWithIds.put(R.id.newOrderNew, 31);
        sViewsWithIds.put(R.id.linearLayout4, 32);
        sViewsWithIds.put(R.id.ratingClient, 33);
        sViewsWithIds.put(R.id.profileClientImage, 34);
        sViewsWithIds.put(R.id.nameClient, 35);
        sViewsWithIds.put(R.id.imageView35, 36);
        sViewsWithIds.put(R.id.imageServiceType, 37);
        sViewsWithIds.put(R.id.serviceType, 38);
        sViewsWithIds.put(R.id.service, 39);
        sViewsWithIds.put(R.id.details, 40);
        sViewsWithIds.put(R.id.center_view, 41);
        sViewsWithIds.put(R.id.decline_button, 42);
        sViewsWithIds.put(R.id.live_view, 43);
        sViewsWithIds.put(R.id.user_image2, 44);
        // Slot 66 is cast to RelativeLayout, the second view argument to the superclass, so the
        // view with this id must stay a RelativeLayout.
        sViewsWithIds.put(R.id.linearLayout212, 45);
        sViewsWithIds.put(R.id.user_name2, 46);
        sViewsWithIds.put(R.id.number_text2, 47);
        sViewsWithIds.put(R.id.rating_bar2, 48);
        sViewsWithIds.put(R.id.online2, 49);
        sViewsWithIds.put(R.id.current_order_count, 50);
        sViewsWithIds.put(R.id.current_order_count_value, 51);
        sViewsWithIds.put(R.id.cancel_order, 52);
        sViewsWithIds.put(R.id.second2, 53);
        sViewsWithIds.put(R.id.textView97, 54);
        sViewsWithIds.put(R.id.textView98, 55);
        sViewsWithIds.put(R.id.imageView69, 56);
        sViewsWithIds.put(R.id.textView100, 57);
        sViewsWithIds.put(R.id.recyclerCancel, 58);
        sViewsWithIds.put(R.id.textCancel1, 59);
        sViewsWithIds.put(R.id.textCancel2, 60);
        sViewsWithIds.put(R.id.textCancel3, 61);
        sViewsWithIds.put(R.id.textCancel4, 62);
        sViewsWithIds.put(R.id.textCancel5, 63);
        sViewsWithIds.put(R.id.sendSuspend, 64);
        sViewsWithIds.put(R.id.cancelSuspend, 65);
        sViewsWithIds.put(R.id.bottom_sheet, 66);
        sViewsWithIds.put(R.id.second, 67);
        sViewsWithIds.put(R.id.cardView4, 68);
        sViewsWithIds.put(R.id.orderNumber, 69);
        sViewsWithIds.put(R.id.profileClientImageDetails, 70);
        sViewsWithIds.put(R.id.nameClientDetails, 71);
        sViewsWithIds.put(R.id.view5, 72);
        sViewsWithIds.put(R.id.typeDetails, 73);
        sViewsWithIds.put(R.id.imageView70, 74);
        sViewsWithIds.put(R.id.center_view_1, 75);
        sViewsWithIds.put(R.id.imageView71, 76);
        sViewsWithIds.put(R.id.dateDetails, 77);
        sViewsWithIds.put(R.id.textView102, 78);
        sViewsWithIds.put(R.id.cardView6, 79);
        sViewsWithIds.put(R.id.textView116, 80);
        sViewsWithIds.put(R.id.recyclerView2, 81);
        sViewsWithIds.put(R.id.cardView7, 82);
        sViewsWithIds.put(R.id.pin, 83);
        sViewsWithIds.put(R.id.imagePin, 84);
        sViewsWithIds.put(R.id.cardView9, 85);
        sViewsWithIds.put(R.id.textView118, 86);
        sViewsWithIds.put(R.id.linearLayout22, 87);
        sViewsWithIds.put(R.id.paymentImage, 88);
        sViewsWithIds.put(R.id.paymentType, 89);
        sViewsWithIds.put(R.id.paymentTypesList, 90);
        sViewsWithIds.put(R.id.imageView45, 91);
        sViewsWithIds.put(R.id.imageView46, 92);
        sViewsWithIds.put(R.id.imageView47, 93);
        sViewsWithIds.put(R.id.paymentTypeCach, 94);
        sViewsWithIds.put(R.id.imageBank, 95);
        sViewsWithIds.put(R.id.numberCard, 96);
        sViewsWithIds.put(R.id.cardView10, 97);
        sViewsWithIds.put(R.id.customerNotes, 98);
        sViewsWithIds.put(R.id.textView122, 99);
        sViewsWithIds.put(R.id.send_offer_button2, 100);
        // Slot 101 is the highest slot, which is why the public constructor asks mapBindings for
        // 102 entries (0 to 101); slot 0 has no entry in this table.
        sViewsWithIds.put(R.id.decline_button2, 101);
    }

    /**
     * Walks the inflated tree once through mapBindings, which returns an array of 102 views
     * indexed by the slots above, then passes it to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the arguments is fixed by the superclass constructor, and each cast must match
     * the real view at that slot or inflation ends with a ClassCastException; for example, slot 0
     * must be a CoordinatorLayout and slot 5 a Toolbar. The 1 after root is the count of observed
     * local fields, which matches the single case in onFieldChange.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[65]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[97]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (androidx.cardview.widget.CardView) bindings[82]
            , (androidx.cardview.widget.CardView) bindings[85]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[75]
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[77]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[101]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[49]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[94]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.TextView) bindings[83]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[70]
            , (android.widget.RatingBar) bindings[48]
            , (android.widget.RatingBar) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[53]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[100]
            , (android.widget.Button) bindings[64]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[73]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[72]
            , (android.widget.TextView) bindings[21]
            );
        // Clears any tag left on the root container before the binding's own tag is set on the
        // root.
        this.mainContainer.setTag(null);
        // Tags the root so the binding can be looked up again from the view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the binding starts with one pending
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                setHomeViewModel((com.norsaria.glamour.features.main.homeSalon.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.norsaria.glamour.features.main.homeSalon.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModel((com.norsaria.glamour.features.main.homeSalon.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It sets flag 0 (0x1), so flags at 0x2 become
     * 0x3, and returns true so a rebind is requested. Changes to a single property return false
     * and leave the flags as they are.
     */
    private boolean onChangeHomeViewModel(com.norsaria.glamour.features.main.homeSalon.HomeViewModel HomeViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
