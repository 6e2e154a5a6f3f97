/*
 * Keeps five text inputs of a salon registration screen in step, both ways, with five string
 * observable fields of a RegisterSalonViewModel. Setting the view model, or a change in any of
 * those fields, sets a bit in mDirtyFlags under a lock on this and asks for a rebind.
 * executeBindings then takes and clears the mask, re-reads only the dirty fields, re-registers
 * observers on them, and writes their values into the matching EditTexts. In the other direction,
 * five text-change listeners are installed on the first full bind. They copy each edit back into
 * the field of whichever view model is current at that moment.
 */
package com.norsaria.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norsaria.glamour.BR;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.account.register.RegisterSalonViewModel;

public class ActivityRegisterSalonBindingImpl extends ActivityRegisterSalonBinding {

    /**
     * Always null because this layout has no included layouts. It is passed to mapBindings as the
     * include description.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. Slots 0 to 5 (the root and the five bound inputs) are found by their
     * layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the user edits accountHolderName. It reads the current text as a String and stores
     * it into the view model's accountHolderName field. If no view model is set, or that field is
     * null, the edit is dropped and nothing is stored. Storing fires the field's change callback,
     * which sets bit 0x10 and schedules a rebind that writes the value back into this same view.
     */
    private InverseBindingListener accountHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerSalonViewModel.accountHolderName.get()
            String accountHolderNameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(accountHolderName);
            // registerSalonViewModel
            RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
            // registerSalonViewModel != null
            boolean registerSalonViewModelJavaLangObjectNull = false;
            // registerSalonViewModel.accountHolderName
            ObservableField<String> registerSalonViewModelAccountHolderName = null;
            // registerSalonViewModel.accountHolderName != null
            boolean registerSalonViewModelAccountHolderNameJavaLangObjectNull = false;

