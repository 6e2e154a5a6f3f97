/*
 * Binds a salon details layout to a SalonDetailsViewModel and keeps four text views in two-way
 * sync with the model's date, time, place name and notes observable fields. Setting the model, or
 * changing one of those fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags, re-reads only the fields whose bits are set, re-registers their
 * observers and pushes the values into the views. In the other direction, four inverse listeners
 * copy text the user types back into the matching field. These listeners are attached during the
 * first full binding pass.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

/**
 * Concrete binding on top of ActivitySalonDetailsBinding. The view fields and
 * mSalonDetailsViewModel are inherited, because they are used here but not declared. This class
 * adds the dirty-flag bookkeeping, the change callbacks and the binding logic.
 */
public class ActivitySalonDetailsBindingImpl extends ActivitySalonDetailsBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to the slot in the bindings array where mapBindings stores
        // that view. Slots 5 to 70 are used, and 71 slots are allocated in all. Slots 0 to 4 are
        // left for the root and the four bound text views, which the constructor later clears tags
        // on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back1, 8);
        sViewsWithIds.put(R.id.textView93, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.rating_bar3, 11);
        sViewsWithIds.put(R.id.profile_image4, 12);
        sViewsWithIds.put(R.id.textName, 13);
        sViewsWithIds.put(R.id.textView45, 14);
        sViewsWithIds.put(R.id.button10, 15);
        sViewsWithIds.put(R.id.fav_image, 16);
        sViewsWithIds.put(R.id.imageView48, 17);
        sViewsWithIds.put(R.id.textType, 18);
        sViewsWithIds.put(R.id.cardView2, 19);
        sViewsWithIds.put(R.id.textViewInformation, 20);
        sViewsWithIds.put(R.id.textViewServices, 21);
        sViewsWithIds.put(R.id.textViewComments, 22);
        sViewsWithIds.put(R.id.button14, 23);
        sViewsWithIds.put(R.id.mViewPager, 24);
        sViewsWithIds.put(R.id.bottom_sheet, 25);
        sViewsWithIds.put(R.id.first, 26);
        sViewsWithIds.put(R.id.image1View34, 27);
        sViewsWithIds.put(R.id.image1View33, 28);
        sViewsWithIds.put(R.id.categories_images, 29);
        sViewsWithIds.put(R.id.categories_recycler_view, 30);
        sViewsWithIds.put(R.id.categories_progressBar, 31);
        sViewsWithIds.put(R.id.textView30, 32);
        sViewsWithIds.put(R.id.lite_map, 33);
        sViewsWithIds.put(R.id.textView27, 34);
        sViewsWithIds.put(R.id.linearLayout5, 35);
        sViewsWithIds.put(R.id.buttonAll, 36);
        sViewsWithIds.put(R.id.buttonCompetent, 37);
        sViewsWithIds.put(R.id.buttonSalon, 38);
        sViewsWithIds.put(R.id.button9, 39);
        sViewsWithIds.put(R.id.linearLayout7, 40);
        sViewsWithIds.put(R.id.buttonNow, 41);
        sViewsWithIds.put(R.id.buttonBooking, 42);
        sViewsWithIds.put(R.id.textView29, 43);
        sViewsWithIds.put(R.id.textView31, 44);
        sViewsWithIds.put(R.id.linearLayout11, 45);
        sViewsWithIds.put(R.id.ConCash, 46);
        sViewsWithIds.put(R.id.radioButton, 47);
        sViewsWithIds.put(R.id.linearLayout13, 48);
        sViewsWithIds.put(R.id.imageView43, 49);
        sViewsWithIds.put(R.id.textView32, 50);
        sViewsWithIds.put(R.id.textView33, 51);
        sViewsWithIds.put(R.id.linearLayout16, 52);
        sViewsWithIds.put(R.id.ConElectronicPayment, 53);
        sViewsWithIds.put(R.id.linearLayout14, 54);
        sViewsWithIds.put(R.id.imageView44, 55);
        sViewsWithIds.put(R.id.radioButton2, 56);
        sViewsWithIds.put(R.id.textView34, 57);
        sViewsWithIds.put(R.id.imageView45, 58);
        sViewsWithIds.put(R.id.imageView46, 59);
        sViewsWithIds.put(R.id.imageView47, 60);
        sViewsWithIds.put(R.id.payment_methods_progressBar, 61);
        sViewsWithIds.put(R.id.payment_methods_recycler_view, 62);
        sViewsWithIds.put(R.id.add_credit_card_button, 63);
        sViewsWithIds.put(R.id.button13, 64);
        sViewsWithIds.put(R.id.place_order_progress_view, 65);
        sViewsWithIds.put(R.id.progressBar, 66);
        sViewsWithIds.put(R.id.linearLayoutBooking, 67);
        sViewsWithIds.put(R.id.services_recycler_view, 68);
        sViewsWithIds.put(R.id.selected_services_text_view, 69);
        sViewsWithIds.put(R.id.cartRecyclerView, 70);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextTextPersonNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the notes edit text changes. It reads the current text and writes it into
            // the model's notes field, and does nothing when the model or its notes field is null.
            // An ObservableField set to a different value notifies
            // onChangeSalonDetailsViewModelNotes, which marks bit 0x2 for the next pass.
            java.lang.String salonDetailsViewModelNotesGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextTextPersonName);
            // salonDetailsViewModel != null
            boolean salonDetailsViewModelJavaLangObjectNull = false;
            // salonDetailsViewModel.getNotes() != null
            boolean salonDetailsViewModelNotesJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelNotes = null;



            // Both null checks matter because the user can type before any view model has been
            // set, or while the model's field getter returns null.
            salonDetailsViewModelJavaLangObjectNull = (mSalonDetailsViewModel) != (null);
            if (salonDetailsViewModelJavaLangObjectNull) {


                salonDetailsViewModelNotes = mSalonDetailsViewModel.getNotes();
                salonDetailsViewModelNotesJavaLangObjectNull = (salonDetailsViewModelNotes) != (null);
                if (salonDetailsViewModelNotesJavaLangObjectNull) {




                    salonDetailsViewModelNotes.set(((java.lang.String) (salonDetailsViewModelNotesGet)));
                }
            }
        }
    };
    private InverseBindingListener textView28androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the notes listener, for textView28 and the model's placeName
            // field, whose change bit is 0x8.
            java.lang.String salonDetailsViewModelPlaceNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView28);
            // salonDetailsViewModel != null
            boolean salonDetailsViewModelJavaLangObjectNull = false;
            // salonDetailsViewModel.getPlaceName() != null
            boolean salonDetailsViewModelPlaceNameJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelPlaceName = null;



            salonDetailsViewModelJavaLangObjectNull = (mSalonDetailsViewModel) != (null);
            if (salonDetailsViewModelJavaLangObjectNull) {


                salonDetailsViewModelPlaceName = mSalonDetailsViewModel.getPlaceName();
                salonDetailsViewModelPlaceNameJavaLangObjectNull = (salonDetailsViewModelPlaceName) != (null);
                if (salonDetailsViewModelPlaceNameJavaLangObjectNull) {




                    salonDetailsViewModelPlaceName.set(((java.lang.String) (salonDetailsViewModelPlaceNameGet)));
                }
            }
        }
    };
    private InverseBindingListener textView35androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the notes listener, for textView35 and the model's time field,
            // whose change bit is 0x10.
            java.lang.String salonDetailsViewModelTimeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView35);
            // salonDetailsViewModel != null
            boolean salonDetailsViewModelJavaLangObjectNull = false;
            // salonDetailsViewModel.getTime() != null
            boolean salonDetailsViewModelTimeJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelTime = null;



            salonDetailsViewModelJavaLangObjectNull = (mSalonDetailsViewModel) != (null);
            if (salonDetailsViewModelJavaLangObjectNull) {


                salonDetailsViewModelTime = mSalonDetailsViewModel.getTime();
                salonDetailsViewModelTimeJavaLangObjectNull = (salonDetailsViewModelTime) != (null);
                if (salonDetailsViewModelTimeJavaLangObjectNull) {




                    salonDetailsViewModelTime.set(((java.lang.String) (salonDetailsViewModelTimeGet)));
                }
            }
        }
    };
    private InverseBindingListener textView36androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the notes listener, for textView36 and the model's date field,
            // whose change bit is 0x1.
            java.lang.String salonDetailsViewModelDateGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView36);
            // salonDetailsViewModel != null
            boolean salonDetailsViewModelJavaLangObjectNull = false;
            // salonDetailsViewModel.getDate() != null
            boolean salonDetailsViewModelDateJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelDate = null;



            salonDetailsViewModelJavaLangObjectNull = (mSalonDetailsViewModel) != (null);
            if (salonDetailsViewModelJavaLangObjectNull) {


                salonDetailsViewModelDate = mSalonDetailsViewModel.getDate();
                salonDetailsViewModelDateJavaLangObjectNull = (salonDetailsViewModelDate) != (null);
                if (salonDetailsViewModelDateJavaLangObjectNull) {




                    salonDetailsViewModelDate.set(((java.lang.String) (salonDetailsViewModelDateGet)));
                }
            }
        }
    };

    public ActivitySalonDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 71-slot array, using sViewsWithIds for views
        // found by id. The private constructor then picks the views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private ActivitySalonDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable slots this binding tracks, matching local
        // ids 0 to 4 in onFieldChange. Each later argument is cast from a fixed slot in the order
        // the base constructor's parameters expect.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.Button) bindings[63]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.ImageView) bindings[33]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.FrameLayout) bindings[65]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.TextView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[5]
            );
        // These five views were located without an entry in sViewsWithIds, the root and the four
        // text views at slots 0 to 4. Their tags are cleared once the array has been built.
        this.editTextTextPersonName.setTag(null);
        this.mainContainer.setTag(null);
        this.textView28.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        setRootTag(root);
        // Sets flag 0x20, so the first executeBindings both reads every field and attaches the
        // four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x20 alone is enough. It is contained in every mask
                // executeBindings tests: 0x20 & 0x25, & 0x2c, & 0x34 and & 0x26 are all non-zero,
                // so every branch runs.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that has not been bound yet, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the salonDetailsViewModel variable, the same id notifyPropertyChanged
        // uses below. For any other id the method returns false, telling the caller this binding
        // has no such variable.
        if (16 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 16.
            setSalonDetailsViewModel((com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalonDetailsViewModel(@Nullable com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel SalonDetailsViewModel) {
        // Registers the new model under local slot 2 before storing it. This moves the listener
        // off any previous model, so changes to that old model no longer reach this binding.
        updateRegistration(2, SalonDetailsViewModel);
        this.mSalonDetailsViewModel = SalonDetailsViewModel;
        synchronized(this) {
            // Bit 0x4 is part of all four field masks in executeBindings, so a new model causes
            // date, time, place name and notes to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is date, 1 is notes, 2 is the
        // model, 3 is place name and 4 is time. A true result means a dirty bit was set, so the
        // base class requests a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSalonDetailsViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSalonDetailsViewModelNotes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSalonDetailsViewModel((com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel) object, fieldId);
            case 3 :
                return onChangeSalonDetailsViewModelPlaceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSalonDetailsViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSalonDetailsViewModelDate(androidx.databinding.ObservableField<java.lang.String> SalonDetailsViewModelDate, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when its value is set.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalonDetailsViewModelNotes(androidx.databinding.ObservableField<java.lang.String> SalonDetailsViewModelNotes, int fieldId) {
        // Notes field changed. Bit 0x2 only feeds the 0x26 mask, so the next pass re-reads notes
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalonDetailsViewModel(com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel SalonDetailsViewModel, int fieldId) {
        // For the model itself, only a whole-object notification marks it dirty. A notification
        // for a single property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalonDetailsViewModelPlaceName(androidx.databinding.ObservableField<java.lang.String> SalonDetailsViewModelPlaceName, int fieldId) {
        // Place name field changed. Bit 0x8 only feeds the 0x2c mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalonDetailsViewModelTime(androidx.databinding.ObservableField<java.lang.String> SalonDetailsViewModelTime, int fieldId) {
        // Time field changed. Bit 0x10 only feeds the 0x34 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being set therefore sets fresh bits and causes another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salonDetailsViewModelNotesGet = null;
        java.lang.String salonDetailsViewModelPlaceNameGet = null;
        java.lang.String salonDetailsViewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelDate = null;
        // The model is read into a local once, so the whole pass works on one consistent reference
        // even if setSalonDetailsViewModel runs meanwhile.
        com.norsaria.glamour.features.main.salonDetails.SalonDetailsViewModel salonDetailsViewModel = mSalonDetailsViewModel;
        androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelNotes = null;
        java.lang.String salonDetailsViewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> salonDetailsViewModelPlaceName = null;

        // 0x3f covers all six flags. With none set, no field is read, and the later view updates
        // are skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x25 is date (0x1) plus model (0x4) plus full invalidation (0x20). For example,
                // if only notes changed, the flags are 0x2, and 0x2 & 0x25 is 0, so the date is
                // not re-read.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (salonDetailsViewModel != null) {
                            // read salonDetailsViewModel.date
                            salonDetailsViewModelDate = salonDetailsViewModel.getDate();
                        }
                        // Registration happens even when the field is null. That drops the
                        // listener on any previously registered date field.
                        updateRegistration(0, salonDetailsViewModelDate);


                        if (salonDetailsViewModelDate != null) {
                            // read salonDetailsViewModel.date.get()
                            salonDetailsViewModelDateGet = salonDetailsViewModelDate.get();
                        }
                }
                // 0x2c is place name (0x8) plus model (0x4) plus invalidation (0x20). A null model
                // leaves the field, and so the text, null.
                if ((dirtyFlags & 0x2cL) != 0) {
                        // read (salonDetailsViewModel == null) ? null : salonDetailsViewModel.placeName
                        salonDetailsViewModelPlaceName = ((salonDetailsViewModel == null) ? null : salonDetailsViewModel.getPlaceName());
                        // Slot 3 matches case 3 in onFieldChange, so later sets on this field mark
                        // bit 0x8.
                        updateRegistration(3, salonDetailsViewModelPlaceName);


                        if (salonDetailsViewModelPlaceName != null) {
                            // read salonDetailsViewModel.placeName.get()
                            salonDetailsViewModelPlaceNameGet = salonDetailsViewModelPlaceName.get();
                        }
                }
                // 0x34 is time (0x10) plus model (0x4) plus invalidation (0x20).
                if ((dirtyFlags & 0x34L) != 0) {
                        // read (salonDetailsViewModel == null) ? null : salonDetailsViewModel.time
                        salonDetailsViewModelTime = ((salonDetailsViewModel == null) ? null : salonDetailsViewModel.getTime());
                        // Slot 4 matches case 4 in onFieldChange, so later sets on this field mark
                        // bit 0x10.
                        updateRegistration(4, salonDetailsViewModelTime);


                        if (salonDetailsViewModelTime != null) {
                            // read salonDetailsViewModel.time.get()
                            salonDetailsViewModelTimeGet = salonDetailsViewModelTime.get();
                        }
                }
                // 0x26 is notes (0x2) plus model (0x4) plus invalidation (0x20).
                if ((dirtyFlags & 0x26L) != 0) {



                        if (salonDetailsViewModel != null) {
                            // read salonDetailsViewModel.notes
                            salonDetailsViewModelNotes = salonDetailsViewModel.getNotes();
                        }
                        // Slot 1 matches case 1 in onFieldChange. It is registered even when null,
                        // which detaches the old notes field.
                        updateRegistration(1, salonDetailsViewModelNotes);


                        if (salonDetailsViewModelNotes != null) {
                            // read salonDetailsViewModel.notes.get()
                            salonDetailsViewModelNotesGet = salonDetailsViewModelNotes.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            // When the model or the notes field is null, the text set here is null. The adapter's
            // setText leaves the view alone when the text already matches, which keeps this write
            // and the inverse listener from feeding each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTextPersonName, salonDetailsViewModelNotesGet);
        }
        // Watchers are attached only on a full invalidation (bit 0x20), not on every field change.
        // Each one passes only the inverse listener, with no before, on or after callbacks.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView28, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView28androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView35, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView35androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView36, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView36androidTextAttrChanged);
        }
        // Uses the same 0x2c mask as the read step, so the text is written exactly when placeName
        // was re-read.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, salonDetailsViewModelPlaceNameGet);
        }
        // Uses the same 0x34 mask as the read step for time.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, salonDetailsViewModelTimeGet);
        }
        // Uses the same 0x25 mask as the read step for date.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, salonDetailsViewModelDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salonDetailsViewModel.date
        flag 1 (0x2L): salonDetailsViewModel.notes
        flag 2 (0x4L): salonDetailsViewModel
        flag 3 (0x8L): salonDetailsViewModel.placeName
        flag 4 (0x10L): salonDetailsViewModel.time
        flag 5 (0x20L): null
    flag mapping end*/
}
