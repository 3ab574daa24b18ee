/*
 * Exposes the views of an age check screen and carries the AgeVerificationViewModel the layout
 * binds to. The views are a date picker, a date text field, a validate button, an info text, an
 * image and two plain views. The class is abstract: a subclass implements setVm, while getVm just
 * reads the protected mVm field.
 */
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

public abstract class AgeVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final EditText userdate;

  @NonNull
  public final Button validateButton;

  /**
   * Arguments must come in the declared order, because several share a type and a swapped pair
   * would still compile but wire the wrong view; eight of them are kept in fields.
   */
  public AgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DatePicker datePicker, View divider, Guideline rightEdge,
      Guideline leftEdge, Guideline topGuide, Guideline bottomGuide, Guideline leftContent,
      Guideline rightContent, Guideline bottomContent, ImageView logoBackground, TextView infoText,
      View line, ImageView userImage, RelativeLayout formContainer, EditText userdate,
      Button validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.datePicker = datePicker;
    this.divider = divider;
    this.infoText = infoText;
    this.line = line;
    this.userImage = userImage;
    this.userdate = userdate;
    this.validateButton = validateButton;
  }

  /**
   * Null until assigned, and getVm returns it as it is, so callers of getVm must handle null.
   */
  @Nullable
  protected AgeVerificationViewModel mVm;

  @Nullable
  public AgeVerificationViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable AgeVerificationViewModel vm);

}
