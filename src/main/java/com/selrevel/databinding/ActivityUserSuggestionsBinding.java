/*
 * Declares the typed view holder for the user-suggestions layout: one final field per view,
 * including seven Guideline fields, and a protected view model slot that the concrete subclass
 * fills through setViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_user_suggestions and casts the result. The object
 * those calls return for this layout must therefore be a subclass of this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.usersuggestions.UserSuggestionsViewModel;

/**
 * There is no handler slot here; getViewModel is the only state accessor.
 */
public abstract class ActivityUserSuggestionsBinding extends ViewDataBinding {
  public final TextView addFriendsMessage;

  public final TextView addFriendsSkip;

  public final TextView cancel;

  public final ConstraintLayout clRecyclerContainer;

  /**
   * ActivityUserSuggestionsBindingImpl passes the root view (bindings slot 0) as this field, so it
   * is the outermost layout.
   */
  public final ConstraintLayout container;

  public final ImageView continueBackground;

  public final ConstraintLayout continueButton;

  public final TextView continueText;

  public final Guideline guidelineHor25;

  public final Guideline guidelineHor5;

  public final Guideline guidelineHor75;

  public final Guideline guidelineHor90;

  public final Guideline guidelineVer15;

  public final Guideline guidelineVer50;

  public final Guideline guidelineVer85;

  public final ImageView headerLogo;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  /**
   * The only editable view: the subclass writes text into it and also copies typed text back into
   * the view model.
   */
  public final EditText search;

  public final ImageView searchClose;

  public final ConstraintLayout searchTxtContainer;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  protected UserSuggestionsViewModel mViewModel;

  /**
   * Same-typed parameters sit side by side (for example, seven Guideline arguments), so a
   * reordered call still compiles but wires the wrong views; callers must keep this order.
   */
  public ActivityUserSuggestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addFriendsMessage, TextView addFriendsSkip, TextView cancel,
      ConstraintLayout clRecyclerContainer, ConstraintLayout container, ImageView continueBackground,
      ConstraintLayout continueButton, TextView continueText, Guideline guidelineHor25,
      Guideline guidelineHor5, Guideline guidelineHor75, Guideline guidelineHor90,
      Guideline guidelineVer15, Guideline guidelineVer50, Guideline guidelineVer85,
      ImageView headerLogo, ProgressBar progressBar, RecyclerView recycler, EditText search,
      ImageView searchClose, ConstraintLayout searchTxtContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendsMessage = addFriendsMessage;
    this.addFriendsSkip = addFriendsSkip;
    this.cancel = cancel;
    this.clRecyclerContainer = clRecyclerContainer;
    this.container = container;
    this.continueBackground = continueBackground;
    this.continueButton = continueButton;
    this.continueText = continueText;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineHor75 = guidelineHor75;
    this.guidelineHor90 = guidelineHor90;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.headerLogo = headerLogo;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.search = search;
    this.searchClose = searchClose;
    this.searchTxtContainer = searchTxtContainer;
  }

  public abstract void setViewModel(UserSuggestionsViewModel viewModel);

  public UserSuggestionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Behaves like the four-argument overload with a null component.
   */
  public static ActivityUserSuggestionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if inflateInternal returns an object of another binding
   * type.
   */
  @Deprecated
  public static ActivityUserSuggestionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityUserSuggestionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_suggestions, root, attachToRoot, component);
  }

  /**
   * inflate(inflater, null) picks the two-argument Object overload, so inflation uses no parent,
   * attachToRoot false and a null component.
   */
  public static ActivityUserSuggestionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityUserSuggestionsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityUserSuggestionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_suggestions, null, false, component);
  }

  /**
   * bind(view, null) picks the Object overload, so the view is bound with a null component.
   */
  public static ActivityUserSuggestionsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUserSuggestionsBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this method's
    // parameters.
    return (ActivityUserSuggestionsBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_suggestions);
  }
}
