/*
 * Ties the previous-orders layout's views to a PreviousOrdersModel. The public constructor maps
 * the tree into eight slots, and the private one passes them to the parent's fields. A long of
 * dirty bits, touched only under this object's lock, tracks pending work. setVariable and the
 * setter store the model, onFieldChange marks bit 0x1, and executeBindings resets the bits without
 * writing to any view.
 */
package com.norsaria.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityPreviousOrdersBindingImpl extends ActivityPreviousOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the tagged container, so these ids start at 2.
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.textView93, 6);
        sViewsWithIds.put(R.id.recyclerView2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreviousOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 through 7, the highest being recyclerView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPreviousOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count. Each cast reads a fixed slot, so the indexes
        // here must keep matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tags mapBindings relied on, once the root and container are held.
        this.mboundView0.setTag(null);
        this.viewCon.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 after the all-ones initializer, so hasPendingBindings is true
        // until the first executeBindings.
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
        // Only id 13 is accepted; any other id returns false and changes nothing.
        if (13 == variableId) {
            setPreviousOrdersViewModel((com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviousOrdersViewModel(@Nullable com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel PreviousOrdersViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mPreviousOrdersViewModel = PreviousOrdersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreviousOrdersViewModel((com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviousOrdersViewModel(com.norsaria.glamour.features.main.previousOrders.PreviousOrdersModel PreviousOrdersViewModel, int fieldId) {
        // For fieldId 0 the flags gain 0x1, e.g. 0x2 becomes 0x3. Other fieldIds return false and
        // leave the flags alone.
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
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until a bit is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previousOrdersViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
