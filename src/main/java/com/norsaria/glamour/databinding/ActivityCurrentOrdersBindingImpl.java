/*
 * Concrete binding for activity_current_orders: it collects the layout's views into an eight-slot
 * array, passes them to the abstract parent, and tracks pending rebinds in a dirty-flag bitmask
 * guarded by synchronized(this). invalidateAll and onFieldChange set bits, hasPendingBindings
 * tests them, and executeBindings clears them without touching any view.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityCurrentOrdersBindingImpl extends ActivityCurrentOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and slot 1
        // (viewCon) has no entry, so mapBindings locates it by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.textView93, 6);
        sViewsWithIds.put(R.id.recyclerView2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCurrentOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one slot for each index 0 through 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCurrentOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, id 0, which is the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Tags are cleared once the views are captured; setRootTag then marks root so this binding
        // can be looked up from the view.
        this.viewCon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; this replaces them with 0x2 so the
        // first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a fresh binding holds 0x2; if the model then reports field 0 the value
                // becomes 0x3, and executeBindings brings it back to 0.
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
        // 4 is the only variable id accepted; any other id leaves state untouched and returns
        // false, telling the caller the variable was not used.
        if (4 == variableId) {
            setCurrentOrdersViewModel((com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentOrdersViewModel(@Nullable com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel CurrentOrdersViewModel) {
        // Stores the reference only; dirty flags are left as they are.
        this.mCurrentOrdersViewModel = CurrentOrdersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentOrdersViewModel((com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentOrdersViewModel(com.norsaria.glamour.features.main.currentOrders.CurrentOrdersModel CurrentOrdersViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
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
            // Clearing under the same lock the writers use makes hasPendingBindings report false
            // until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentOrdersViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
