/*
 * Holds final references to every view of a sign-in form, so screen code can read and update them
 * without lookups. The views include email, phone, username and password inputs with their
 * containers, check icons and error texts, a region spinner, a terms checkbox, group and divider
 * views, and the login button. A concrete subclass passes all views through the constructor and
 * implements the setters for the view model and navigator, which the two getters read back.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.login.callbacks.LoginCallbacks;
import com.selrevel.refactor.selrevel.login.LoginViewModel;

/**
 * Base binding of activity_login: one field per view with an id or a binding expression, named after
 * the view, in the order LoginBinding3 passes them. The guidelines are taken but not kept.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.view.View divider;
  public final com.google.android.material.textfield.TextInputEditText emailEdit;
  public final android.widget.ImageView emailImage;
  public final android.widget.TextView titleText;
  public final android.widget.ImageView headerImage;
  public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;
  public final android.widget.TextView subtitleText;
  public final android.view.View dividerTop;
  public final android.widget.Button loginButton;
  public final android.widget.TextView activeCheck;
  public final android.widget.ImageView ivEmailCheck;
  public final com.google.android.material.textfield.TextInputLayout mailContainer;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. Views in
   * it should be shown or hidden through the group rather than one by one, or the group overrides
   * them on the next layout pass.
   */
  public final androidx.constraintlayout.widget.Group mailGroup;
  public final android.view.View mailLine;
  public final android.widget.ImageView ivPasswordCheck;
  public final android.widget.ImageView passImage;
  public final com.google.android.material.textfield.TextInputEditText passwordEdit;
  public final com.google.android.material.textfield.TextInputLayout passwordContainer;
  public final com.google.android.material.textfield.TextInputEditText phoneEdit;
  public final android.widget.ImageView ivPhoneCheck;
  public final com.google.android.material.textfield.TextInputLayout phoneContainer;
  /**
   * Another Group, with the same visibility rule as mailGroup.
   */
  public final androidx.constraintlayout.widget.Group phoneGroup;
  public final android.widget.ImageView phoneImage;
  public final android.view.View phoneLine;
  public final androidx.appcompat.widget.AppCompatSpinner regionSpinner;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView errorText;
  /**
   * Same Group rule again: a visibility set directly on a member view does not hold while the
   * group says otherwise.
   */
  public final androidx.constraintlayout.widget.Group formGroup;
  public final android.view.View footerDivider;
  public final android.widget.FrameLayout spinnerContainer;
  public final android.widget.CheckBox chkTerms;
  public final android.widget.TextView termsCheckboxText;
  public final android.widget.TextView tvErrorEmail;
  public final android.widget.TextView tvErrorPassword;
  /**
   * tvErrorPassword and tvErrorPasswordCenter, like the two username error texts, are separate
   * views. Showing an error in one leaves the other untouched.
   */
  public final android.widget.TextView tvErrorPasswordCenter;
  public final android.widget.TextView tvErrorPhone;
  public final android.widget.TextView tvErrorTyC;
  public final android.widget.TextView tvErrorUsername;
  public final android.widget.TextView tvErrorUsernameCenter;
  public final android.widget.ImageView userImage;
  public final android.widget.ImageView ivUsernameCheck;
  public final com.google.android.material.textfield.TextInputLayout emailLayout;
  public final com.google.android.material.textfield.TextInputEditText usernameEdit;
  public final android.view.View viewUser;
  /**
   * Protected, so only this class, a subclass or the package writes it. The getter below returns
   * it as is, which is null until something assigns it.
   */
  protected LoginViewModel mViewModel;
  protected LoginCallbacks mNavigator;
  /**
   * Position alone decides which view lands in which field, and types repeat. emailEdit is the
   * third view argument and passwordEdit the twenty-fifth, both TextInputEditText, so swapping
   * them in the subclass call compiles and silently crosses the two fields. The seven Guideline
   * parameters sit between titleText and headerImage.
   */
  public LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.view.View divider,
      com.google.android.material.textfield.TextInputEditText emailEdit,
      android.widget.ImageView emailImage,
      android.widget.TextView titleText,
      androidx.constraintlayout.widget.Guideline guidelineHor25,
      androidx.constraintlayout.widget.Guideline guidelineHor75,
      androidx.constraintlayout.widget.Guideline guidelineHor90,
      androidx.constraintlayout.widget.Guideline guidelineVer10,
      androidx.constraintlayout.widget.Guideline guidelineVer15,
      androidx.constraintlayout.widget.Guideline guidelineVer50,
      androidx.constraintlayout.widget.Guideline guidelineVer85,
      android.widget.ImageView headerImage,
      androidx.constraintlayout.widget.ConstraintLayout infoContainer,
      android.widget.TextView subtitleText,
      android.view.View dividerTop,
      android.widget.Button loginButton,
      android.widget.TextView activeCheck,
      android.widget.ImageView ivEmailCheck,
      com.google.android.material.textfield.TextInputLayout mailContainer,
      androidx.constraintlayout.widget.Group mailGroup,
      android.view.View mailLine,
      android.widget.ImageView ivPasswordCheck,
      android.widget.ImageView passImage,
      com.google.android.material.textfield.TextInputEditText passwordEdit,
      com.google.android.material.textfield.TextInputLayout passwordContainer,
      com.google.android.material.textfield.TextInputEditText phoneEdit,
      android.widget.ImageView ivPhoneCheck,
      com.google.android.material.textfield.TextInputLayout phoneContainer,
      androidx.constraintlayout.widget.Group phoneGroup,
      android.widget.ImageView phoneImage,
      android.view.View phoneLine,
      androidx.appcompat.widget.AppCompatSpinner regionSpinner,
      android.widget.ScrollView scrollView,
      android.widget.TextView errorText,
      androidx.constraintlayout.widget.Group formGroup,
      android.view.View footerDivider,
      android.widget.FrameLayout spinnerContainer,
      android.widget.CheckBox chkTerms,
      android.widget.TextView termsCheckboxText,
      android.widget.TextView tvErrorEmail,
      android.widget.TextView tvErrorPassword,
      android.widget.TextView tvErrorPasswordCenter,
      android.widget.TextView tvErrorPhone,
      android.widget.TextView tvErrorTyC,
      android.widget.TextView tvErrorUsername,
      android.widget.TextView tvErrorUsernameCenter,
      android.widget.ImageView userImage,
      android.widget.ImageView ivUsernameCheck,
      com.google.android.material.textfield.TextInputLayout emailLayout,
      com.google.android.material.textfield.TextInputEditText usernameEdit,
      android.view.View viewUser) {
    // Java requires this call first. _localFieldCount tells the base how many observable fields a
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order, and none is checked for null. A missing view shows
    // up only when a caller dereferences its field.
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.emailEdit = emailEdit;
    this.emailImage = emailImage;
    this.titleText = titleText;
    this.headerImage = headerImage;
    this.infoContainer = infoContainer;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.loginButton = loginButton;
    this.activeCheck = activeCheck;
    this.ivEmailCheck = ivEmailCheck;
    this.mailContainer = mailContainer;
    this.mailGroup = mailGroup;
    this.mailLine = mailLine;
    this.ivPasswordCheck = ivPasswordCheck;
    this.passImage = passImage;
    this.passwordEdit = passwordEdit;
    this.passwordContainer = passwordContainer;
    this.phoneEdit = phoneEdit;
    this.ivPhoneCheck = ivPhoneCheck;
    this.phoneContainer = phoneContainer;
    this.phoneGroup = phoneGroup;
    this.phoneImage = phoneImage;
    this.phoneLine = phoneLine;
    this.regionSpinner = regionSpinner;
    this.scrollView = scrollView;
    this.errorText = errorText;
    this.formGroup = formGroup;
    this.footerDivider = footerDivider;
    this.spinnerContainer = spinnerContainer;
    this.chkTerms = chkTerms;
    this.termsCheckboxText = termsCheckboxText;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorPasswordCenter = tvErrorPasswordCenter;
    this.tvErrorPhone = tvErrorPhone;
    this.tvErrorTyC = tvErrorTyC;
    this.tvErrorUsername = tvErrorUsername;
    this.tvErrorUsernameCenter = tvErrorUsernameCenter;
    this.userImage = userImage;
    this.ivUsernameCheck = ivUsernameCheck;
    this.emailLayout = emailLayout;
    this.usernameEdit = usernameEdit;
    this.viewUser = viewUser;
  }
  /**
   * Returns the stored reference with no side effects. Before any assignment, this is null.
   */
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
  public LoginCallbacks getNavigator() {
    return mNavigator;
  }
  /**
   * Abstract: the subclass decides whether setting the model also stores it in mViewModel and
   * requests a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
  public abstract void setNavigator(LoginCallbacks navigator);
}
