package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ageverification.AgeVerificationViewModel;

/**
 * Abstract binding for the birth-date screen: a date picker, a typed date field and a confirm
 * button.
 */
public abstract class AgeVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A compile-time constant, so callers inline 0 and keep that value until they are recompiled.
   */
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final DatePicker birthDatePicker;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final Button confirmButton;

  /**
   * Arguments are positional. The seven Guideline parameters and several View and ImageView ones
   * share types, so a swapped pair still compiles but binds the wrong view.
   */
  public AgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DatePicker birthDatePicker, View topDivider, Guideline rightEdge,
      Guideline leftEdge, Guideline topGuide, Guideline bottomGuide, Guideline leftContent,
      Guideline rightContent, Guideline bottomContent, ImageView logoBackground, TextView promptText,
      View bottomDivider, ImageView logoImage, RelativeLayout formContainer, EditText dateInput,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.birthDatePicker = birthDatePicker;
    this.topDivider = topDivider;
    this.promptText = promptText;
    this.bottomDivider = bottomDivider;
    this.logoImage = logoImage;
    this.dateInput = dateInput;
    this.confirmButton = confirmButton;
  }

  /**
   * Accepts null, so bound expressions must not assume a model is present.
   */
  public abstract void setViewModel(@Nullable AgeVerificationViewModel viewModel);

}