            registerSalonViewModelJavaLangObjectNull = (registerSalonViewModel) != (null);
            if (registerSalonViewModelJavaLangObjectNull) {

                registerSalonViewModelAccountHolderName = registerSalonViewModel.getAccountHolderName();

                registerSalonViewModelAccountHolderNameJavaLangObjectNull = (registerSalonViewModelAccountHolderName) != (null);
                if (registerSalonViewModelAccountHolderNameJavaLangObjectNull) {

                    registerSalonViewModelAccountHolderName.set(((String) (accountHolderNameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Same copy-back as the account holder listener, but from the accountNumber input into the
     * accountNumber field. Its echo through the rebind comes via bit 0x8.
     */
    private InverseBindingListener accountNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerSalonViewModel.accountNumber.get()
            String accountNumberandroidTextAttrChanged = TextViewBindingAdapter.getTextString(accountNumber);
            // registerSalonViewModel
            RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
            // registerSalonViewModel != null
            boolean registerSalonViewModelJavaLangObjectNull = false;
            // registerSalonViewModel.accountNumber
            ObservableField<String> registerSalonViewModelAccountNumber = null;
            // registerSalonViewModel.accountNumber != null
            boolean registerSalonViewModelAccountNumberJavaLangObjectNull = false;

            registerSalonViewModelJavaLangObjectNull = (registerSalonViewModel) != (null);
            if (registerSalonViewModelJavaLangObjectNull) {

                registerSalonViewModelAccountNumber = registerSalonViewModel.getAccountNumber();

                registerSalonViewModelAccountNumberJavaLangObjectNull = (registerSalonViewModelAccountNumber) != (null);
                if (registerSalonViewModelAccountNumberJavaLangObjectNull) {

                    registerSalonViewModelAccountNumber.set(((String) (accountNumberandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies edits of email3 into the view model's email field. A missing view model or a null
     * field drops the edit, and a successful set leads back here through bit 0x1.
     */
    private InverseBindingListener email3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerSalonViewModel.email.get()
            String email3androidTextAttrChanged = TextViewBindingAdapter.getTextString(email3);
            // registerSalonViewModel
            RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
            // registerSalonViewModel != null
            boolean registerSalonViewModelJavaLangObjectNull = false;
            // registerSalonViewModel.email
            ObservableField<String> registerSalonViewModelEmail = null;
            // registerSalonViewModel.email != null
            boolean registerSalonViewModelEmailJavaLangObjectNull = false;

            registerSalonViewModelJavaLangObjectNull = (registerSalonViewModel) != (null);
            if (registerSalonViewModelJavaLangObjectNull) {

                registerSalonViewModelEmail = registerSalonViewModel.getEmail();

                registerSalonViewModelEmailJavaLangObjectNull = (registerSalonViewModelEmail) != (null);
                if (registerSalonViewModelEmailJavaLangObjectNull) {

                    registerSalonViewModelEmail.set(((String) (email3androidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies edits of the iban input into the iban field. Its change notification lands on
     * observer slot 2 and bit 0x4.
     */
    private InverseBindingListener ibanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerSalonViewModel.iban.get()
            String ibanandroidTextAttrChanged = TextViewBindingAdapter.getTextString(iban);
            // registerSalonViewModel
            RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
            // registerSalonViewModel != null
            boolean registerSalonViewModelJavaLangObjectNull = false;
            // registerSalonViewModel.iban
            ObservableField<String> registerSalonViewModelIban = null;
            // registerSalonViewModel.iban != null
            boolean registerSalonViewModelIbanJavaLangObjectNull = false;

            registerSalonViewModelJavaLangObjectNull = (registerSalonViewModel) != (null);
            if (registerSalonViewModelJavaLangObjectNull) {

                registerSalonViewModelIban = registerSalonViewModel.getIban();

                registerSalonViewModelIbanJavaLangObjectNull = (registerSalonViewModelIban) != (null);
                if (registerSalonViewModelIbanJavaLangObjectNull) {

                    registerSalonViewModelIban.set(((String) (ibanandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies edits of name2 into the name field. This pairs with observer slot 5 and bit 0x20, so
     * the value is then rewritten to name2 on the next pass.
     */
    private InverseBindingListener name2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerSalonViewModel.name.get()
            String name2androidTextAttrChanged = TextViewBindingAdapter.getTextString(name2);
            // registerSalonViewModel
            RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
            // registerSalonViewModel != null
            boolean registerSalonViewModelJavaLangObjectNull = false;
            // registerSalonViewModel.name
            ObservableField<String> registerSalonViewModelName = null;
            // registerSalonViewModel.name != null
            boolean registerSalonViewModelNameJavaLangObjectNull = false;

            registerSalonViewModelJavaLangObjectNull = (registerSalonViewModel) != (null);
            if (registerSalonViewModelJavaLangObjectNull) {

                registerSalonViewModelName = registerSalonViewModel.getName();

                registerSalonViewModelNameJavaLangObjectNull = (registerSalonViewModelName) != (null);
                if (registerSalonViewModelNameJavaLangObjectNull) {

                    registerSalonViewModelName.set(((String) (name2androidTextAttrChanged)));
                }
            }
        }
    };
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 6 through 48 are consecutive. With the six tagged slots 0 to 5, that gives 49
        // entries, the size passed to mapBindings in the public constructor; adding a view here
        // means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView23, 6);
        sViewsWithIds.put(R.id.imageView24, 7);
        sViewsWithIds.put(R.id.imageBack2, 8);
        sViewsWithIds.put(R.id.helper, 9);
        sViewsWithIds.put(R.id.banks_spinner3, 10);
        sViewsWithIds.put(R.id.banks_icon, 11);
        sViewsWithIds.put(R.id.banks_progress_view, 12);
        sViewsWithIds.put(R.id.banks_progressBar, 13);
        sViewsWithIds.put(R.id.email2, 14);
        sViewsWithIds.put(R.id.imageView7, 15);
        sViewsWithIds.put(R.id.gender_spinner, 16);
        sViewsWithIds.put(R.id.gender_icon, 17);
        sViewsWithIds.put(R.id.nationality_spinner, 18);
        sViewsWithIds.put(R.id.nationality_progress_view, 19);
        sViewsWithIds.put(R.id.nationality_progressBar, 20);
        sViewsWithIds.put(R.id.nationality_icon, 21);
        sViewsWithIds.put(R.id.profile_image2, 22);
        sViewsWithIds.put(R.id.categories_images, 23);
        sViewsWithIds.put(R.id.textView4, 24);
        sViewsWithIds.put(R.id.linearLayout, 25);
        sViewsWithIds.put(R.id.id_view, 26);
        sViewsWithIds.put(R.id.choose_id_view, 27);
        sViewsWithIds.put(R.id.textView5, 28);
        sViewsWithIds.put(R.id.imageView6, 29);
        sViewsWithIds.put(R.id.id_image, 30);
        sViewsWithIds.put(R.id.certificate_view, 31);
        sViewsWithIds.put(R.id.choose_certificate_view, 32);
        sViewsWithIds.put(R.id.textView6, 33);
        sViewsWithIds.put(R.id.imageView15, 34);
        sViewsWithIds.put(R.id.certificate_image, 35);
        sViewsWithIds.put(R.id.textView9, 36);
        sViewsWithIds.put(R.id.left_arrow, 37);
        sViewsWithIds.put(R.id.right_arrow, 38);
        sViewsWithIds.put(R.id.textView7, 39);
        sViewsWithIds.put(R.id.recyclerView, 40);
        sViewsWithIds.put(R.id.selected_services_text_view, 41);
        sViewsWithIds.put(R.id.cartRecyclerView, 42);
        sViewsWithIds.put(R.id.imageView26, 43);
        sViewsWithIds.put(R.id.categories_view, 44);
        sViewsWithIds.put(R.id.categories_recycler_view, 45);
        sViewsWithIds.put(R.id.login2, 46);
        sViewsWithIds.put(R.id.register_progress_view, 47);
        sViewsWithIds.put(R.id.progressBar, 48);
    }

    /**
     * mapBindings walks the root hierarchy once and fills a 49-slot array. It finds bound views by
     * tag and the remaining id views through sViewsWithIds.
     */
    public ActivityRegisterSalonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterSalonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the found views to the base class in its parameter order, so each cast must match
        // the slot's real view type. The 6 matches the six observer slots, 0 to 5, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Button) bindings[46]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.Spinner) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]);
        // The tags that let mapBindings locate the bound views have done their job once the views
        // are found, so they are reset to null.
        this.accountHolderName.setTag(null);
        this.accountNumber.setTag(null);
        this.email3.setTag(null);
        this.iban.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name2.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass, which sets the texts and installs the five text
        // listeners.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding by setting bit 0x40 alone. Plain assignment is enough,
     * because 0x40 is part of every mask that executeBindings tests, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains set. That is from a change or invalidateAll until
     * executeBindings clears the mask. With no included bindings, there is nothing else to check.
     */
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
     * Accepts only variable id 14, the id this class also passes to notifyPropertyChanged for the
     * view model. Any other id returns false and changes nothing. An object of the wrong type for
     * id 14 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setRegisterSalonViewModel((com.norsaria.glamour.features.account.register.RegisterSalonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed. The next pass then unregisters all five field observers and sets
     * every input's text to null.
     */
    @Override
    public void setRegisterSalonViewModel(@Nullable com.norsaria.glamour.features.account.register.RegisterSalonViewModel RegisterSalonViewModel) {
        // Observes the view model itself on slot 1, so its whole-object change notifications reach
        // onChangeRegisterSalonViewModel. Passing a different object moves the observer to it.
        updateRegistration(1, RegisterSalonViewModel);
        this.mRegisterSalonViewModel = RegisterSalonViewModel;
        synchronized(this) {
            // Bit 0x2 appears in all five field masks (0x43, 0x46, 0x4a, 0x52, 0x62). A new view
            // model therefore makes every field be re-read and rewritten.
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the slot it was registered under, matching the slot numbers
     * given to updateRegistration. It returns whether a dirty bit was set; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterSalonViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterSalonViewModel((com.norsaria.glamour.features.account.register.RegisterSalonViewModel) object, fieldId);
            case 2 :
                return onChangeRegisterSalonViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterSalonViewModelAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRegisterSalonViewModelAccountHolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRegisterSalonViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id ObservableField.set reports for a whole-value change. Any
     * other property id is ignored and returns false.
     */
    private boolean onChangeRegisterSalonViewModelEmail(androidx.databinding.ObservableField<java.lang.String> RegisterSalonViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model counts. A notification naming one
     * specific property of it returns false and sets no bit.
     */
    private boolean onChangeRegisterSalonViewModel(com.norsaria.glamour.features.account.register.RegisterSalonViewModel RegisterSalonViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later selects the iban read block and its setText. Other ids leave the mask
     * unchanged.
     */
    private boolean onChangeRegisterSalonViewModelIban(androidx.databinding.ObservableField<java.lang.String> RegisterSalonViewModelIban, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the accountNumber blocks, both selected by mask 0x4a.
     */
    private boolean onChangeRegisterSalonViewModelAccountNumber(androidx.databinding.ObservableField<java.lang.String> RegisterSalonViewModelAccountNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the accountHolderName blocks, both selected by mask 0x52.
     */
    private boolean onChangeRegisterSalonViewModelAccountHolderName(androidx.databinding.ObservableField<java.lang.String> RegisterSalonViewModelAccountHolderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the name blocks, both selected by mask 0x62.
     */
    private boolean onChangeRegisterSalonViewModelName(androidx.databinding.ObservableField<java.lang.String> RegisterSalonViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock. A change arriving while this pass runs
        // sets fresh bits and is handled by a later pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass uses the same
        // object even if the setter runs meanwhile.
        com.norsaria.glamour.features.account.register.RegisterSalonViewModel registerSalonViewModel = mRegisterSalonViewModel;
        // 0x7f covers bits 0 to 6. With a zero mask, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read registerSalonViewModel.email.get()
                String registerSalonViewModelEmailGet = null;
                // read registerSalonViewModel.iban.get()
                String registerSalonViewModelIbanGet = null;
                // read registerSalonViewModel.accountNumber.get()
                String registerSalonViewModelAccountNumberGet = null;
                // read registerSalonViewModel.accountHolderName.get()
                String registerSalonViewModelAccountHolderNameGet = null;
                // read registerSalonViewModel.name.get()
                String registerSalonViewModelNameGet = null;
                // read registerSalonViewModel.accountHolderName
                androidx.databinding.ObservableField<java.lang.String> registerSalonViewModelAccountHolderName = null;
                // read registerSalonViewModel.name
                androidx.databinding.ObservableField<java.lang.String> registerSalonViewModelName = null;
                // read registerSalonViewModel.email
                androidx.databinding.ObservableField<java.lang.String> registerSalonViewModelEmail = null;
                // read registerSalonViewModel.iban
                androidx.databinding.ObservableField<java.lang.String> registerSalonViewModelIban = null;
                // read registerSalonViewModel.accountNumber
                androidx.databinding.ObservableField<java.lang.String> registerSalonViewModelAccountNumber = null;

            // Mask 0x43 is email (0x1), the view model (0x2) or full bind (0x40). For example, an
            // email change leaves the mask at 0x1: 0x1 & 0x43 is nonzero, so this block runs,
            // while 0x1 & 0x46 is zero, so the iban block is skipped.
            if ((dirtyFlags & 0x43L) != 0) {


                    if (registerSalonViewModel != null) {
                        // read registerSalonViewModel.email
                        registerSalonViewModelEmail = registerSalonViewModel.getEmail();
                    }

                    // Re-points observer slot 0 at the current email field. If the view model now
                    // returns a different field object, the observer follows it; a null field
                    // unregisters the slot.
                    updateRegistration(0, registerSalonViewModelEmail);


                    if (registerSalonViewModelEmail != null) {
                        // read registerSalonViewModel.email.get()
                        registerSalonViewModelEmailGet = registerSalonViewModelEmail.get();
                    }
            }
            // Mask 0x46 is iban (0x4), the view model or full bind. The same read-then-register
            // order applies, with slot 2.
            if ((dirtyFlags & 0x46L) != 0) {


                    if (registerSalonViewModel != null) {
                        // read registerSalonViewModel.iban
                        registerSalonViewModelIban = registerSalonViewModel.getIban();
                    }

                    updateRegistration(2, registerSalonViewModelIban);


                    if (registerSalonViewModelIban != null) {
                        // read registerSalonViewModel.iban.get()
                        registerSalonViewModelIbanGet = registerSalonViewModelIban.get();
                    }
            }
            // Mask 0x4a is accountNumber (0x8), the view model or full bind. Here the observer is
            // kept on slot 3.
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (registerSalonViewModel != null) {
                        // read registerSalonViewModel.accountNumber
                        registerSalonViewModelAccountNumber = registerSalonViewModel.getAccountNumber();
                    }

                    updateRegistration(3, registerSalonViewModelAccountNumber);


                    if (registerSalonViewModelAccountNumber != null) {
                        // read registerSalonViewModel.accountNumber.get()
                        registerSalonViewModelAccountNumberGet = registerSalonViewModelAccountNumber.get();
                    }
            }
            // Mask 0x52 is accountHolderName (0x10), the view model or full bind. Here the
            // observer is kept on slot 4.
            if ((dirtyFlags & 0x52L) != 0) {


                    if (registerSalonViewModel != null) {
                        // read registerSalonViewModel.accountHolderName
                        registerSalonViewModelAccountHolderName = registerSalonViewModel.getAccountHolderName();
                    }

                    updateRegistration(4, registerSalonViewModelAccountHolderName);


                    if (registerSalonViewModelAccountHolderName != null) {
                        // read registerSalonViewModel.accountHolderName.get()
                        registerSalonViewModelAccountHolderNameGet = registerSalonViewModelAccountHolderName.get();
                    }
            }
            // Mask 0x62 is name (0x20), the view model or full bind. Here the observer is kept on
            // slot 5.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (registerSalonViewModel != null) {
                        // read registerSalonViewModel.name
                        registerSalonViewModelName = registerSalonViewModel.getName();
                    }

                    updateRegistration(5, registerSalonViewModelName);


                    if (registerSalonViewModelName != null) {
                        // read registerSalonViewModel.name.get()
                        registerSalonViewModelNameGet = registerSalonViewModelName.get();
                    }
            }
            // Each setText uses the same mask as its read block. A value is written only when it
            // was freshly read, so a skipped field keeps its text instead of receiving the default
            // null.
            if ((dirtyFlags & 0x52L) != 0) {

                TextViewBindingAdapter.setText(this.accountHolderName, registerSalonViewModelAccountHolderNameGet);
            }
            // Listeners are attached only on a full pass (bit 0x40), that is, after construction
            // or invalidateAll. A later setRegisterSalonViewModel does not re-attach them, which
            // works because each listener reads mRegisterSalonViewModel when it fires.
            if ((dirtyFlags & 0x40L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.accountHolderName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountHolderNameandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.accountNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountNumberandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.email3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, email3androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.iban, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ibanandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.name2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, name2androidTextAttrChanged);
            }
            // Writes accountNumber under the same 0x4a mask as its read block.
            if ((dirtyFlags & 0x4aL) != 0) {

                TextViewBindingAdapter.setText(this.accountNumber, registerSalonViewModelAccountNumberGet);
            }
            // Email text follows the 0x43 read block, so an iban-only change (0x4) leaves email3
            // untouched.
            if ((dirtyFlags & 0x43L) != 0) {

                TextViewBindingAdapter.setText(this.email3, registerSalonViewModelEmailGet);
            }
            // The iban text is rewritten only under 0x46.
            if ((dirtyFlags & 0x46L) != 0) {

                TextViewBindingAdapter.setText(this.iban, registerSalonViewModelIbanGet);
            }
            // name2 gets the value read under 0x62. That value is null when there is no view model
            // or no name field.
            if ((dirtyFlags & 0x62L) != 0) {

                TextViewBindingAdapter.setText(this.name2, registerSalonViewModelNameGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerSalonViewModel.email
        flag 1 (0x2L): registerSalonViewModel
        flag 2 (0x4L): registerSalonViewModel.iban
        flag 3 (0x8L): registerSalonViewModel.accountNumber
        flag 4 (0x10L): registerSalonViewModel.accountHolderName
        flag 5 (0x20L): registerSalonViewModel.name
        flag 6 (0x40L): null
    flag mapping end*/
}
