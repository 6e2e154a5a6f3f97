/*
 * Binds one large fragment layout to an optional main view model, keeping four text views and that
 * view model's string fields in step in both directions. The constructor finds every view once,
 * hands them to the parent binding, and schedules a full first bind. A change to the view model,
 * or to any of its notes, date, placeName or time fields, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then reads and clears those bits and updates only the matching views.
 * Four listeners carry user edits back into the same fields, so bits, listener registrations and
 * setters all share one flag word guarded by the object's lock.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

/**
 * Concrete binding: holds the dirty-flag word, the bound view model reference, and one inverse
 * listener per two-way text view, while the parent binding holds the view references themselves.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * Always null after static setup, so mapBindings treats this layout as having no included
     * child layouts and hasPendingBindings has no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot it fills in the array from mapBindings; views without a
     * binding expression are located this way rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Set once per class load; every instance of this binding shares both tables.
        sIncludes = null;
        // Slots 5 through 115 come from the entries below, 111 in all, so together with the tagged
        // slots 0 to 4 they fill an array of 116; adding a view here means raising the size passed
        // in the public constructor to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.Offers, 6);
        sViewsWithIds.put(R.id.searchAddress, 7);
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.menuImage, 10);
        sViewsWithIds.put(R.id.myNotification, 11);
        sViewsWithIds.put(R.id.card_notification, 12);
        sViewsWithIds.put(R.id.notification_number, 13);
        sViewsWithIds.put(R.id.imageView28, 14);
        sViewsWithIds.put(R.id.linearLayout24, 15);
        sViewsWithIds.put(R.id.black_centered_point, 16);
        sViewsWithIds.put(R.id.messageNotSupported, 17);
        sViewsWithIds.put(R.id.currentLocation, 18);
        sViewsWithIds.put(R.id.road_to_customer, 19);
        sViewsWithIds.put(R.id.road_to_customer_image, 20);
        sViewsWithIds.put(R.id.hello_section1, 21);
        sViewsWithIds.put(R.id.offers_progress, 22);
        sViewsWithIds.put(R.id.cancel, 23);
        sViewsWithIds.put(R.id.picker2, 24);
        sViewsWithIds.put(R.id.on_way_section, 25);
        sViewsWithIds.put(R.id.view3, 26);
        sViewsWithIds.put(R.id.imageView39, 27);
        sViewsWithIds.put(R.id.imageView36, 28);
        sViewsWithIds.put(R.id.textView24, 29);
        sViewsWithIds.put(R.id.textView25, 30);
        sViewsWithIds.put(R.id.imageView37, 31);
        sViewsWithIds.put(R.id.button4, 32);
        sViewsWithIds.put(R.id.button5, 33);
        sViewsWithIds.put(R.id.hello_section, 34);
        sViewsWithIds.put(R.id.imageView29, 35);
        sViewsWithIds.put(R.id.imageView31, 36);
        sViewsWithIds.put(R.id.helloMessage, 37);
        sViewsWithIds.put(R.id.welcomeSection, 38);
        sViewsWithIds.put(R.id.bottomSheet, 39);
        sViewsWithIds.put(R.id.first, 40);
        sViewsWithIds.put(R.id.image1View34, 41);
        sViewsWithIds.put(R.id.image1View33, 42);
        sViewsWithIds.put(R.id.categories_images, 43);
        sViewsWithIds.put(R.id.categoriesRecyclerView, 44);
        sViewsWithIds.put(R.id.categories_progressBar, 45);
        sViewsWithIds.put(R.id.textView30, 46);
        sViewsWithIds.put(R.id.liteMap, 47);
        sViewsWithIds.put(R.id.textView27, 48);
        sViewsWithIds.put(R.id.linearLayout5, 49);
        sViewsWithIds.put(R.id.buttonAll, 50);
        sViewsWithIds.put(R.id.buttonCompetent, 51);
        sViewsWithIds.put(R.id.buttonSalon, 52);
        sViewsWithIds.put(R.id.button9, 53);
        sViewsWithIds.put(R.id.linearLayout7, 54);
        sViewsWithIds.put(R.id.buttonNow, 55);
        sViewsWithIds.put(R.id.buttonBooking, 56);
        sViewsWithIds.put(R.id.textView29, 57);
        sViewsWithIds.put(R.id.textView31, 58);
        sViewsWithIds.put(R.id.linearLayout11, 59);
        sViewsWithIds.put(R.id.ConCash, 60);
        sViewsWithIds.put(R.id.radioButton, 61);
        sViewsWithIds.put(R.id.linearLayout13, 62);
        sViewsWithIds.put(R.id.imageView43, 63);
        sViewsWithIds.put(R.id.textView32, 64);
        sViewsWithIds.put(R.id.textView33, 65);
        sViewsWithIds.put(R.id.linearLayout16, 66);
        sViewsWithIds.put(R.id.ConElectronicPayment, 67);
        sViewsWithIds.put(R.id.linearLayout14, 68);
        sViewsWithIds.put(R.id.imageView44, 69);
        sViewsWithIds.put(R.id.radioButton2, 70);
        sViewsWithIds.put(R.id.textView34, 71);
        sViewsWithIds.put(R.id.imageView45, 72);
        sViewsWithIds.put(R.id.imageView46, 73);
        sViewsWithIds.put(R.id.imageView47, 74);
        sViewsWithIds.put(R.id.payment_methods_progressBar, 75);
        sViewsWithIds.put(R.id.payment_methods_recycler_view, 76);
        sViewsWithIds.put(R.id.add_credit_card_button, 77);
        sViewsWithIds.put(R.id.button13, 78);
        sViewsWithIds.put(R.id.place_order_progress_view, 79);
        sViewsWithIds.put(R.id.progressBar, 80);
        sViewsWithIds.put(R.id.linearLayoutBooking, 81);
        sViewsWithIds.put(R.id.services_recycler_view, 82);
        sViewsWithIds.put(R.id.selected_services_text_view, 83);
        sViewsWithIds.put(R.id.cartRecyclerView, 84);
        sViewsWithIds.put(R.id.on_the_way_section, 85);
        sViewsWithIds.put(R.id.time_excepted_section, 86);
        sViewsWithIds.put(R.id.time_expected_to_arrive_title, 87);
        sViewsWithIds.put(R.id.time_expected, 88);
        sViewsWithIds.put(R.id.teacher_image, 89);
        sViewsWithIds.put(R.id.teacher_rating_bar, 90);
        sViewsWithIds.put(R.id.teacher_user_name, 91);
        sViewsWithIds.put(R.id.teacher_specification, 92);
        sViewsWithIds.put(R.id.time_display, 93);
        sViewsWithIds.put(R.id.time, 94);
        sViewsWithIds.put(R.id.time_image, 95);
        sViewsWithIds.put(R.id.teacher_call, 96);
        sViewsWithIds.put(R.id.massage_button, 97);
        sViewsWithIds.put(R.id.start_lesson, 98);
        sViewsWithIds.put(R.id.cancel_button, 99);
        sViewsWithIds.put(R.id.cancel_order, 100);
        sViewsWithIds.put(R.id.second2, 101);
        sViewsWithIds.put(R.id.textView97, 102);
        sViewsWithIds.put(R.id.textView98, 103);
        sViewsWithIds.put(R.id.imageView69, 104);
        sViewsWithIds.put(R.id.textView100, 105);
        sViewsWithIds.put(R.id.recyclerCancel, 106);
        sViewsWithIds.put(R.id.textCancel1, 107);
        sViewsWithIds.put(R.id.textCancel2, 108);
        sViewsWithIds.put(R.id.textCancel3, 109);
        sViewsWithIds.put(R.id.textCancel4, 110);
        sViewsWithIds.put(R.id.textCancel5, 111);
        sViewsWithIds.put(R.id.sendSuspend, 112);
        sViewsWithIds.put(R.id.cancelSuspend, 113);
        sViewsWithIds.put(R.id.loading, 114);
        sViewsWithIds.put(R.id.spin_kit, 115);
    }

    /**
     * Public entry point: scans the inflated view tree once, then delegates to the private
     * constructor with the filled slot array.
     */
    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 116 must stay one more than the highest slot used in sViewsWithIds (115), or the
        // lookups and casts below would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array and passes each view to the parent constructor in the order the
     * parent declares its fields, so every cast index must match the view type at that slot in the
     * layout.
     */
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, matching local field
        // ids 0 to 4 used by updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[77]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[39]
            , (android.widget.Button) bindings[78]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.Button) bindings[113]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[84]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ProgressBar) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.ImageView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[114]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[97]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[24]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.ProgressBar) bindings[80]
            , (android.widget.RadioButton) bindings[61]
            , (android.widget.RadioButton) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[106]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[101]
            , (android.widget.TextView) bindings[83]
            , (android.widget.Button) bindings[112]
            , (androidx.recyclerview.widget.RecyclerView) bindings[82]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[115]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[96]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[89]
            , (android.widget.RatingBar) bindings[90]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[57]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[94]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[95]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[38]
            );
        // Field initializers, including the four inverse listeners, have already run once the
        // parent constructor returns, so those listeners exist before the first bind attaches
        // them; these five views had tags only so mapBindings could find them, and the tags are
        // cleared here.
        this.editTextTextPersonName.setTag(null);
        this.mainContainer.setTag(null);
        this.textView28.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Must come last, after the views and listeners are in place, because it sets the
        // full-bind flag and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Forces a complete rebind: every bind mask used in executeBindings includes bit 0x20, so all
     * four text values are re-read and the text watchers are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any pending bits; nothing is lost because
                // 0x20 alone selects every branch those bits would have selected.
                mDirtyFlags = 0x20L;
        }
        // Called outside the lock so the rebind request does not run while this object's monitor
        // is held.
        requestRebind();
    }

    /**
     * Reports whether a bind is still queued; with no included layouts, only this binding's own
     * flag word needs checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a recorded change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only one variable is accepted; any other id returns false so the caller can tell it was
     * ignored, and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id that setMainViewModel passes to notifyPropertyChanged; the argument
        // is cast to the view model type without a prior type check.
        if (9 == variableId) {
            setMainViewModel((com.norsaria.glamour.features.main.homeClient.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model, possibly with null, and schedules a bind that refreshes all
     * four text values from it.
     */
    @Override
    public void setMainViewModel(@Nullable com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel) {
        // Registers a listener on the new view model as local field 3 and drops the one on the
        // previous object, so whole-object changes from it reach onChangeMainViewModel.
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x8 is included in each of the four masks in executeBindings, so a new view
            // model refreshes notes, date, placeName and time, but it does not re-attach the text
            // watchers, which need 0x20.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding itself that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        // Called through super, so the rebind request is not routed through any override of
        // requestRebind in this class.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration and picks which dirty bit to set, and returning true tells the caller a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast relies on the slot numbers registered in executeBindings and setMainViewModel:
        // 0 notes, 1 date, 2 placeName, 3 the view model, 4 time.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelNotes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModelPlaceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainViewModel((com.norsaria.glamour.features.main.homeClient.MainViewModel) object, fieldId);
            case 4 :
                return onChangeMainViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 4 marks nothing and requests no rebind.
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the notes bit; notes is a single
     * ObservableField, so any other id leaves the flags unchanged.
     */
    private boolean onChangeMainViewModelNotes(androidx.databinding.ObservableField<java.lang.String> MainViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for notes, setting bit 0x2, which the date mask 0x2a picks up.
     */
    private boolean onChangeMainViewModelDate(androidx.databinding.ObservableField<java.lang.String> MainViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for notes, setting bit 0x4, which the placeName mask 0x2c picks up.
     */
    private boolean onChangeMainViewModelPlaceName(androidx.databinding.ObservableField<java.lang.String> MainViewModelPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model marks bit 0x8; change events for a single
     * property id are ignored here, because the four fields are observed through their own
     * registrations.
     */
    private boolean onChangeMainViewModel(com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for notes, setting bit 0x10, which the time mask 0x38 picks up.
     */
    private boolean onChangeMainViewModelTime(androidx.databinding.ObservableField<java.lang.String> MainViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind path. It takes a snapshot of the flags, then for each dirty group reads
     * the field from the view model, re-registers the observer and pushes the value into its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mainViewModelNotes = null;
        java.lang.String mainViewModelNotesGet = null;
        androidx.databinding.ObservableField<java.lang.String> mainViewModelDate = null;
        // Read once into a local so a concurrent setMainViewModel cannot swap the object partway
        // through this pass.
        com.norsaria.glamour.features.main.homeClient.MainViewModel mainViewModel = mMainViewModel;
        java.lang.String mainViewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mainViewModelPlaceName = null;
        java.lang.String mainViewModelTimeGet = null;
        java.lang.String mainViewModelPlaceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mainViewModelTime = null;

        // 0x3f is the union of all six bits; with a zero snapshot nothing is read and the checks
        // below all fail too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 combines notes (0x1), view model (0x8) and full bind (0x20). For example, a
            // notes change alone yields 0x01 & 0x29 = 0x01, so only this group runs.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (mainViewModel != null) {
                        // read MainViewModel.notes
                        mainViewModelNotes = mainViewModel.getNotes();
                    }
                    // Re-registering even when the field object is unchanged keeps the listener
                    // pointed at whatever ObservableField the view model now returns; a null here
                    // leaves slot 0 with nothing observed.
                    updateRegistration(0, mainViewModelNotes);


                    // With no view model or no notes field, the value stays null and the view is
                    // given null text below.
                    if (mainViewModelNotes != null) {
                        // read MainViewModel.notes.get()
                        mainViewModelNotesGet = mainViewModelNotes.get();
                    }
            }
            // 0x2a = date (0x2) + view model (0x8) + full bind (0x20).
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (mainViewModel != null) {
                        // read MainViewModel.date
                        mainViewModelDate = mainViewModel.getDate();
                    }
                    updateRegistration(1, mainViewModelDate);


                    if (mainViewModelDate != null) {
                        // read MainViewModel.date.get()
                        mainViewModelDateGet = mainViewModelDate.get();
                    }
            }
            // 0x2c = placeName (0x4) + view model (0x8) + full bind (0x20).
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (mainViewModel != null) {
                        // read MainViewModel.placeName
                        mainViewModelPlaceName = mainViewModel.getPlaceName();
                    }
                    updateRegistration(2, mainViewModelPlaceName);


                    if (mainViewModelPlaceName != null) {
                        // read MainViewModel.placeName.get()
                        mainViewModelPlaceNameGet = mainViewModelPlaceName.get();
                    }
            }
            // 0x38 = time (0x10) + view model (0x8) + full bind (0x20). For example, time set to
            // "10:30" makes the snapshot 0x10, which matches only this mask, so only textView35 is
            // updated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mainViewModel != null) {
                        // read MainViewModel.time
                        mainViewModelTime = mainViewModel.getTime();
                    }
                    updateRegistration(4, mainViewModelTime);


                    if (mainViewModelTime != null) {
                        // read MainViewModel.time.get()
                        mainViewModelTimeGet = mainViewModelTime.get();
                    }
            }
        }
        // View updates repeat the read masks, so a view is written only when its value was read in
        // this pass; the adapter's setText skips text equal to what is already shown, which stops
        // a write from echoing back through the inverse listener.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTextPersonName, mainViewModelNotesGet);
        }
        // The watchers are attached only on a full bind (bit 0x20), which normally happens once
        // from the constructor, so each view gets its inverse listener without it being re-added
        // on every field change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView28, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView28androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView35, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView35androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView36, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView36androidTextAttrChanged);
        }
        // placeName goes to textView28.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, mainViewModelPlaceNameGet);
        }
        // time goes to textView35.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, mainViewModelTimeGet);
        }
        // date goes to textView36; all four pairings must match those in the inverse listeners
        // below, or edits would be written back into the wrong field.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, mainViewModelDateGet);
        }
    }
    /**
     * Inverse side of the notes binding: after the user edits editTextTextPersonName, writes the
     * view's current text back into the view model's notes field, which in turn marks bit 0x1 and
     * schedules a rebind.
     */
    private androidx.databinding.InverseBindingListener editTextTextPersonNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MainViewModel.notes.get()
            //         is MainViewModel.notes.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextTextPersonName);
            // localize variables for thread safety
            // MainViewModel != null
            boolean MainViewModelJavaLangObjectNull = false;
            // MainViewModel.notes
            androidx.databinding.ObservableField<java.lang.String> MainViewModelNotes = null;
            // MainViewModel
            com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel = mMainViewModel;
            // MainViewModel.notes != null
            boolean MainViewModelNotesJavaLangObjectNull = false;



            // If no view model is bound, the edit is dropped and stays only in the view.
            MainViewModelJavaLangObjectNull = (MainViewModel) != (null);
            if (MainViewModelJavaLangObjectNull) {


                // The field is fetched again on every edit rather than cached, so a field object
                // replaced by the view model is still the one written.
                MainViewModelNotes = MainViewModel.getNotes();

                MainViewModelNotesJavaLangObjectNull = (MainViewModelNotes) != (null);
                if (MainViewModelNotesJavaLangObjectNull) {




                    // Setting the field notifies its observers, which is this binding's slot 0
                    // registration; the rebind that follows finds the view already showing this
                    // text.
                    MainViewModelNotes.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the placeName binding: copies textView28's text into the view model's
     * placeName field, with the same null checks on the view model and the field as the notes
     * listener.
     */
    private androidx.databinding.InverseBindingListener textView28androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MainViewModel.placeName.get()
            //         is MainViewModel.placeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView28);
            // localize variables for thread safety
            // MainViewModel != null
            boolean MainViewModelJavaLangObjectNull = false;
            // MainViewModel.placeName
            androidx.databinding.ObservableField<java.lang.String> MainViewModelPlaceName = null;
            // MainViewModel
            com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel = mMainViewModel;
            // MainViewModel.placeName != null
            boolean MainViewModelPlaceNameJavaLangObjectNull = false;



            MainViewModelJavaLangObjectNull = (MainViewModel) != (null);
            if (MainViewModelJavaLangObjectNull) {


                MainViewModelPlaceName = MainViewModel.getPlaceName();

                MainViewModelPlaceNameJavaLangObjectNull = (MainViewModelPlaceName) != (null);
                if (MainViewModelPlaceNameJavaLangObjectNull) {




                    MainViewModelPlaceName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the time binding: copies textView35's text into the view model's time field,
     * which sets bit 0x10 through slot 4.
     */
    private androidx.databinding.InverseBindingListener textView35androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MainViewModel.time.get()
            //         is MainViewModel.time.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView35);
            // localize variables for thread safety
            // MainViewModel != null
            boolean MainViewModelJavaLangObjectNull = false;
            // MainViewModel.time
            androidx.databinding.ObservableField<java.lang.String> MainViewModelTime = null;
            // MainViewModel
            com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel = mMainViewModel;
            // MainViewModel.time != null
            boolean MainViewModelTimeJavaLangObjectNull = false;



            MainViewModelJavaLangObjectNull = (MainViewModel) != (null);
            if (MainViewModelJavaLangObjectNull) {


                MainViewModelTime = MainViewModel.getTime();

                MainViewModelTimeJavaLangObjectNull = (MainViewModelTime) != (null);
                if (MainViewModelTimeJavaLangObjectNull) {




                    MainViewModelTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse side of the date binding: copies textView36's text into the view model's date field,
     * which sets bit 0x2 through slot 1.
     */
    private androidx.databinding.InverseBindingListener textView36androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MainViewModel.date.get()
            //         is MainViewModel.date.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView36);
            // localize variables for thread safety
            // MainViewModel != null
            boolean MainViewModelJavaLangObjectNull = false;
            // MainViewModel
            com.norsaria.glamour.features.main.homeClient.MainViewModel MainViewModel = mMainViewModel;
            // MainViewModel.date != null
            boolean MainViewModelDateJavaLangObjectNull = false;
            // MainViewModel.date
            androidx.databinding.ObservableField<java.lang.String> MainViewModelDate = null;



            // The locals are declared in a different order here than in the other three listeners,
            // but the checks run in the same order: view model first, then the field.
            MainViewModelJavaLangObjectNull = (MainViewModel) != (null);
            if (MainViewModelJavaLangObjectNull) {


                MainViewModelDate = MainViewModel.getDate();

                MainViewModelDateJavaLangObjectNull = (MainViewModelDate) != (null);
                if (MainViewModelDateJavaLangObjectNull) {




                    MainViewModelDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.notes
        flag 1 (0x2L): mainViewModel.date
        flag 2 (0x4L): mainViewModel.placeName
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): mainViewModel.time
        flag 5 (0x20L): null
    flag mapping end*/
}
