/*
 * Binds the notifications screen's views to typed references and holds a NotificationsViewModel
 * reference, but writes nothing into the views. The constructor maps eight views, clears the
 * binding tags on the root and the container, and schedules a first pass. executeBindings only
 * clears the dirty mask, and setting the model stores it without registering a listener or
 * requesting a rebind.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from this id table. Slot 0 is the root and slot 1 is the container
        // found by its binding tag; the constructor clears both tags.
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.notificationsAppBarLayout, 3);
        sViewsWithIds.put(R.id.notificationsToolbar, 4);
        sViewsWithIds.put(R.id.notificationsBack, 5);
        sViewsWithIds.put(R.id.notification_title, 6);
        sViewsWithIds.put(R.id.notifications_recycler, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a count of one observable slot and the seven child views in the order the base
     * constructor declares them, with slot 1 as viewCon.
     */
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the full-pass bit; with no bound expressions, that pass just clears the
     * mask.
     */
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

    /**
     * Accepts only variable id 10, the notifications model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setNotificationsViewModel((com.norsaria.glamour.features.main.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and nothing else: no listener is registered on slot 0, no dirty bit is
     * set and no rebind is requested.
     */
    @Override
    public void setNotificationsViewModel(@Nullable com.norsaria.glamour.features.main.notifications.NotificationsViewModel NotificationsViewModel) {
        this.mNotificationsViewModel = NotificationsViewModel;
    }

    /**
     * Slot 0 maps to the model, whose handler sets bit 0x1 on a whole-object notice (fieldId 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationsViewModel((com.norsaria.glamour.features.main.notifications.NotificationsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationsViewModel(com.norsaria.glamour.features.main.notifications.NotificationsViewModel NotificationsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view is bound to an expression, so a pass only resets the mask, after which
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
