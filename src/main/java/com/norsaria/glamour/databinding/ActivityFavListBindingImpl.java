/*
 * Concrete binding for activity_fav_list: mapBindings gathers the views into eight slots, the
 * constructor routes each slot to the matching parent field, and a long of dirty bits under
 * synchronized(this) records whether a rebind is owed. invalidateAll and a whole-object change of
 * the view model set bits, hasPendingBindings reads them, and executeBindings resets them to zero
 * without updating any view.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityFavListBindingImpl extends ActivityFavListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 come from view ids; slot 0 is the root and slot 1 (favView) is absent, so
        // it is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.favListAppBarLayout, 3);
        sViewsWithIds.put(R.id.favListToolbar, 4);
        sViewsWithIds.put(R.id.favListBack, 5);
        sViewsWithIds.put(R.id.favList_title, 6);
        sViewsWithIds.put(R.id.favList_recycler, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFavListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an array of 8 so indices 0 through 7 used in the private constructor exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFavListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Tags are removed from the captured views, then setRootTag marks root so the binding can
        // be retrieved from it.
        this.favView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x2, leaving one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 after construction, 0x3 if field 0 of the view model changes, 0
                // once executeBindings runs.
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
        // Only variable id 5 is handled; other ids change nothing and return false.
        if (5 == variableId) {
            setFavListViewModel((com.norsaria.glamour.features.main.favList.FavListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavListViewModel(@Nullable com.norsaria.glamour.features.main.favList.FavListViewModel FavListViewModel) {
        // Keeps the reference without touching the dirty flags.
        this.mFavListViewModel = FavListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavListViewModel((com.norsaria.glamour.features.main.favList.FavListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavListViewModel(com.norsaria.glamour.features.main.favList.FavListViewModel FavListViewModel, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other ids return false.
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
            // Resetting under the shared lock keeps hasPendingBindings false until another
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
