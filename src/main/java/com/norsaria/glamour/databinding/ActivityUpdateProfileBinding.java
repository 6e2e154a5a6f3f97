/*
 * Declares, for the update-profile layout, one public final reference per view plus a protected
 * @Bindable UpdateProfileViewModel slot. A concrete subclass supplies the views through the
 * protected constructor and implements setUpdateProfileViewModel. Callers get an instance through
 * the static inflate overloads, which inflate R.layout.activity_update_profile, or the bind
 * overloads, which wrap a view already inflated from that layout. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * every path ends in ViewDataBinding.inflateInternal or bind. Once the object is built, the view
 * fields never change and only the view model reference is mutable.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.updateProfile.UpdateProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUpdateProfileBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountHolderName;
    @NonNull
    public final EditText accountNumber;
    @NonNull
    public final ImageView banksIcon;
    @NonNull
    public final ProgressBar banksProgressBar;
    @NonNull
    public final FrameLayout banksProgressView;
    @NonNull
    public final Spinner banksSpinner3;
    @NonNull
    public final RecyclerView cartRecyclerView;
    @NonNull
    public final CircleImageView categoriesImages;
    @NonNull
    public final RecyclerView categoriesRecyclerView;
    @NonNull
    public final FrameLayout categoriesView;
    @NonNull
    public final ImageView certificateImage;
    @NonNull
    public final FrameLayout certificateView;
    @NonNull
    public final LinearLayout chooseCertificateView;
    @NonNull
    public final LinearLayout chooseIdView;
    @NonNull
    public final FrameLayout continueGroup;
    @NonNull
    public final TextView createNewAccount;
    @NonNull
    public final ProgressBar customerProgressBar;
    @NonNull
    public final FrameLayout customerProgressView;
    @NonNull
    public final NestedScrollView customerViewGroup;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText email3;
    @NonNull
    public final TextView email7;
    @NonNull
    public final RecyclerView galleryRecyclerView;
    @NonNull
    public final TextView galleryTextView;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    public final EditText helper;
    /**
     * Typed as the library's MaskedEditText rather than a plain EditText like the other inputs
     * here, so code that reads it uses that class's API.
     */
    @NonNull
    public final MaskedEditText iban;
    @NonNull
    public final ImageView idImage;
    @NonNull
    public final FrameLayout idView;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageBack2;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView23;
    @NonNull
    public final ImageView imageView24;
    @NonNull
    public final ImageView imageView26;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Button login2;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText name2;
    @NonNull
    public final ImageView nationalityIcon;
    @NonNull
    public final ProgressBar nationalityProgressBar;
    @NonNull
    public final FrameLayout nationalityProgressView;
    @NonNull
    public final Spinner nationalitySpinner;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final CircleImageView profileImage2;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button register;
    @NonNull
    public final FrameLayout registerProgressView;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView selectedServicesTextView;
    @NonNull
    public final NestedScrollView serviceProviderViewGroup;
    @NonNull
    public final RecyclerView servicesRecyclerView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    @Bindable
    protected UpdateProfileViewModel mUpdateProfileViewModel;

    /**
     * Parameters come in the same alphabetical order as the fields. Many share a type (ImageView,
     * TextView, EditText, FrameLayout), so swapping two of those still compiles but wires the
     * wrong view to a field.
     */
    protected ActivityUpdateProfileBinding(Object _bindingComponent,
                                           View _root, int _localFieldCount, EditText accountHolderName, EditText accountNumber,
                                           ImageView banksIcon, ProgressBar banksProgressBar, FrameLayout banksProgressView,
                                           Spinner banksSpinner3, RecyclerView cartRecyclerView, CircleImageView categoriesImages,
                                           RecyclerView categoriesRecyclerView, FrameLayout categoriesView,
                                           ImageView certificateImage, FrameLayout certificateView,
                                           LinearLayout chooseCertificateView, LinearLayout chooseIdView,
                                           FrameLayout continueGroup, TextView createNewAccount, ProgressBar customerProgressBar,
                                           FrameLayout customerProgressView, NestedScrollView customerViewGroup,
                                           EditText email, EditText email3, TextView email7,
                                           RecyclerView galleryRecyclerView, TextView galleryTextView,
                                           ImageView genderIcon, Spinner genderSpinner, EditText helper,
                                           MaskedEditText iban, ImageView idImage, FrameLayout idView,
                                           ImageView imageBack, ImageView imageBack2, ImageView imageView10,
                                           ImageView imageView11, ImageView imageView15, ImageView imageView23,
                                           ImageView imageView24, ImageView imageView26, ImageView imageView5,
                                           ImageView imageView6, ImageView imageView9, ImageView leftArrow,
                                           LinearLayout linearLayout, Button login2, EditText name, EditText name2,
                                           ImageView nationalityIcon, ProgressBar nationalityProgressBar,
                                           FrameLayout nationalityProgressView, Spinner nationalitySpinner,
                                           CircleImageView profileImage, CircleImageView profileImage2,
                                           ProgressBar progressBar, Button register, FrameLayout registerProgressView,
                                           ImageView rightArrow, TextView selectedServicesTextView,
                                           NestedScrollView serviceProviderViewGroup, RecyclerView servicesRecyclerView,
                                           TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                                           TextView textView6, TextView textView7, TextView textView9) {
        // The superclass receives the component, the root and the number of observed local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the argument of the same name to its field, with no check or
        // conversion.
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.banksIcon = banksIcon;
        this.banksProgressBar = banksProgressBar;
        this.banksProgressView = banksProgressView;
        this.banksSpinner3 = banksSpinner3;
        this.cartRecyclerView = cartRecyclerView;
        this.categoriesImages = categoriesImages;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.categoriesView = categoriesView;
        this.certificateImage = certificateImage;
        this.certificateView = certificateView;
        this.chooseCertificateView = chooseCertificateView;
        this.chooseIdView = chooseIdView;
        this.continueGroup = continueGroup;
        this.createNewAccount = createNewAccount;
        this.customerProgressBar = customerProgressBar;
        this.customerProgressView = customerProgressView;
        this.customerViewGroup = customerViewGroup;
        this.email = email;
        this.email3 = email3;
        this.email7 = email7;
        this.galleryRecyclerView = galleryRecyclerView;
        this.galleryTextView = galleryTextView;
        this.genderIcon = genderIcon;
        this.genderSpinner = genderSpinner;
        this.helper = helper;
        this.iban = iban;
        this.idImage = idImage;
        this.idView = idView;
        this.imageBack = imageBack;
        this.imageBack2 = imageBack2;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView15 = imageView15;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView26 = imageView26;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView9 = imageView9;
        this.leftArrow = leftArrow;
        this.linearLayout = linearLayout;
        this.login2 = login2;
        this.name = name;
        this.name2 = name2;
        this.nationalityIcon = nationalityIcon;
        this.nationalityProgressBar = nationalityProgressBar;
        this.nationalityProgressView = nationalityProgressView;
        this.nationalitySpinner = nationalitySpinner;
        this.profileImage = profileImage;
        this.profileImage2 = profileImage2;
        this.progressBar = progressBar;
        this.register = register;
        this.registerProgressView = registerProgressView;
        this.rightArrow = rightArrow;
        this.selectedServicesTextView = selectedServicesTextView;
        this.serviceProviderViewGroup = serviceProviderViewGroup;
        this.servicesRecyclerView = servicesRecyclerView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
    }

    /**
     * Abstract, so the concrete binding decides what storing a view model does beyond keeping the
     * reference that getUpdateProfileViewModel returns.
     */
    public abstract void setUpdateProfileViewModel(@Nullable UpdateProfileViewModel updateProfileViewModel);

    @Nullable
    public UpdateProfileViewModel getUpdateProfileViewModel() {
        // Returns the stored reference as is, so it is null before any model has been set.
        return mUpdateProfileViewModel;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. With attachToRoot true the
     * inflated root is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still reached by the non-deprecated three-argument overload. The component is passed through
     * untyped as Object.
     */
    @NonNull
    @Deprecated
    public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id, and the type argument gives the result
        // this binding type.
        return ViewDataBinding.<ActivityUpdateProfileBinding>inflateInternal(inflater, R.layout.activity_update_profile, root, attachToRoot, component);
    }

    /**
     * With no parent, the new root gets no layout parameters from a container and is attached
     * nowhere, so the caller must add it, for example through setContentView.
     */
    @NonNull
    public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, making this the parentless form of the four-argument overload.
        return ViewDataBinding.<ActivityUpdateProfileBinding>inflateInternal(inflater, R.layout.activity_update_profile, null, false, component);
    }

    /**
     * For a view already inflated from activity_update_profile. Like the inflate overloads, it
     * uses the default component.
     */
    public static ActivityUpdateProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id, and the cast narrows the
        // ViewDataBinding result to this type.
        return (ActivityUpdateProfileBinding)bind(component, view, R.layout.activity_update_profile);
    }
}
