/*
 * Keeps a registration screen's name field, email field and agreement checkbox in two-way sync
 * with a RegisterViewModel. Observable changes in the view model set bits in mDirtyFlags through
 * onFieldChange and its three helpers. executeBindings later reads and clears those bits and
 * pushes only the affected values into the views. In the other direction, three inverse listeners
 * copy typed text or the checked state back into the view model. The first pass after
 * invalidateAll also attaches those listeners, and every access to the view model is skipped while
 * it is null.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norsaria.glamour.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Gives views that have no binding expression fixed slots 4 to 17 in the bindings array;
        // slots 0 to 3 hold the root ScrollView and the three bound views, which the constructor
        // reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 4);
        sViewsWithIds.put(R.id.imageView11, 5);
        sViewsWithIds.put(R.id.user_type_spinner, 6);
        sViewsWithIds.put(R.id.imageBack, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.profile_image, 10);
        sViewsWithIds.put(R.id.continue_group, 11);
        sViewsWithIds.put(R.id.register, 12);
        sViewsWithIds.put(R.id.register_progress_view, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.createNewAccount, 15);
        sViewsWithIds.put(R.id.imageView12, 16);
        sViewsWithIds.put(R.id.imageView5, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email text changes in the view and copies it into viewModel.email, so user
        // input reaches the view model without an explicit submit step.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.set((java.lang.String) callbackArg_0)
            //is viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // current text of the email field
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            com.norsaria.glamour.features.account.register.RegisterViewModel viewModel = mRegisterViewModel;

            // If either the view model or its email field is null, the typed text is dropped
            // rather than stored.
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for the name field: it reads the current name text and sets
     * viewModel.name only when both the view model and that field are non-null.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.set((java.lang.String) callbackArg_0)
            //is viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // current text of the name field
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // viewModel
            com.norsaria.glamour.features.account.register.RegisterViewModel viewModel = mRegisterViewModel;

            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {




                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the checkbox state into the view model through setAgree; unlike the text listeners it
     * needs only the view model itself to be non-null.
     */
    private InverseBindingListener textView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setAgree(viewModelAgree)
            //is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setAgree(viewModelAgree)
            boolean viewModelAgree = false;
            // viewModel
            com.norsaria.glamour.features.account.register.RegisterViewModel viewModel = mRegisterViewModel;
            // callback_0_checkStatus
            boolean callbackArg0 = textView8.isChecked();



            viewModelAgree = callbackArg0;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAgree(viewModelAgree);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 18 slots, the root plus 17 child views, filling the fixed ones from
     * sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for name, 1 for
        // the view model, 2 for email.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Spinner) bindings[6]
            );
        // Clears the tags on the root and bound views so they carry no leftover value after
        // mapping.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, yet that bit is part of every mask in executeBindings. For
                // example, 0x10 & 0x13 is nonzero, so name is re-read, and the same holds for 0x16
                // (email) and 0x1a (agree), giving a full refresh plus listener wiring.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (15 == variableId) {
            setRegisterViewModel((com.norsaria.glamour.features.account.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable com.norsaria.glamour.features.account.register.RegisterViewModel RegisterViewModel) {
        // Registers the view model in slot 1 so its property changes reach onFieldChange; passing
        // null stops observing the previous one.
        updateRegistration(1, RegisterViewModel);
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x2 is part of the 0x13, 0x16 and 0x1a masks, so a new view model re-reads name,
            // email and agree, but it does not re-attach listeners, which need 0x10.
            mDirtyFlags |= 0x2L;
        }
        // The 15 matches the id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under; a true result means a dirty bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModel((com.norsaria.glamour.features.account.register.RegisterViewModel) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelName(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelName, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one handled, marking the name bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegisterViewModel(com.norsaria.glamour.features.account.register.RegisterViewModel RegisterViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 dirties the whole view model, which in effect refreshes all three values.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 3 sets only the agree bit, so only the checkbox is refreshed (0x8 matches
            // mask 0x1a alone).
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegisterViewModelEmail(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelEmail, int fieldId) {
        switch (fieldId) {
            // Marks the email bit; 0x4 matches only the 0x16 mask, so just the email text is
            // rewritten.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while this pass runs
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerViewModelNameGet = null;
        com.norsaria.glamour.features.account.register.RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.String registerViewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelEmail = null;
        boolean registerViewModelAgree = false;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelName = null;

        // 0x1f covers all five bits; if none is set, no value is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = (registerViewModel) != (null);

            if ((dirtyFlags & 0x13L) != 0) {

                    if (registerViewModelJavaLangObjectNull) {
                        // read registerViewModel.getName()
                        registerViewModelName = registerViewModel.getName();
                    }
                    // Re-registers slot 0 on whatever name field is current, so swapping the view
                    // model moves observation to the new field; a null here leaves nothing
                    // observed.
                    updateRegistration(0, registerViewModelName);

                    if (registerViewModelName != null) {
                        // read registerViewModel.getName().get()
                        registerViewModelNameGet = registerViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (registerViewModelJavaLangObjectNull) {
                        // read registerViewModel.getEmail()
                        registerViewModelEmail = registerViewModel.getEmail();
                    }
                    // Same re-registration for the email field in slot 2.
                    updateRegistration(2, registerViewModelEmail);

                    if (registerViewModelEmail != null) {
                        // read registerViewModel.getEmail().get()
                        registerViewModelEmailGet = registerViewModelEmail.get();
                    }
            }
            // agree is a plain getter, not an ObservableField, so nothing is registered for it;
            // its changes come through the view model's own notifications.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (registerViewModelJavaLangObjectNull) {
                        // read registerViewModel.getAgree()
                        registerViewModelAgree = registerViewModel.getAgree();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, registerViewModelEmailGet);
        }
        // Runs on a full invalidation, attaching the three inverse listeners so edits flow back to
        // the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.textView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, textView8androidCheckedAttrChanged);
        }
        // Name text is written when the name, view-model or invalidate bit is set.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, registerViewModelNameGet);
        }
        // Checkbox state is written when the agree, view-model or invalidate bit is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.textView8, registerViewModelAgree);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): registerViewModel.name
        flag 1 (0x2L): registerViewModel
        flag 2 (0x4L): registerViewModel.email
        flag 3 (0x8L): registerViewModel.agree
        flag 4 (0x10L): null
    flag mapping end*/
}
