/*
 * Abstract data binding for a settings layout built around a SelectedComponent, a SwitchCompat and
 * a ToolbarComponent, with two EditTexts, a CardView, four separator views and several labels.
 * Many parameters are stored under field names that differ from their own. To trace a view, follow
 * the constructor assignments rather than the parameter names. The class declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ixnenor.interests.SelectedComponent;
import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class InterestsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SelectedComponent interestsComponent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ToolbarComponent toolbarComponent;

  /**
   * Mapping: firstCodeInput to firstInput, secondCodeInput to secondInput, rootLayout (a CardView)
   * to cardView, leftIcon to headerText, rightIcon to iconImage, interestsField to
   * interestsComponent, accountCategoryStepOne to titleText, accountCategoryStepTwo to
   * descriptionText, accountCategoryTitle to countText, accountCategoryStepCount to hintText,
   * accountCategoryGlobalSwitch to toggleSwitch and editTextPreview to footerText.
   */
  public InterestsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstCodeInput, EditText secondCodeInput, CardView rootLayout, View separatorOne,
      View separatorTwo, View separatorThree, View separatorFour, TextView leftIcon,
      Guideline removeToggleHor5, Guideline removeToggleHor45, ImageView rightIcon,
      SelectedComponent interestsField, TextView accountCategoryStepOne,
      TextView accountCategoryStepTwo, TextView accountCategoryTitle,
      TextView accountCategoryStepCount, TextView stepLabel, SwitchCompat accountCategoryGlobalSwitch,
      TextView editTextPreview, TextView editSaveRemove, TextView previewLabel, TextView title,
      ToolbarComponent toolbarComponent, TextView customToolbarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstCodeInput;
    this.secondInput = secondCodeInput;
    this.cardView = rootLayout;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.headerText = leftIcon;
    this.iconImage = rightIcon;
    this.interestsComponent = interestsField;
    this.titleText = accountCategoryStepOne;
    this.descriptionText = accountCategoryStepTwo;
    this.countText = accountCategoryTitle;
    this.hintText = accountCategoryStepCount;
    this.toggleSwitch = accountCategoryGlobalSwitch;
    this.footerText = editTextPreview;
    // Last assignment. The two guidelines, stepLabel, editSaveRemove, previewLabel, title and
    // customToolbarLabel are not kept.
    this.toolbarComponent = toolbarComponent;
  }

}
