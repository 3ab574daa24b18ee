/*
 * Declares the binding for the payment account layout: typed references to its input fields,
 * labels, indicator views, containers and the guidelines that position them, plus one bound
 * variable, a TaxInfoState. A subclass implements setState to store mState, and getState reads it
 * back. The inflate and bind overloads all resolve R.layout.fragment_payment_account through
 * ViewDataBinding. The public ones read DataBindingUtil's mapper and then forward a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.TaxInfoState;

public abstract class FragmentPaymentAccountBinding extends ViewDataBinding {

  public final ConstraintLayout constrainBank;

  public final ConstraintLayout constrainDebit;

  public final ConstraintLayout container;

  public final EditText editTextAccount;

  public final EditText editTextCard;

  public final EditText editTextConfirm;

  public final EditText editTextDate;

  public final EditText editTextRouting;

  public final Guideline guidelineHor2;

  public final Guideline guidelineHor5;

  public final Guideline guidelineHor75;

  public final Guideline guidelineHor90;

  public final Guideline guidelineVer15;

  public final Guideline guidelineVer4;

  public final Guideline guidelineVer5;

  public final Guideline guidelineVer50;

  public final Guideline guidelineVer7;

  public final Guideline guidelineVer85;

  public final View indicatorBank;

  public final View indicatorDebit;

  public final ConstraintLayout rootContainer;

  public final TextView taxTitle;

  public final TextView textBankAccount;

  public final TextView textDebitCard;

  public final TextView textFooterMessage2;

  public final TextView textMessage2;

  /**
   * Null until setState is called; subclasses write it and getState returns it unchanged.
   */
  protected TaxInfoState mState;

  /**
   * Receives the 26 views, already found in the inflated hierarchy, in parameter order. Swapping
   * two arguments of the same type, such as two EditTexts or two Guidelines, would compile but
   * bind the wrong fields.
   */
  public FragmentPaymentAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constrainBank, ConstraintLayout constrainDebit,
      ConstraintLayout container, EditText editTextAccount, EditText editTextCard,
      EditText editTextConfirm, EditText editTextDate, EditText editTextRouting,
      Guideline guidelineHor2, Guideline guidelineHor5, Guideline guidelineHor75,
      Guideline guidelineHor90, Guideline guidelineVer15, Guideline guidelineVer4,
      Guideline guidelineVer5, Guideline guidelineVer50, Guideline guidelineVer7,
      Guideline guidelineVer85, View indicatorBank, View indicatorDebit,
      ConstraintLayout rootContainer, TextView taxTitle, TextView textBankAccount,
      TextView textDebitCard, TextView textFooterMessage2, TextView textMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainBank = constrainBank;
    this.constrainDebit = constrainDebit;
    this.container = container;
    this.editTextAccount = editTextAccount;
    this.editTextCard = editTextCard;
    this.editTextConfirm = editTextConfirm;
    this.editTextDate = editTextDate;
    this.editTextRouting = editTextRouting;
    this.guidelineHor2 = guidelineHor2;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer4 = guidelineVer4;
    this.guidelineVer5 = guidelineVer5;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer7 = guidelineVer7;
    this.guidelineVer85 = guidelineVer85;
    this.indicatorBank = indicatorBank;
    this.indicatorDebit = indicatorDebit;
    this.rootContainer = rootContainer;
    this.taxTitle = taxTitle;
    this.textBankAccount = textBankAccount;
    this.textDebitCard = textDebitCard;
    this.textFooterMessage2 = textFooterMessage2;
    this.textMessage2 = textMessage2;
  }

  /**
   * Implementations must store the value in mState so that getState reflects it.
   */
  public abstract void setState(TaxInfoState state);

  public TaxInfoState getState() {
    return mState;
  }

  public static FragmentPaymentAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * No parent and no component, so the root view comes back unattached.
   */
  public static FragmentPaymentAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentPaymentAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths converge here with the layout id fixed, so a caller cannot select a
    // different layout through this class.
    return (FragmentPaymentAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_account, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPaymentAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentPaymentAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_account, null, false, component);
  }

  public static FragmentPaymentAccountBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPaymentAccountBinding bind(View view,
      Object component) {
    // The cast requires view to be the root of a fragment_payment_account layout; a view from
    // another layout gives another binding type, and the cast throws.
    return (FragmentPaymentAccountBinding)bind(component, view, R.layout.fragment_payment_account);
  }
}
