/*
 * Holds typed references to the views of the R.layout.activity_settings layout, plus two bindable
 * variables: an ActionHandler and a SettingsViewModel. It also offers static factories that either
 * bind an existing view tree or inflate that layout. Each public factory reads
 * DataBindingUtil's mapper and then forwards, with a null binding component, to a deprecated
 * overload. That overload calls ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same
 * layout id and casts the result back to this type. The class is abstract, so a subclass must
 * supply the view objects through the long constructor and implement the two setters that fill
 * mHandler and mViewModel.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import unnamed.ActionHandler;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each view field below is public and final. It is set once from the matching constructor
   * argument and can never be reassigned afterwards. It may hold null, because the constructor
   * passes every argument through without checking it.
   */
  public final TextView Title;

  public final TextView accountSettingsTitle;

  public final TextView appVersion;

  /**
   * bioEdit, birthdayEdit, lastNameEdit, nameEdit, phoneEdit, usernameEdit and websiteEdit are the
   * only EditText fields. Every other text field in this class is a plain TextView, so only these
   * seven accept typed input.
   */
  public final EditText bioEdit;

  public final TextView bioHolder;

  public final EditText birthdayEdit;

  public final TextView birthdayHolder;

  public final TextView buttonChangeCover;

  /**
   * Despite the button prefix, buttonCreateBilling and buttonLogout are ImageViews, and
   * buttonChangeCover and buttonSave are TextViews. Click handling on them therefore goes through
   * the general View API rather than a Button type.
   */
  public final ImageView buttonCreateBilling;

  public final ImageView buttonLogout;

  public final TextView buttonSave;

  public final ConstraintLayout constrainAccount;

  public final ConstraintLayout constrainBackgroundDot;

  public final ConstraintLayout constrainCardEmpty;

  public final ConstraintLayout constrainCategory;

  public final ConstraintLayout constrainHelp;

  public final ConstraintLayout constrainLogout;

  public final ConstraintLayout constrainMyPlan;

  public final ConstraintLayout constrainPaypalEmpty;

  public final ConstraintLayout constrainPaypalPending;

  public final ConstraintLayout constrainProfile;

  public final ConstraintLayout constrainRevenue;

  public final ConstraintLayout constrainStatistics;

  public final ConstraintLayout constrainWithCard;

  public final ConstraintLayout constrainWithPaypal;

  /**
   * constrainWithoutCard is the only constrain-prefixed field typed RelativeLayout; all the others
   * are ConstraintLayout. Code that treats these containers uniformly has to use a shared
   * supertype such as ViewGroup.
   */
  public final RelativeLayout constrainWithoutCard;

  public final ConstraintLayout container;

  public final TextView descriptionPaypalEmpty;

  public final TextView descriptionPaypalPending;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so it cannot
   * be passed where the framework type is required.
   */
  public final Toolbar selrevelToolbar;

  /**
   * The Guideline fields are ConstraintLayout helper views exposed like any other view. Changing a
   * guideline's position moves every sibling constrained to it, not just the guideline itself.
   */
  public final Guideline guidelineHor;

  public final Guideline guidelineHor25;

  public final Guideline guidelineStatistics;

  public final Guideline guidelineStatistics2;

  public final Guideline guidelineStatistics3;

  public final Guideline guidelineStatistics4;

  public final Guideline guidelineVer;

  public final Guideline guidelineVer15;

  public final Guideline guidelineVer2;

  public final Guideline guidelineVer3;

  public final Guideline guidelineVer50;

  public final Guideline guidelineVer85;

  public final ImageView imageArrow1;

  public final ImageView imageArrow2;

  public final ImageView imageArrow3;

  public final ImageView imageArrow4;

  public final ImageView imageArrow5;

  public final ImageView imageArrow6;

  public final ImageView imageCover;

  public final ImageView imageCreditCards;

  public final ImageView imageIconFlags;

  public final ImageView imageLinktree;

  public final ImageView imagePaypalEmpty;

  public final ImageView imagePaypalPending;

  public final ImageView imageProfile;

  public final ImageView imageSingleLine;

  public final ImageView imageStripeLogo;

  public final ImageView imageView;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final EditText lastNameEdit;

  public final TextView lastNameHolder;

  /**
   * linktreeButton is typed CardView rather than a Button or TextView. Only View and
   * FrameLayout-level methods are available on it directly.
   */
  public final CardView linktreeButton;

  public final TextView linktreeHolder;

  public final EditText nameEdit;

  public final TextView nameHolder;

  public final EditText phoneEdit;

  public final TextView phoneHolder;

  public final ConstraintLayout rootContainer;

  public final ImageView separator;

  public final TextView textBillingData2;

  public final TextView textBillingMissing;

  public final TextView textButtonCreate;

  public final TextView textButtonEditEmail;

  public final TextView textButtonFaq;

  public final TextView textButtonImportContentInstagram;

  public final TextView textButtonImportContentTiktok;

  public final TextView textButtonLogout;

  public final TextView textButtonNotificationSetting;

  public final TextView textButtonPassword;

  public final TextView textButtonPrivacy;

  public final TextView textButtonSupport;

  public final TextView textButtonUsername;

  public final TextView textButtonVerifyAccount;

  public final TextView textCardModify;

  public final TextView textCardName;

  public final TextView textCardNumber;

  public final TextView textCardType;

  public final TextView textChangeProfile;

  public final TextView textDeleteAccount;

  public final TextView textEmail;

  public final TextView textFeedDesc;

  public final TextView textFollowers;

  public final TextView textFollowersTitle;

  public final TextView textHintCategory;

  public final TextView textHolderCategory;

  public final TextView textDraroNia;

  public final TextView textLikes;

  public final TextView textLikesTitle;

  public final TextView textLoves;

  public final TextView textLovesTitle;

  public final TextView textMessageStatitstics;

  public final TextView textModify;

  public final TextView textMonth;

  public final TextView textName;

  public final TextView textPoweredBy;

  public final TextView textQty;

  public final TextView textQtyArtist;

  public final TextView textRevenueTitle;

  public final TextView textSubscribers;

  public final TextView textSubscribersTitle;

  public final TextView textTitle;

  public final TextView textTitleAccount;

  public final TextView textTitleHelp;

  public final TextView textTitleStatistics;

  public final TextView textTitleViewSubs;

  public final TextView titleLinktree;

  public final TextView titleMyPlan;

  public final TextView titlePaypalEmpty;

  public final TextView titlePaypalPending;

  public final EditText usernameEdit;

  public final TextView usernameHolder;

  public final EditText websiteEdit;

  public final TextView websiteHolder;

  /**
   * The constructor never assigns this field, so it starts as null. Because it is protected, only
   * this package or a subclass can write it, typically through the setHandler implementation.
   */
  protected ActionHandler mHandler;

  /**
   * Like mHandler, this field stays null until a setViewModel implementation or same-package code
   * assigns it.
   */
  protected SettingsViewModel mViewModel;

  /**
   * Receives the binding component, root view and local field count meant for ViewDataBinding, then
   * one view per field in declaration order. Arguments must arrive in exactly this order. Many
   * parameters share a type, so a swap would still compile but would leave fields pointing at the
   * wrong views.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Title, TextView accountSettingsTitle, TextView appVersion, EditText bioEdit,
      TextView bioHolder, EditText birthdayEdit, TextView birthdayHolder, TextView buttonChangeCover,
      ImageView buttonCreateBilling, ImageView buttonLogout, TextView buttonSave, ConstraintLayout constrainAccount,
      ConstraintLayout constrainBackgroundDot, ConstraintLayout constrainCardEmpty, ConstraintLayout constrainCategory,
      ConstraintLayout constrainHelp, ConstraintLayout constrainLogout, ConstraintLayout constrainMyPlan,
      ConstraintLayout constrainPaypalEmpty, ConstraintLayout constrainPaypalPending, ConstraintLayout constrainProfile,
      ConstraintLayout constrainRevenue, ConstraintLayout constrainStatistics, ConstraintLayout constrainWithCard,
      ConstraintLayout constrainWithPaypal, RelativeLayout constrainWithoutCard, ConstraintLayout container,
      TextView descriptionPaypalEmpty, TextView descriptionPaypalPending, Toolbar selrevelToolbar,
      Guideline guidelineHor, Guideline guidelineHor25, Guideline guidelineStatistics,
      Guideline guidelineStatistics2, Guideline guidelineStatistics3, Guideline guidelineStatistics4,
      Guideline guidelineVer, Guideline guidelineVer15, Guideline guidelineVer2, Guideline guidelineVer3,
      Guideline guidelineVer50, Guideline guidelineVer85, ImageView imageArrow1, ImageView imageArrow2,
      ImageView imageArrow3, ImageView imageArrow4, ImageView imageArrow5, ImageView imageArrow6, ImageView imageCover,
      ImageView imageCreditCards, ImageView imageIconFlags, ImageView imageLinktree, ImageView imagePaypalEmpty,
      ImageView imagePaypalPending, ImageView imageProfile, ImageView imageSingleLine, ImageView imageStripeLogo,
      ImageView imageView, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      EditText lastNameEdit, TextView lastNameHolder, CardView linktreeButton, TextView linktreeHolder,
      EditText nameEdit, TextView nameHolder, EditText phoneEdit, TextView phoneHolder,
      ConstraintLayout rootContainer, ImageView separator, TextView textBillingData2,
      TextView textBillingMissing, TextView textButtonCreate, TextView textButtonEditEmail, TextView textButtonFaq,
      TextView textButtonImportContentInstagram, TextView textButtonImportContentTiktok, TextView textButtonLogout,
      TextView textButtonNotificationSetting, TextView textButtonPassword, TextView textButtonPrivacy,
      TextView textButtonSupport, TextView textButtonUsername, TextView textButtonVerifyAccount,
      TextView textCardModify, TextView textCardName, TextView textCardNumber, TextView textCardType,
      TextView textChangeProfile, TextView textDeleteAccount, TextView textEmail, TextView textFeedDesc,
      TextView textFollowers, TextView textFollowersTitle, TextView textHintCategory, TextView textHolderCategory,
      TextView textDraroNia, TextView textLikes, TextView textLikesTitle, TextView textLoves,
      TextView textLovesTitle, TextView textMessageStatitstics, TextView textModify, TextView textMonth,
      TextView textName, TextView textPoweredBy, TextView textQty, TextView textQtyArtist,
      TextView textRevenueTitle, TextView textSubscribers, TextView textSubscribersTitle, TextView textTitle,
      TextView textTitleAccount, TextView textTitleHelp, TextView textTitleStatistics, TextView textTitleViewSubs,
      TextView titleLinktree, TextView titleMyPlan, TextView titlePaypalEmpty, TextView titlePaypalPending,
      EditText usernameEdit, TextView usernameHolder, EditText websiteEdit, TextView websiteHolder) {
    // The three leading arguments go to ViewDataBinding unchanged before any field is assigned, as
    // Java requires of a super call. None of the view arguments are checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = Title;
    this.accountSettingsTitle = accountSettingsTitle;
    this.appVersion = appVersion;
    this.bioEdit = bioEdit;
    this.bioHolder = bioHolder;
    this.birthdayEdit = birthdayEdit;
    this.birthdayHolder = birthdayHolder;
    this.buttonChangeCover = buttonChangeCover;
    this.buttonCreateBilling = buttonCreateBilling;
    this.buttonLogout = buttonLogout;
    this.buttonSave = buttonSave;
    this.constrainAccount = constrainAccount;
    this.constrainBackgroundDot = constrainBackgroundDot;
    this.constrainCardEmpty = constrainCardEmpty;
    this.constrainCategory = constrainCategory;
    this.constrainHelp = constrainHelp;
    this.constrainLogout = constrainLogout;
    this.constrainMyPlan = constrainMyPlan;
    this.constrainPaypalEmpty = constrainPaypalEmpty;
    this.constrainPaypalPending = constrainPaypalPending;
    this.constrainProfile = constrainProfile;
    this.constrainRevenue = constrainRevenue;
    this.constrainStatistics = constrainStatistics;
    this.constrainWithCard = constrainWithCard;
    this.constrainWithPaypal = constrainWithPaypal;
    this.constrainWithoutCard = constrainWithoutCard;
    this.container = container;
    this.descriptionPaypalEmpty = descriptionPaypalEmpty;
    this.descriptionPaypalPending = descriptionPaypalPending;
    this.selrevelToolbar = selrevelToolbar;
    this.guidelineHor = guidelineHor;
    this.guidelineHor25 = guidelineHor25;
    this.guidelineStatistics = guidelineStatistics;
    this.guidelineStatistics2 = guidelineStatistics2;
    this.guidelineStatistics3 = guidelineStatistics3;
    this.guidelineStatistics4 = guidelineStatistics4;
    this.guidelineVer = guidelineVer;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer2 = guidelineVer2;
    this.guidelineVer3 = guidelineVer3;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.imageArrow1 = imageArrow1;
    this.imageArrow2 = imageArrow2;
    this.imageArrow3 = imageArrow3;
    this.imageArrow4 = imageArrow4;
    this.imageArrow5 = imageArrow5;
    this.imageArrow6 = imageArrow6;
    this.imageCover = imageCover;
    this.imageCreditCards = imageCreditCards;
    this.imageIconFlags = imageIconFlags;
    this.imageLinktree = imageLinktree;
    this.imagePaypalEmpty = imagePaypalEmpty;
    this.imagePaypalPending = imagePaypalPending;
    this.imageProfile = imageProfile;
    this.imageSingleLine = imageSingleLine;
    this.imageStripeLogo = imageStripeLogo;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.lastNameEdit = lastNameEdit;
    this.lastNameHolder = lastNameHolder;
    this.linktreeButton = linktreeButton;
    this.linktreeHolder = linktreeHolder;
    this.nameEdit = nameEdit;
    this.nameHolder = nameHolder;
    this.phoneEdit = phoneEdit;
    this.phoneHolder = phoneHolder;
    this.rootContainer = rootContainer;
    this.separator = separator;
    this.textBillingData2 = textBillingData2;
    this.textBillingMissing = textBillingMissing;
    this.textButtonCreate = textButtonCreate;
    this.textButtonEditEmail = textButtonEditEmail;
    this.textButtonFaq = textButtonFaq;
    this.textButtonImportContentInstagram = textButtonImportContentInstagram;
    this.textButtonImportContentTiktok = textButtonImportContentTiktok;
    this.textButtonLogout = textButtonLogout;
    this.textButtonNotificationSetting = textButtonNotificationSetting;
    this.textButtonPassword = textButtonPassword;
    this.textButtonPrivacy = textButtonPrivacy;
    this.textButtonSupport = textButtonSupport;
    this.textButtonUsername = textButtonUsername;
    this.textButtonVerifyAccount = textButtonVerifyAccount;
    this.textCardModify = textCardModify;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textCardType = textCardType;
    this.textChangeProfile = textChangeProfile;
    this.textDeleteAccount = textDeleteAccount;
    this.textEmail = textEmail;
    this.textFeedDesc = textFeedDesc;
    this.textFollowers = textFollowers;
    this.textFollowersTitle = textFollowersTitle;
    this.textHintCategory = textHintCategory;
    this.textHolderCategory = textHolderCategory;
    this.textDraroNia = textDraroNia;
    this.textLikes = textLikes;
    this.textLikesTitle = textLikesTitle;
    this.textLoves = textLoves;
    this.textLovesTitle = textLovesTitle;
    this.textMessageStatitstics = textMessageStatitstics;
    this.textModify = textModify;
    this.textMonth = textMonth;
    this.textName = textName;
    this.textPoweredBy = textPoweredBy;
    this.textQty = textQty;
    this.textQtyArtist = textQtyArtist;
    this.textRevenueTitle = textRevenueTitle;
    this.textSubscribers = textSubscribers;
    this.textSubscribersTitle = textSubscribersTitle;
    this.textTitle = textTitle;
    this.textTitleAccount = textTitleAccount;
    this.textTitleHelp = textTitleHelp;
    this.textTitleStatistics = textTitleStatistics;
    this.textTitleViewSubs = textTitleViewSubs;
    this.titleLinktree = titleLinktree;
    this.titleMyPlan = titleMyPlan;
    this.titlePaypalEmpty = titlePaypalEmpty;
    this.titlePaypalPending = titlePaypalPending;
    this.usernameEdit = usernameEdit;
    this.usernameHolder = usernameHolder;
    this.websiteEdit = websiteEdit;
    this.websiteHolder = websiteHolder;
  }

  /**
   * The subclass decides how the handler is stored; getHandler only reflects a value once that
   * implementation has written mHandler.
   */
  public abstract void setHandler(ActionHandler handler);

  /**
   * As with setHandler, getViewModel returns null until the subclass implementation of this method
   * has assigned mViewModel.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  /**
   * Returns the field's current reference directly, with no lock. It is therefore null before any
   * setter call, and it may not reflect a write made on another thread.
   */
  public ActionHandler getHandler() {
    return mHandler;
  }

  /**
   * Returns the reference as stored, or null if no view model has been assigned yet.
   */
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches a binding to a view tree that has already been inflated instead of inflating a new
   * one. The delegate always passes R.layout.activity_settings, so root should come from that
   * layout.
   */
  public static ActivitySettingsBinding bind(View root) {
    // Forwards with a null binding component, so every non-deprecated bind path ends in the
    // deprecated overload below.
    return bind(root, null);
  }

  /**
   * The binding component is handed straight to ViewDataBinding.bind. The cast throws
   * ClassCastException if that call returns a binding of another type; a null result passes
   * through the cast as null.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(View root, Object bindingComponent) {
    // The layout id is fixed here, so this factory can only produce bindings for activity_settings
    // whatever root view is supplied.
    return (ActivitySettingsBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_settings);
  }

  /**
   * Inflates R.layout.activity_settings. root and attachToRoot are forwarded unchanged, so their
   * handling is entirely up to ViewDataBinding.inflateInternal.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The public three-argument inflate converges here. bindingComponent may be null and is passed
   * on as is.
   */
  @Deprecated
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // As in the deprecated bind, the cast assumes inflateInternal returns an
    // ActivitySettingsBinding for this layout id; any other type throws ClassCastException.
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent. The chain below ends with a null root and attachToRoot set to false,
   * so the returned tree is not attached anywhere and the caller must add its root view itself.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Fixes root to null and attachToRoot to false, which is why the one-argument inflate needs no
   * ViewGroup.
   */
  @Deprecated
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }
}
