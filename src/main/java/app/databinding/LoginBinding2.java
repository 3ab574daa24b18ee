package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.login.callbacks.LoginCallbacks;
import com.selrevel.refactor.selrevel.login.LoginViewModel;

/**
 * Abstract base that keeps 33 of the constructor's views as fields. A generated subclass passes
 * every view in the exact parameter order and implements both setters.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
  /**
   * Unlike several sibling bindings, the root is stored here, so subclasses need no root field of
   * their own.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.view.View headerDivider;
  public final com.google.android.material.textfield.TextInputEditText emailEdit;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.view.View dividerTop;
  public final android.widget.Button loginButton;
  public final android.widget.TextView forgotText;
  public final android.widget.ImageView logoImage;
  public final android.view.View dividerBottom;
  public final android.widget.ImageView visibilityIcon;
  /**
   * passwordEdit and confirmEdit are the same type. Swapping their arguments compiles but reverses
   * which field is which.
   */
  public final com.google.android.material.textfield.TextInputEditText passwordEdit;
  public final com.google.android.material.textfield.TextInputEditText confirmEdit;
  public final android.widget.ImageView closeImage;
  public final android.view.View progressOverlay;
  public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView errorText;
  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references.
   */
  public final androidx.constraintlayout.widget.Group formGroup;
  public final android.view.View footerDivider;
  public final android.widget.CheckBox termsCheck;
  public final android.widget.TextView signUpText;
  public final android.widget.TextView signInText;
  public final android.widget.TextView footerText;
  public final android.widget.TextView socialText;
  public final android.widget.TextView termsText;
  public final android.widget.TextView privacyText;
  public final android.widget.TextView helpText;
  public final android.widget.TextView linkText;
  public final android.widget.ImageView selrevelLogo;
  public final com.google.android.material.textfield.TextInputLayout emailLayout;
  public final com.google.android.material.textfield.TextInputEditText nameEdit;
  public final android.view.View bottomSpacer;
  /**
   * The constructor does not set this, so it is null until setViewModel is called.
   */
  public LoginViewModel mViewModel;
  /**
   * Null until setNavigator is called.
   */
  public LoginCallbacks mNavigator;
  /**
   * The run of TextViews from signUpText to linkText, like the Guidelines and TextInputEditTexts,
   * shares a type. Any reordering in a subclass call compiles silently and binds the wrong views.
   * Parameters without a matching field pass through the constructor and are not stored.
   */
  public LoginBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.view.View headerDivider,
      com.google.android.material.textfield.TextInputEditText emailEdit,
      android.widget.ImageView headerImage, android.widget.TextView titleText,
      androidx.constraintlayout.widget.Guideline horizontalBottom,
      androidx.constraintlayout.widget.Guideline horizontalMid,
      androidx.constraintlayout.widget.Guideline horizontalQuarter,
      androidx.constraintlayout.widget.Guideline horizontalTop,
      androidx.constraintlayout.widget.Guideline verticalLeft,
      androidx.constraintlayout.widget.Guideline verticalMid,
      androidx.constraintlayout.widget.Guideline verticalRight,
      android.widget.ImageView headerIcon,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      android.widget.TextView subtitleText, android.view.View dividerTop,
      android.widget.Button loginButton, android.widget.TextView forgotText,
      android.widget.ImageView logoImage,
      com.google.android.material.textfield.TextInputLayout wrongFieldLayout,
      androidx.constraintlayout.widget.Group wrongGroup, android.view.View dividerBottom,
      android.widget.ImageView visibilityIcon, android.widget.ImageView visibilitySeek,
      com.google.android.material.textfield.TextInputEditText passwordEdit,
      com.google.android.material.textfield.TextInputLayout passwordLayout,
      com.google.android.material.textfield.TextInputEditText confirmEdit,
      android.widget.ImageView closeImage,
      com.google.android.material.textfield.TextInputLayout confirmLayout,
      androidx.constraintlayout.widget.Group optionalGroup, android.widget.ImageView countryIcon,
      android.view.View progressOverlay, androidx.appcompat.widget.AppCompatSpinner countrySpinner,
      android.widget.ScrollView scrollView,
      android.widget.TextView errorText,
      androidx.constraintlayout.widget.Group formGroup, android.view.View footerDivider,
      android.widget.FrameLayout footerTerms, android.widget.CheckBox termsCheck,
      android.widget.TextView signUpText,
      android.widget.TextView signInText,
      android.widget.TextView footerText,
      android.widget.TextView socialText,
      android.widget.TextView termsText,
      android.widget.TextView privacyText,
      android.widget.TextView helpText,
      android.widget.TextView linkText,
      android.widget.ImageView footerIcon, android.widget.ImageView selrevelLogo,
      com.google.android.material.textfield.TextInputLayout emailLayout,
      com.google.android.material.textfield.TextInputEditText nameEdit,
      android.view.View bottomSpacer) {
    // The observed-field count comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerDivider = headerDivider;
    this.emailEdit = emailEdit;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.loginButton = loginButton;
    this.forgotText = forgotText;
    this.logoImage = logoImage;
    this.dividerBottom = dividerBottom;
    this.visibilityIcon = visibilityIcon;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.closeImage = closeImage;
    this.progressOverlay = progressOverlay;
    this.countrySpinner = countrySpinner;
    this.scrollView = scrollView;
    this.errorText = errorText;
    this.formGroup = formGroup;
    this.footerDivider = footerDivider;
    this.termsCheck = termsCheck;
    this.signUpText = signUpText;
    this.signInText = signInText;
    this.footerText = footerText;
    this.socialText = socialText;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.helpText = helpText;
    this.linkText = linkText;
    this.selrevelLogo = selrevelLogo;
    this.emailLayout = emailLayout;
    this.nameEdit = nameEdit;
    this.bottomSpacer = bottomSpacer;
  }
  /**
   * Implemented by the generated subclass. This class only declares the field it uses.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
  public abstract void setNavigator(LoginCallbacks navigator);
}
