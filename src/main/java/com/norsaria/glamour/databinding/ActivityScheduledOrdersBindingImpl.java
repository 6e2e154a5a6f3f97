/*
 * Binds the scheduled-orders activity layout to a ScheduledOrdersModel. A static table maps view
 * ids to slots in a 22-entry array, mapBindings fills that array from the root view, and the
 * constructor passes the slots to the superclass as typed views. A dirty-flag long, guarded by
 * synchronized(this), records what needs rebinding: invalidateAll and
 * onChangeScheduledOrdersViewModel set bits, hasPendingBindings reads them and executeBindings
 * clears them. The view model reaches the binding through setVariable or its setter, and neither
 * of them touches the flags.
 */
package com.norsaria.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;

public class ActivityScheduledOrdersBindingImpl extends ActivityScheduledOrdersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back1, 5);
        sViewsWithIds.put(R.id.textView93, 6);
        sViewsWithIds.put(R.id.recyclerView2, 7);
        sViewsWithIds.put(R.id.cancel_order, 8);
        sViewsWithIds.put(R.id.second2, 9);
        sViewsWithIds.put(R.id.textView97, 10);
        sViewsWithIds.put(R.id.textView98, 11);
        sViewsWithIds.put(R.id.imageView69, 12);
        sViewsWithIds.put(R.id.textView100, 13);
        sViewsWithIds.put(R.id.recyclerCancel, 14);
        sViewsWithIds.put(R.id.textCancel1, 15);
        sViewsWithIds.put(R.id.textCancel2, 16);
        sViewsWithIds.put(R.id.textCancel3, 17);
        sViewsWithIds.put(R.id.textCancel4, 18);
        sViewsWithIds.put(R.id.textCancel5, 19);
        sViewsWithIds.put(R.id.sendSuspend, 20);
        sViewsWithIds.put(R.id.cancelSuspend, 21);
    }

    public ActivityScheduledOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one past the highest slot (21) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityScheduledOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and it matches the single case,
        // localFieldId 0, handled in onFieldChange. Each cast must match the view type at that
        // slot in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mainContainer.setTag(null);
        this.viewCon.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every view field and the root tag
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit 0x1 is dropped and only bit 0x2
                // remains. That is still nonzero, so hasPendingBindings returns true.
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
        // 17 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not applied.
        if (17 == variableId) {
            setScheduledOrdersViewModel((com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduledOrdersViewModel(@Nullable com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel ScheduledOrdersViewModel) {
        // Only stores the reference, with no dirty bit set and no rebind requested.
        this.mScheduledOrdersViewModel = ScheduledOrdersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScheduledOrdersViewModel((com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduledOrdersViewModel(com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersModel ScheduledOrdersViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports the change. A change to
        // any single property id returns false.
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
            // Resetting the flags to zero is all this does, so no view is updated from the view
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduledOrdersViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
