/*
 * Concrete binding for activity_financial_account: mapBindings collects the layout's views into
 * eighteen slots, the private constructor casts each slot and passes it to the parent in field
 * order, and a dirty-flag long guarded by synchronized(this) records whether a rebind is owed.
 * invalidateAll and a whole-object change of the module set bits, hasPendingBindings tests them,
 * and executeBindings clears them without writing to any view.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityFinancialAccountBindingImpl extends ActivityFinancialAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 17 come from view ids, in layout order rather than field order; slot 0 is the
        // root and slot 1 (viewCon) has no entry, so mapBindings finds it by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back1, 5);
        sViewsWithIds.put(R.id.textView93, 6);
        sViewsWithIds.put(R.id.cardView5, 7);
        sViewsWithIds.put(R.id.debit_text, 8);
        sViewsWithIds.put(R.id.textView137, 9);
        sViewsWithIds.put(R.id.textView42, 10);
        sViewsWithIds.put(R.id.total_amount, 11);
        sViewsWithIds.put(R.id.button18, 12);
        sViewsWithIds.put(R.id.gender_spinner2, 13);
        sViewsWithIds.put(R.id.imageView42, 14);
        sViewsWithIds.put(R.id.textView134, 15);
        sViewsWithIds.put(R.id.credit_text, 16);
        sViewsWithIds.put(R.id.recyclerView2, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFinancialAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, covering indices 0 through 17 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameter order; for example
        // credit_text sits in slot 16 yet is the fifth view argument, creditText. The 1 declares
        // one observed local field, id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Tags on the root and viewCon are cleared once captured; setRootTag then marks root so
        // the binding can be looked up from that view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCon.setTag(null);
        setRootTag(root);
        // The field initializer already set all 64 flag bits; this replaces them with 0x2 so one
        // rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 after construction, 0x3 after field 0 of the module changes, 0
                // after executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, pending or dirty, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted; other ids change nothing and return false so the
        // caller knows the value was not used.
        if (6 == variableId) {
            setFinancialAccountViewModel((com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinancialAccountViewModel(@Nullable com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule FinancialAccountViewModel) {
        // Stores the reference only; the dirty flags stay as they were.
        this.mFinancialAccountViewModel = FinancialAccountViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFinancialAccountViewModel((com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinancialAccountViewModel(com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule FinancialAccountViewModel, int fieldId) {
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
            // Clearing under the same lock as the setters of the bits keeps hasPendingBindings
            // false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financialAccountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
