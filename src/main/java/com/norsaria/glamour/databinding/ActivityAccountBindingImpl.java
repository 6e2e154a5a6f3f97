/*
 * Keeps the account screen's phone field in step with the request held by an AccountViewModel, in
 * both directions. The constructor locates every view, clears their tags and marks a full pass.
 * setAccountViewModel and observer callbacks then set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the object lock, copies request.phone into the
 * field and, on a full pass, attaches the text listener. That listener writes each user edit back
 * into request.phone.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array given to the constructor. Slots 0 and 1 are
        // missing because they hold the root ScrollView and the bound phone field, which
        // mapBindings fills without this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView47, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.cardView14, 4);
        sViewsWithIds.put(R.id.country_code, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.login_view, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.enter_phone_progress_view, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.imageBack, 11);
        sViewsWithIds.put(R.id.imageLanguage, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.imageView3, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone text changes. It reads the text as a String and stores it in
        // mAccountViewModel.request.phone. The view model reference is copied into a local first,
        // and nothing is written when the view model or its request is null, so edits made before
        // a view model exists reach no request.
        @Override
        public void onChange() {
            // Inverse of mAccountViewModel.request.phone
            //         is mAccountViewModel.request.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // mAccountViewModel != null
            boolean mAccountViewModelJavaLangObjectNull = false;
            // mAccountViewModel.request != null
            boolean mAccountViewModelRequestJavaLangObjectNull = false;
            // mAccountViewModel
            com.norsaria.glamour.features.account.AccountViewModel mAccountViewModel = ActivityAccountBindingImpl.this.mAccountViewModel;
            // mAccountViewModel.request
            com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest mAccountViewModelRequest = null;



            mAccountViewModelJavaLangObjectNull = (mAccountViewModel) != (null);
            if (mAccountViewModelJavaLangObjectNull) {


                mAccountViewModelRequest = mAccountViewModel.getRequest();

                mAccountViewModelRequestJavaLangObjectNull = (mAccountViewModelRequest) != (null);
                if (mAccountViewModelRequestJavaLangObjectNull) {




                    mAccountViewModelRequest.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots: the root, the phone field and the 13 id-mapped views. It hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used by updateRegistration for the
        // view model. The array indexes follow sViewsWithIds, so for example cardView14 comes from
        // slot 4, textView47 from slot 2 and phone from slot 1.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags used while locating bound views; setRootTag then attaches this binding
        // to root, where bind() can find it later.
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the text listener is installed even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. The full-pass bit 0x2 also matches the 0x3 mask
                // in executeBindings, so the text is refreshed whether or not bit 0x1 was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.accountViewModel is accepted. Any other id returns false, so a caller setting
        // variables by id can tell the layout does not use it.
        if (BR.accountViewModel == variableId) {
            setAccountViewModel((com.norsaria.glamour.features.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable com.norsaria.glamour.features.account.AccountViewModel AccountViewModel) {
        // Registers the new view model in observable slot 0, in place of the previous one. When
        // the object can be observed, its change callbacks then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, AccountViewModel);
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass reloads the phone text but does not reinstall
            // the text listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accountViewModel);
        // requestRebind defers the work, so bits from several calls build up until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, which means no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModel((com.norsaria.glamour.features.account.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModel(com.norsaria.glamour.features.account.AccountViewModel AccountViewModel, int fieldId) {
        // Only a notice that all properties changed (BR._all) marks the binding dirty. Notices for
        // a single property id return false, since no single property is mapped here.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the bits and clears them inside the lock. Changes that arrive during
            // the pass then set fresh bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.String accountViewModelRequestPhone = null;
        com.norsaria.glamour.features.account.AccountViewModel accountViewModel = mAccountViewModel;
        com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest accountViewModelRequest = null;

        // Either bit 0x1 (view model set or fully changed) or bit 0x2 (full pass) refreshes the
        // text. Example: after the constructor's invalidateAll and a later setAccountViewModel,
        // dirtyFlags is 0x3 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            if (accountViewModel != null) {
                // read accountViewModel.request
                accountViewModelRequest = accountViewModel.getRequest();
            }


            // A missing view model or request leaves the value null, and null is still passed to
            // setText rather than skipped.
            if (accountViewModelRequest != null) {
                // read accountViewModel.request.phone
                accountViewModelRequestPhone = accountViewModelRequest.getPhone();
            }


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, accountViewModelRequestPhone);
        }
        // Only a full pass installs the listener. A later setAccountViewModel (dirtyFlags 0x1)
        // refreshes the text but keeps the existing listener.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
