/*
 * Binds the activity_financial_account layout to seventeen typed view references and one nullable
 * FinancialAccountModule variable. The static inflate and bind factories pass that layout resource
 * to ViewDataBinding and return the concrete subclass, whose constructor supplies every view. The
 * module is attached afterwards through the abstract setter and read back with the getter. Fields
 * are declared in alphabetical order, which is also the order of the constructor's view
 * parameters.
 */
package com.norsaria.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsaria.glamour.R;
import com.norsaria.glamour.features.main.financialAccount.FinancialAccountModule;

public abstract class ActivityFinancialAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final Button button18;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView debitText;

  @NonNull
  public final Spinner genderSpinner2;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final FrameLayout viewCon;

  /**
   * Backing field for the bindable variable; the subclass's setFinancialAccountViewModel writes
   * it, and it is null until that call.
   */
  @Bindable
  protected FinancialAccountModule mFinancialAccountViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observable local fields; the
   * seventeen views follow in the same alphabetical order as the fields and are assigned one to
   * one, so a caller must keep that order.
   */
  protected ActivityFinancialAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back1, Button button18,
      CardView cardView5, TextView creditText, TextView debitText, Spinner genderSpinner2,
      ImageView imageView42, View noDataView, RecyclerView recyclerView2, TextView textView134,
      TextView textView137, TextView textView42, TextView textView93, Toolbar toolbar,
      TextView totalAmount, FrameLayout viewCon) {
    // The parent constructor runs before any field is assigned, so no view field can be read from
    // inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back1 = back1;
    this.button18 = button18;
    this.cardView5 = cardView5;
    this.creditText = creditText;
    this.debitText = debitText;
    this.genderSpinner2 = genderSpinner2;
    this.imageView42 = imageView42;
    this.noDataView = noDataView;
    this.recyclerView2 = recyclerView2;
    this.textView134 = textView134;
    this.textView137 = textView137;
    this.textView42 = textView42;
    this.textView93 = textView93;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.viewCon = viewCon;
  }

  public abstract void setFinancialAccountViewModel(@Nullable FinancialAccountModule financialAccountViewModel);

  /**
   * Returns the module last passed to the setter, or null if none has been.
   */
  @Nullable
  public FinancialAccountModule getFinancialAccountViewModel() {
    return mFinancialAccountViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFinancialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All public factories funnel into this overload or its parentless sibling, which pass
   * R.layout.activity_financial_account to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityFinancialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinancialAccountBinding>inflateInternal(inflater, R.layout.activity_financial_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinancialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the result is detached and has no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityFinancialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinancialAccountBinding>inflateInternal(inflater, R.layout.activity_financial_account, null, false, component);
  }

  public static ActivityFinancialAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for activity_financial_account, so the view is
   * expected to be the root of that layout.
   */
  @Deprecated
  public static ActivityFinancialAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFinancialAccountBinding)bind(component, view, R.layout.activity_financial_account);
  }
}
