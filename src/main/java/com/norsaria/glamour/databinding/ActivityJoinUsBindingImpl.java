/*
 * Keeps the join-us form's five text inputs and a JoinUsViewModel in two-way sync, driven by a
 * dirty-bit mask. The model and each of its five ObservableField values own a local slot (0 to 5)
 * and a matching bit. When a value changes, onFieldChange sets that bit, and executeBindings later
 * snapshots the mask, re-reads only the affected values and writes them into the views. In the
 * other direction, five InverseBindingListeners are attached as text watchers on the first pass
 * and copy typed text into the same fields, which sets the bit again and schedules another pass.
 * Until a model is set, each input is bound to null.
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

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.joinUs.JoinUsViewModel;

public class ActivityJoinUsBindingImpl extends ActivityJoinUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 6 to
        // 51 come from this table, slot 0 is the root layout, and slots 1 to 5 are the editable
        // inputs, which are found by their binding tags instead and so are absent here. Every slot
        // number must stay below the count of 52 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_provider_view_group, 6);
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.imageView24, 8);
        sViewsWithIds.put(R.id.imageBack2, 9);
        sViewsWithIds.put(R.id.helper, 10);
        sViewsWithIds.put(R.id.email4, 11);
        sViewsWithIds.put(R.id.banks_spinner3, 12);
        sViewsWithIds.put(R.id.banks_icon, 13);
        sViewsWithIds.put(R.id.banks_progress_view, 14);
        sViewsWithIds.put(R.id.banks_progressBar, 15);
        sViewsWithIds.put(R.id.imageView8, 16);
        sViewsWithIds.put(R.id.gender_spinner, 17);
        sViewsWithIds.put(R.id.gender_icon, 18);
        sViewsWithIds.put(R.id.nationality_spinner, 19);
        sViewsWithIds.put(R.id.nationality_progress_view, 20);
        sViewsWithIds.put(R.id.nationality_progressBar, 21);
        sViewsWithIds.put(R.id.nationality_icon, 22);
        sViewsWithIds.put(R.id.profile_image2, 23);
        sViewsWithIds.put(R.id.categories_images, 24);
        sViewsWithIds.put(R.id.textView4, 25);
        sViewsWithIds.put(R.id.linearLayout, 26);
        sViewsWithIds.put(R.id.id_view, 27);
        sViewsWithIds.put(R.id.choose_id_view, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.imageView6, 30);
        sViewsWithIds.put(R.id.id_image, 31);
        sViewsWithIds.put(R.id.certificate_view, 32);
        sViewsWithIds.put(R.id.choose_certificate_view, 33);
        sViewsWithIds.put(R.id.textView6, 34);
        sViewsWithIds.put(R.id.imageView15, 35);
        sViewsWithIds.put(R.id.certificate_image, 36);
        sViewsWithIds.put(R.id.textView9, 37);
        sViewsWithIds.put(R.id.left_arrow, 38);
        sViewsWithIds.put(R.id.right_arrow, 39);
        sViewsWithIds.put(R.id.textView7, 40);
        sViewsWithIds.put(R.id.services_recyclerView, 41);
        sViewsWithIds.put(R.id.selected_services_text_view, 42);
        sViewsWithIds.put(R.id.cartRecyclerView, 43);
        sViewsWithIds.put(R.id.gallery_text_view, 44);
        sViewsWithIds.put(R.id.galleryRecyclerView, 45);
        sViewsWithIds.put(R.id.imageView26, 46);
        sViewsWithIds.put(R.id.categories_view, 47);
        sViewsWithIds.put(R.id.categories_recycler_view, 48);
        sViewsWithIds.put(R.id.login2, 49);
        sViewsWithIds.put(R.id.register_progress_view, 50);
        sViewsWithIds.put(R.id.progressBar, 51);
    }
    /**
     * Root ConstraintLayout from slot 0, held so the constructor can clear its binding tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in accountHolderName once executeBindings has installed it as a
        // watcher. It reads the current text and stores it in the model's accountHolderName field.
        // That set reaches onFieldChange for slot 1, marks bit 0x2 and leads to a rebind that
        // passes the same text back through TextViewBindingAdapter.setText, which leaves the view
        // alone when its text is unchanged, so typing does not loop.
        @Override
        public void onChange() {
            // push the edited text back into JoinUsViewModel.accountHolderName
            String text = TextViewBindingAdapter.getTextString(accountHolderName);
            // With no model bound the edit is dropped, and a null field is skipped the same way,
            // so text typed before setJoinUsViewModel never reaches the model.
            JoinUsViewModel viewModel = mJoinUsViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getAccountHolderName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same round trip as the accountHolderName listener, for the accountNumber input, model field
     * accountNumber, slot 3 and bit 0x8.
     */
    private InverseBindingListener accountNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into JoinUsViewModel.accountNumber
            String text = TextViewBindingAdapter.getTextString(accountNumber);
            JoinUsViewModel viewModel = mJoinUsViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getAccountNumber();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies email3's text into the model's email field; the resulting change marks slot 5, bit
     * 0x20.
     */
    private InverseBindingListener email3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into JoinUsViewModel.email
            String text = TextViewBindingAdapter.getTextString(email3);
            JoinUsViewModel viewModel = mJoinUsViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getEmail();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies iban's text into the model's iban field (slot 4, bit 0x10), dropping it when the
     * model or field is null.
     */
    private InverseBindingListener ibanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into JoinUsViewModel.iban
            String text = TextViewBindingAdapter.getTextString(iban);
            JoinUsViewModel viewModel = mJoinUsViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getIban();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies name2's text into the model's name field (slot 0, bit 0x1).
     */
    private InverseBindingListener name2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into JoinUsViewModel.name
            String text = TextViewBindingAdapter.getTextString(name2);
            JoinUsViewModel viewModel = mJoinUsViewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view once and returns an array of 52 slots, filled from the id
     * table and the binding tags, which the private constructor then casts into typed views.
     */
    public ActivityJoinUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class a count of 6 observable slots and the views in the exact order its
     * constructor declares them. The slot indices are not in sequence, so reordering either side
     * breaks a cast or binds the wrong view.
     */
    private ActivityJoinUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Spinner) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[49]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.Spinner) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            );
        // Clears the binding tags on the five inputs and the root once mapping has used them to
        // locate the views.
        this.accountHolderName.setTag(null);
        this.accountNumber.setTag(null);
        this.email3.setTag(null);
        this.iban.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name2.setTag(null);
        // Tags the root with this binding so a later lookup on that view finds this instance.
        setRootTag(root);
        // Schedules the first full pass; the all-ones starting mask is replaced here by 0x40.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 0x40 rather than or-ing it in. Every test in
     * executeBindings includes 0x40 (0x45, 0x46, 0x4c, 0x54, 0x64 and 0x40 itself), so this one
     * bit re-reads all five fields, rewrites every input and reinstalls the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, reading the mask under the same lock the setters and
     * executeBindings use.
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
     * Accepts only variable id 8, the join-us model, and returns false for any other id so the
     * caller knows nothing was applied; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setJoinUsViewModel((com.norsaria.glamour.features.main.joinUs.JoinUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(2, ...) moves the slot-2 listener from the old model to the new one,
     * leaving none for null. Bit 0x4 is set because it sits in all five field masks, so the next
     * pass re-reads every field from the new model.
     */
    @Override
    public void setJoinUsViewModel(@Nullable com.norsaria.glamour.features.main.joinUs.JoinUsViewModel JoinUsViewModel) {
        updateRegistration(2, JoinUsViewModel);
        this.mJoinUsViewModel = JoinUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 8 changed, then asks for a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Routes a change notice by local slot to the handler that owns it, following the flag mapping
     * at the end of the class. An unknown slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJoinUsViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeJoinUsViewModelAccountHolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeJoinUsViewModel((com.norsaria.glamour.features.main.joinUs.JoinUsViewModel) object, fieldId);
            case 3 :
                return onChangeJoinUsViewModelAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeJoinUsViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeJoinUsViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notice an ObservableField sends when its value is set. Returning true lets
     * the base class schedule a rebind, while any other id is ignored.
     */
    private boolean onChangeJoinUsViewModelName(androidx.databinding.ObservableField<java.lang.String> JoinUsViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * accountHolderName changed: sets bit 0x2, which the 0x46 tests pick up.
     */
    private boolean onChangeJoinUsViewModelAccountHolderName(androidx.databinding.ObservableField<java.lang.String> JoinUsViewModelAccountHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model notice sets bit 0x4, which every field mask contains, so one notification
     * refreshes all five inputs.
     */
    private boolean onChangeJoinUsViewModel(com.norsaria.glamour.features.main.joinUs.JoinUsViewModel JoinUsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * accountNumber changed: sets bit 0x8, which the 0x4c tests pick up.
     */
    private boolean onChangeJoinUsViewModelAccountNumber(androidx.databinding.ObservableField<java.lang.String> JoinUsViewModelAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * iban changed: sets bit 0x10, which the 0x54 tests pick up.
     */
    private boolean onChangeJoinUsViewModelIban(androidx.databinding.ObservableField<java.lang.String> JoinUsViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * email changed: sets bit 0x20, which the 0x64 tests pick up.
     */
    private boolean onChangeJoinUsViewModelEmail(androidx.databinding.ObservableField<java.lang.String> JoinUsViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes on the rebind pass. Each group of bits decides whether one field is
     * re-read and its input rewritten. For example, a set on email alone (mask 0x20) touches only
     * the email group, since 0x20 & 0x64 is nonzero while 0x20 masked with 0x45, 0x46, 0x4c or
     * 0x54 is zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that lands during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String joinUsViewModelAccountNumberGet = null;
        java.lang.String joinUsViewModelIbanGet = null;
        java.lang.String joinUsViewModelNameGet = null;
        com.norsaria.glamour.features.main.joinUs.JoinUsViewModel joinUsViewModel = mJoinUsViewModel;
        androidx.databinding.ObservableField<java.lang.String> joinUsViewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> joinUsViewModelName = null;
        java.lang.String joinUsViewModelAccountHolderNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> joinUsViewModelAccountNumber = null;
        java.lang.String joinUsViewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> joinUsViewModelAccountHolderName = null;
        androidx.databinding.ObservableField<java.lang.String> joinUsViewModelIban = null;

        // 0x7f covers all seven bits; the reads below run only when at least one is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 combines the full-pass bit 0x40, the model bit 0x4 and the name bit 0x1, so
            // name is re-read when any of the three is set.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read JoinUsViewModel.name
                    joinUsViewModelName = joinUsViewModel != null ? joinUsViewModel.getName() : null;
                    // Re-registering slot 0 on each read lets the listener follow a replaced name
                    // field, or drops it when the model or field is null.
                    updateRegistration(0, joinUsViewModelName);


                    // A null field leaves the text null, which is then passed as is to the input.
                    if (joinUsViewModelName != null) {
                        // read JoinUsViewModel.name.get()
                        joinUsViewModelNameGet = joinUsViewModelName.get();
                    }
            }
            // accountHolderName group: 0x46 is the full-pass bit 0x40, the model bit 0x4 and its
            // own bit 0x2.
            if ((dirtyFlags & 0x46L) != 0) {

                    // read JoinUsViewModel.accountHolderName
                    joinUsViewModelAccountHolderName = joinUsViewModel != null ? joinUsViewModel.getAccountHolderName() : null;
                    updateRegistration(1, joinUsViewModelAccountHolderName);


                    if (joinUsViewModelAccountHolderName != null) {
                        // read JoinUsViewModel.accountHolderName.get()
                        joinUsViewModelAccountHolderNameGet = joinUsViewModelAccountHolderName.get();
                    }
            }
            // accountNumber group: 0x4c is 0x40, 0x4 and its own bit 0x8.
            if ((dirtyFlags & 0x4cL) != 0) {

                    // read JoinUsViewModel.accountNumber
                    joinUsViewModelAccountNumber = joinUsViewModel != null ? joinUsViewModel.getAccountNumber() : null;
                    updateRegistration(3, joinUsViewModelAccountNumber);


                    if (joinUsViewModelAccountNumber != null) {
                        // read JoinUsViewModel.accountNumber.get()
                        joinUsViewModelAccountNumberGet = joinUsViewModelAccountNumber.get();
                    }
            }
            // iban group: 0x54 is 0x40, 0x4 and its own bit 0x10.
            if ((dirtyFlags & 0x54L) != 0) {

                    // read JoinUsViewModel.iban
                    joinUsViewModelIban = joinUsViewModel != null ? joinUsViewModel.getIban() : null;
                    updateRegistration(4, joinUsViewModelIban);


                    if (joinUsViewModelIban != null) {
                        // read JoinUsViewModel.iban.get()
                        joinUsViewModelIbanGet = joinUsViewModelIban.get();
                    }
            }
            // email group: 0x64 is 0x40, 0x4 and its own bit 0x20.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read JoinUsViewModel.email
                    joinUsViewModelEmail = joinUsViewModel != null ? joinUsViewModel.getEmail() : null;
                    updateRegistration(5, joinUsViewModelEmail);


                    if (joinUsViewModelEmail != null) {
                        // read JoinUsViewModel.email.get()
                        joinUsViewModelEmailGet = joinUsViewModelEmail.get();
                    }
            }
        }
        // Uses the same mask as the accountHolderName read above, so the text is written exactly
        // when it was read.
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountHolderName, joinUsViewModelAccountHolderNameGet);
        }
        // Watchers are installed only on the full pass marked by 0x40, not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, email3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.iban, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ibanandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, name2androidTextAttrChanged);
        }
        // accountNumber text, written under the mask used to read it.
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, joinUsViewModelAccountNumberGet);
        }
        // email text, written under the 0x64 mask used to read it.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email3, joinUsViewModelEmailGet);
        }
        // iban text, written under the 0x54 mask used to read it.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iban, joinUsViewModelIbanGet);
        }
        // name text, written into the name2 input under the 0x45 mask used to read it.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, joinUsViewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): joinUsViewModel.name
        flag 1 (0x2L): joinUsViewModel.accountHolderName
        flag 2 (0x4L): joinUsViewModel
        flag 3 (0x8L): joinUsViewModel.accountNumber
        flag 4 (0x10L): joinUsViewModel.iban
        flag 5 (0x20L): joinUsViewModel.email
        flag 6 (0x40L): null
    flag mapping end*/
}
