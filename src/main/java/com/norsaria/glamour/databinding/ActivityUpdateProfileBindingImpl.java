/*
 * Binds the update-profile layout's views to an UpdateProfileViewModel, keeping seven text fields
 * two-way in sync with five ObservableField<String> properties (iban, accountHolderName, email,
 * name, accountNumber). A 7-bit dirty mask in mDirtyFlags records what changed: bits 0–5 are set
 * by onFieldChange when a registered observable fires, and bit 6 is set by invalidateAll.
 * executeBindings takes and clears that mask, re-registers observers on the current property
 * objects, and pushes their values into the views. The inverse listeners run the other way,
 * copying edited text back into the same properties. The constructor ends with invalidateAll, so
 * the first pass reads every property and attaches the text watchers.
 */
package com.norsaria.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileViewModel;

/**
 * Holds one bindable variable, the view model under BR id 18, plus six observed local fields
 * numbered 0–5; each field number equals its dirty-bit position.
 */
public class ActivityUpdateProfileBindingImpl extends ActivityUpdateProfileBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 67-entry bindings array. Slots 8–66 are views that
        // only need lookup by id. Slot 0 (the root) and slots 1–7 (the bound text fields) do not
        // appear here and are filled through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_provider_view_group, 8);
        sViewsWithIds.put(R.id.imageView23, 9);
        sViewsWithIds.put(R.id.imageView24, 10);
        sViewsWithIds.put(R.id.imageBack2, 11);
        sViewsWithIds.put(R.id.helper, 12);
        sViewsWithIds.put(R.id.banks_spinner3, 13);
        sViewsWithIds.put(R.id.banks_icon, 14);
        sViewsWithIds.put(R.id.banks_progress_view, 15);
        sViewsWithIds.put(R.id.banks_progressBar, 16);
        sViewsWithIds.put(R.id.email7, 17);
        sViewsWithIds.put(R.id.gender_spinner, 18);
        sViewsWithIds.put(R.id.gender_icon, 19);
        sViewsWithIds.put(R.id.nationality_spinner, 20);
        sViewsWithIds.put(R.id.nationality_progress_view, 21);
        sViewsWithIds.put(R.id.nationality_progressBar, 22);
        sViewsWithIds.put(R.id.nationality_icon, 23);
        sViewsWithIds.put(R.id.profile_image2, 24);
        sViewsWithIds.put(R.id.categories_images, 25);
        sViewsWithIds.put(R.id.textView4, 26);
        sViewsWithIds.put(R.id.linearLayout, 27);
        sViewsWithIds.put(R.id.id_view, 28);
        sViewsWithIds.put(R.id.choose_id_view, 29);
        sViewsWithIds.put(R.id.textView5, 30);
        sViewsWithIds.put(R.id.imageView6, 31);
        sViewsWithIds.put(R.id.id_image, 32);
        sViewsWithIds.put(R.id.certificate_view, 33);
        sViewsWithIds.put(R.id.choose_certificate_view, 34);
        sViewsWithIds.put(R.id.textView6, 35);
        sViewsWithIds.put(R.id.imageView15, 36);
        sViewsWithIds.put(R.id.certificate_image, 37);
        sViewsWithIds.put(R.id.textView9, 38);
        sViewsWithIds.put(R.id.left_arrow, 39);
        sViewsWithIds.put(R.id.right_arrow, 40);
        sViewsWithIds.put(R.id.textView7, 41);
        sViewsWithIds.put(R.id.services_recyclerView, 42);
        sViewsWithIds.put(R.id.selected_services_text_view, 43);
        sViewsWithIds.put(R.id.cartRecyclerView, 44);
        sViewsWithIds.put(R.id.gallery_text_view, 45);
        sViewsWithIds.put(R.id.galleryRecyclerView, 46);
        sViewsWithIds.put(R.id.imageView26, 47);
        sViewsWithIds.put(R.id.categories_view, 48);
        sViewsWithIds.put(R.id.categories_recyclerView, 49);
        sViewsWithIds.put(R.id.login2, 50);
        sViewsWithIds.put(R.id.register_progress_view, 51);
        sViewsWithIds.put(R.id.progressBar, 52);
        sViewsWithIds.put(R.id.imageView9, 53);
        sViewsWithIds.put(R.id.customer_view_group, 54);
        sViewsWithIds.put(R.id.imageView10, 55);
        sViewsWithIds.put(R.id.imageView11, 56);
        sViewsWithIds.put(R.id.imageBack, 57);
        sViewsWithIds.put(R.id.textView2, 58);
        sViewsWithIds.put(R.id.textView3, 59);
        sViewsWithIds.put(R.id.profile_image, 60);
        sViewsWithIds.put(R.id.continue_group, 61);
        sViewsWithIds.put(R.id.register, 62);
        sViewsWithIds.put(R.id.customer_progress_view, 63);
        sViewsWithIds.put(R.id.customer_progressBar, 64);
        sViewsWithIds.put(R.id.createNewAccount, 65);
        sViewsWithIds.put(R.id.imageView5, 66);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getAccountHolderName().get()
            //         is mUpdateProfileViewModel.getAccountHolderName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountHolderName);
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel.getAccountHolderName()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelAccountHolderName = null;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel.getAccountHolderName() != null
            boolean mUpdateProfileViewModelAccountHolderNameJavaLangObjectNull = false;



            // The view model is read once into a local and null-checked, because
            // setUpdateProfileViewModel can replace or clear the field at any time.
            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelAccountHolderName = mUpdateProfileViewModel.getAccountHolderName();

                mUpdateProfileViewModelAccountHolderNameJavaLangObjectNull = (mUpdateProfileViewModelAccountHolderName) != (null);
                if (mUpdateProfileViewModelAccountHolderNameJavaLangObjectNull) {




                    // Setting the field notifies this binding through local field 1. That sets bit
                    // 0x2 and schedules a rebind, which writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which prevents an endless edit loop.
                    mUpdateProfileViewModelAccountHolderName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the account holder listener, writing the account number field's text into
     * accountNumber. Notification then arrives as local field 5, which sets dirty bit 0x20.
     */
    private InverseBindingListener accountNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getAccountNumber().get()
            //         is mUpdateProfileViewModel.getAccountNumber().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountNumber);
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel.getAccountNumber()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelAccountNumber = null;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel.getAccountNumber() != null
            boolean mUpdateProfileViewModelAccountNumberJavaLangObjectNull = false;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelAccountNumber = mUpdateProfileViewModel.getAccountNumber();

                mUpdateProfileViewModelAccountNumberJavaLangObjectNull = (mUpdateProfileViewModelAccountNumber) != (null);
                if (mUpdateProfileViewModelAccountNumberJavaLangObjectNull) {




                    mUpdateProfileViewModelAccountNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the email field's text into the view model's email property, which is observed as
     * local field 2 (bit 0x4).
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getEmail().get()
            //         is mUpdateProfileViewModel.getEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel.getEmail()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelEmail = null;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel.getEmail() != null
            boolean mUpdateProfileViewModelEmailJavaLangObjectNull = false;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelEmail = mUpdateProfileViewModel.getEmail();

                mUpdateProfileViewModelEmailJavaLangObjectNull = (mUpdateProfileViewModelEmail) != (null);
                if (mUpdateProfileViewModelEmailJavaLangObjectNull) {




                    mUpdateProfileViewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes into the same email property as emailandroidTextAttrChanged. Typing in email3
     * therefore sets bit 0x4, and the next pass copies the value into both email and email3.
     */
    private InverseBindingListener email3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getEmail().get()
            //         is mUpdateProfileViewModel.getEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email3);
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel.getEmail()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelEmail = null;
            // mUpdateProfileViewModel.getEmail() != null
            boolean mUpdateProfileViewModelEmailJavaLangObjectNull = false;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelEmail = mUpdateProfileViewModel.getEmail();

                mUpdateProfileViewModelEmailJavaLangObjectNull = (mUpdateProfileViewModelEmail) != (null);
                if (mUpdateProfileViewModelEmailJavaLangObjectNull) {




                    mUpdateProfileViewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the iban field's text into the iban property, which is observed as local field 0 (bit
     * 0x1).
     */
    private InverseBindingListener ibanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getIban().get()
            //         is mUpdateProfileViewModel.getIban().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(iban);
            // mUpdateProfileViewModel.getIban()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelIban = null;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel.getIban() != null
            boolean mUpdateProfileViewModelIbanJavaLangObjectNull = false;
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelIban = mUpdateProfileViewModel.getIban();

                mUpdateProfileViewModelIbanJavaLangObjectNull = (mUpdateProfileViewModelIban) != (null);
                if (mUpdateProfileViewModelIbanJavaLangObjectNull) {




                    mUpdateProfileViewModelIban.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the name field's text into the name property, which is observed as local field 4 (bit
     * 0x10).
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getName().get()
            //         is mUpdateProfileViewModel.getName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
            // mUpdateProfileViewModel.getName()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelName = null;
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;
            // mUpdateProfileViewModel.getName() != null
            boolean mUpdateProfileViewModelNameJavaLangObjectNull = false;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelName = mUpdateProfileViewModel.getName();

                mUpdateProfileViewModelNameJavaLangObjectNull = (mUpdateProfileViewModelName) != (null);
                if (mUpdateProfileViewModelNameJavaLangObjectNull) {




                    mUpdateProfileViewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Shares the name property with nameandroidTextAttrChanged. An edit in either name or name2
     * sets bit 0x10 and is mirrored into the other view on the next pass.
     */
    private InverseBindingListener name2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUpdateProfileViewModel.getName().get()
            //         is mUpdateProfileViewModel.getName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name2);
            // mUpdateProfileViewModel
            UpdateProfileViewModel mUpdateProfileViewModel = ActivityUpdateProfileBindingImpl.this.mUpdateProfileViewModel;
            // mUpdateProfileViewModel.getName()
            androidx.databinding.ObservableField<java.lang.String> mUpdateProfileViewModelName = null;
            // mUpdateProfileViewModel.getName() != null
            boolean mUpdateProfileViewModelNameJavaLangObjectNull = false;
            // mUpdateProfileViewModel != null
            boolean mUpdateProfileViewModelJavaLangObjectNull = false;



            mUpdateProfileViewModelJavaLangObjectNull = (mUpdateProfileViewModel) != (null);
            if (mUpdateProfileViewModelJavaLangObjectNull) {


                mUpdateProfileViewModelName = mUpdateProfileViewModel.getName();

                mUpdateProfileViewModelNameJavaLangObjectNull = (mUpdateProfileViewModelName) != (null);
                if (mUpdateProfileViewModelNameJavaLangObjectNull) {




                    mUpdateProfileViewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityUpdateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 67-slot array, using sViewsWithIds for
        // slots 8–66 and the binding tags for slots 0–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields (ids 0–5). The view arguments after it must
        // follow the parameter order of ActivityUpdateProfileBinding's constructor, not slot
        // order.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Spinner) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ProgressBar) bindings[64]
            , (android.widget.FrameLayout) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[54]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[50]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Spinner) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[60]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.Button) bindings[62]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            );
        // Binding tags are cleared once the views are captured, because they are only needed by
        // mapBindings.
        this.accountHolderName.setTag(null);
        this.accountNumber.setTag(null);
        this.email.setTag(null);
        this.email3.setTag(null);
        this.iban.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.name2.setTag(null);
        // Links the root view to this binding so the data binding library can later look up the
        // binding from the view.
        setRootTag(root);
        // Must come after the views are assigned, because it schedules the pass that writes into
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x40 alone. Every property mask in executeBindings
                // (0x49, 0x4a, 0x4c, 0x58, 0x68) contains 0x40, so this one bit forces all five
                // properties to be reread and the watchers to be reattached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the BR id of the updateProfileViewModel variable and matches the id passed to
        // notifyPropertyChanged. Any other id is reported as not handled.
        if (18 == variableId) {
            setUpdateProfileViewModel((UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateProfileViewModel(@Nullable UpdateProfileViewModel UpdateProfileViewModel) {
        // Observes the new view model as local field 3, which stops listening to the previous one,
        // and also accepts null.
        updateRegistration(3, UpdateProfileViewModel);
        this.mUpdateProfileViewModel = UpdateProfileViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every property mask, so a new view model makes the next pass
            // reread and re-register all five properties.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so case n sets dirty bit 1<<n.
        // For example, case 4 (name) sets 0x10. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateProfileViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUpdateProfileViewModelAccountHolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUpdateProfileViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUpdateProfileViewModel((UpdateProfileViewModel) object, fieldId);
            case 4 :
                return onChangeUpdateProfileViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUpdateProfileViewModelAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModelIban(androidx.databinding.ObservableField<java.lang.String> UpdateProfileViewModelIban, int fieldId) {
        // Only a BR._all notification, which is what ObservableField sends on set, marks the field
        // dirty. Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModelAccountHolderName(androidx.databinding.ObservableField<java.lang.String> UpdateProfileViewModelAccountHolderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModelEmail(androidx.databinding.ObservableField<java.lang.String> UpdateProfileViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModel(UpdateProfileViewModel UpdateProfileViewModel, int fieldId) {
        // For the view model itself, only a whole-object BR._all notification counts;
        // notifications for a single property id are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModelName(androidx.databinding.ObservableField<java.lang.String> UpdateProfileViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateProfileViewModelAccountNumber(androidx.databinding.ObservableField<java.lang.String> UpdateProfileViewModelAccountNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. Any notification that arrives during this
        // pass sets fresh bits and causes another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> updateProfileViewModelIban = null;
        java.lang.String updateProfileViewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> updateProfileViewModelName = null;
        java.lang.String updateProfileViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> updateProfileViewModelAccountHolderName = null;
        androidx.databinding.ObservableField<java.lang.String> updateProfileViewModelEmail = null;
        UpdateProfileViewModel updateProfileViewModel = mUpdateProfileViewModel;
        java.lang.String updateProfileViewModelIbanGet = null;
        java.lang.String updateProfileViewModelAccountHolderNameGet = null;
        java.lang.String updateProfileViewModelAccountNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> updateProfileViewModelAccountNumber = null;

        // 0x7f covers all seven bits, so an empty mask skips every property read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x49 is 0x1 (iban changed), 0x8 (new view model) and 0x40 (full invalidate). For
                // example, after an iban edit the mask is 0x1: this block and the iban setText
                // below run, and the other four properties are untouched.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (updateProfileViewModel != null) {
                            // read updateProfileViewModel.iban
                            updateProfileViewModelIban = updateProfileViewModel.getIban();
                        }
                        // Runs even when the property is null, which unregisters whatever iban
                        // field object was observed before. A view model that hands back a
                        // different field object is therefore tracked correctly.
                        updateRegistration(0, updateProfileViewModelIban);


                        // If the view model or field is null, the value stays null and setText
                        // receives null.
                        if (updateProfileViewModelIban != null) {
                            // read updateProfileViewModel.iban.get()
                            updateProfileViewModelIbanGet = updateProfileViewModelIban.get();
                        }
                }
                // 0x4a is 0x2 (accountHolderName changed), 0x8 and 0x40.
                if ((dirtyFlags & 0x4aL) != 0) {
                        if (updateProfileViewModel != null) {
                            // read updateProfileViewModel.accountHolderName
                            updateProfileViewModelAccountHolderName = updateProfileViewModel.getAccountHolderName();
                        }
                        updateRegistration(1, updateProfileViewModelAccountHolderName);


                        if (updateProfileViewModelAccountHolderName != null) {
                            // read updateProfileViewModel.accountHolderName.get()
                            updateProfileViewModelAccountHolderNameGet = updateProfileViewModelAccountHolderName.get();
                        }
                }
                // 0x4c is 0x4 (email changed), 0x8 and 0x40. The one value read here feeds both
                // email views.
                if ((dirtyFlags & 0x4cL) != 0) {
                        if (updateProfileViewModel != null) {
                            // read updateProfileViewModel.email
                            updateProfileViewModelEmail = updateProfileViewModel.getEmail();
                        }
                        updateRegistration(2, updateProfileViewModelEmail);


                        if (updateProfileViewModelEmail != null) {
                            // read updateProfileViewModel.email.get()
                            updateProfileViewModelEmailGet = updateProfileViewModelEmail.get();
                        }
                }
                // 0x58 is 0x10 (name changed), 0x8 and 0x40. The one value read here feeds both
                // name views.
                if ((dirtyFlags & 0x58L) != 0) {
                        if (updateProfileViewModel != null) {
                            // read updateProfileViewModel.name
                            updateProfileViewModelName = updateProfileViewModel.getName();
                        }
                        updateRegistration(4, updateProfileViewModelName);


                        if (updateProfileViewModelName != null) {
                            // read updateProfileViewModel.name.get()
                            updateProfileViewModelNameGet = updateProfileViewModelName.get();
                        }
                }
                // 0x68 is 0x20 (accountNumber changed), 0x8 and 0x40.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (updateProfileViewModel != null) {
                            // read updateProfileViewModel.accountNumber
                            updateProfileViewModelAccountNumber = updateProfileViewModel.getAccountNumber();
                        }
                        updateRegistration(5, updateProfileViewModelAccountNumber);


                        if (updateProfileViewModelAccountNumber != null) {
                            // read updateProfileViewModel.accountNumber.get()
                            updateProfileViewModelAccountNumberGet = updateProfileViewModelAccountNumber.get();
                        }
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountHolderName, updateProfileViewModelAccountHolderNameGet);
        }
        // Bit 0x40 is set only by invalidateAll. The watchers are therefore attached on the first
        // pass and again after each full invalidate, not on ordinary property changes. Each
        // watcher's only callback is the matching inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            // email3 gets its own listener even though it writes the same property as email, so
            // edits in either view reach the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, email3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.iban, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ibanandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, name2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, updateProfileViewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, updateProfileViewModelEmailGet);
            // Both email views show one property, so they always display the same text after a
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email3, updateProfileViewModelEmailGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iban, updateProfileViewModelIbanGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, updateProfileViewModelNameGet);
            // name and name2 likewise share the name property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, updateProfileViewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateProfileViewModel.iban
        flag 1 (0x2L): updateProfileViewModel.accountHolderName
        flag 2 (0x4L): updateProfileViewModel.email
        flag 3 (0x8L): updateProfileViewModel
        flag 4 (0x10L): updateProfileViewModel.name
        flag 5 (0x20L): updateProfileViewModel.accountNumber
        flag 6 (0x40L): null
    flag mapping end*/
}
