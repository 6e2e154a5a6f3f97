/*
 * Ties the payment-methods layout's views to a PaymentMethodsViewModel. The public constructor
 * maps the view tree into nine slots, and the private one passes them to the parent's typed
 * fields. A dirty-bit long records pending work and is guarded by this object's lock. setVariable
 * and the setter store the model, onFieldChange sets bit 0x1, and executeBindings clears every bit
 * without writing to any view.
 */
package com.norsaria.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityPaymentMethodsBindingImpl extends ActivityPaymentMethodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 the tagged container.
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.paymentMethodsAppBarLayout, 3);
        sViewsWithIds.put(R.id.paymentMethodsToolbar, 4);
        sViewsWithIds.put(R.id.paymentMethodsBack, 5);
        sViewsWithIds.put(R.id.paymentMethods_title, 6);
        sViewsWithIds.put(R.id.paymentMethods_recycler, 7);
        sViewsWithIds.put(R.id.add_credit_card_button, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, reach the add-card button's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count. The argument order follows the parent
        // constructor, not slot order: slot 8 comes first as the Button and slot 1 comes last as
        // the container.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and container after they are captured.
        this.mboundView0.setTag(null);
        this.viewCon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so a binding pass is pending right
        // after construction.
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
        // Id 12 is the only variable this binding takes. Others return false, and a model of the
        // wrong type throws ClassCastException at the cast.
        if (12 == variableId) {
            setPaymentMethodsViewModel((com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethodsViewModel(@Nullable com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel PaymentMethodsViewModel) {
        // Only stores the model. No dirty bit changes and no rebind is requested.
        this.mPaymentMethodsViewModel = PaymentMethodsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodsViewModel((com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodsViewModel(com.norsaria.glamour.features.main.payment.PaymentMethodsViewModel PaymentMethodsViewModel, int fieldId) {
        // A fieldId of 0 sets bit 0x1, turning 0x2 into 0x3 or 0 into 0x1. Any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags makes hasPendingBindings return false until invalidateAll or
        // onFieldChange sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
