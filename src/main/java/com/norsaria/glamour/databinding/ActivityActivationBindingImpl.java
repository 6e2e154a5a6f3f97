/*
 * Shows the phone number held by an ActivationViewModel in textView50. This is the only bound
 * value; it flows one way, and no listener writes back. Setting the view model, or a change notice
 * for all its properties, sets bit 0x1; the constructor's invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the object lock before copying getPhone() into
 * the text view.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;

public class ActivityActivationBindingImpl extends ActivityActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 19 of the constructor's bindings array. Slot 0 is the root
        // ScrollView and slot 1 is textView50, the bound view, which mapBindings fills without
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.textView48, 3);
        sViewsWithIds.put(R.id.textView49, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.code1, 6);
        sViewsWithIds.put(R.id.code2, 7);
        sViewsWithIds.put(R.id.code3, 8);
        sViewsWithIds.put(R.id.code4, 9);
        sViewsWithIds.put(R.id.buttons_view, 10);
        sViewsWithIds.put(R.id.login_or_register, 11);
        sViewsWithIds.put(R.id.verify_code_progress_view, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.resend_code, 14);
        sViewsWithIds.put(R.id.timer_text, 15);
        sViewsWithIds.put(R.id.createNewAccount, 16);
        sViewsWithIds.put(R.id.imageView4, 17);
        sViewsWithIds.put(R.id.imageView3, 18);
        sViewsWithIds.put(R.id.imageBack, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 20 slots: the root, the bound textView50 and the 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used for the view model. Array indexes follow
        // sViewsWithIds, so for example buttonsView comes from slot 10, code1 from slot 6 and
        // textView50 from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find the root and the bound text view; setRootTag then attaches
        // this binding to root so bind() can find it later.
        this.textView50.setTag(null);
        setRootTag(root);
        // Schedules a first pass with bit 0x2, so textView50 is set even before any view model
        // exists; with no view model it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x2 alone still matches the 0x3 mask in
                // executeBindings, so the text refresh runs either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activationViewModel is accepted; other ids return false so a caller setting
        // variables by id knows the layout does not use them.
        if (BR.activationViewModel == variableId) {
            setActivationViewModel((com.norsaria.glamour.features.account.activation.ActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivationViewModel(@Nullable com.norsaria.glamour.features.account.activation.ActivationViewModel ActivationViewModel) {
        // Puts the view model in observable slot 0 in place of any earlier one. When it can be
        // observed, its change callbacks arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ActivationViewModel);
        this.mActivationViewModel = ActivationViewModel;
        synchronized(this) {
            // Bit 0x1 marks that the phone text must be read again; there is no one-time work
            // here, unlike the account binding's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activationViewModel);
        // The rebind is deferred, so bits from several setter calls build up until one
        // executeBindings pass handles them.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivationViewModel((com.norsaria.glamour.features.account.activation.ActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivationViewModel(com.norsaria.glamour.features.account.activation.ActivationViewModel ActivationViewModel, int fieldId) {
        // Only a notice that all properties changed marks the binding dirty. A notice for a single
        // property id, even a phone property, returns false, so such a change is not shown until
        // something else triggers a pass.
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
            // Copies and clears the bits inside the lock; bits set during the pass survive and
            // cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.norsaria.glamour.features.account.activation.ActivationViewModel activationViewModel = mActivationViewModel;
        java.lang.String activationViewModelPhone = null;

        // Runs on either bit. Example: after construction (0x2) and a later setActivationViewModel
        // (0x1), dirtyFlags is 0x3 and the text is read once.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activationViewModel != null) {
                // read activationViewModel.phone
                activationViewModelPhone = activationViewModel.getPhone();
            }


            // A null view model leaves the value null, and it is still passed to setText rather
            // than skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView50, activationViewModelPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
