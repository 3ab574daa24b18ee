/*
 * Exposes the views of a creation form and holds the GalreBexCreationViewModel it binds to. The
 * views are three switches, two edit texts, several text labels, an avatar image, a close image, a
 * scroll container, a divider and a SuggestionView. The class is abstract: a subclass implements
 * setViewModel, and this class never assigns the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

public abstract class GalreBexCreationBinding2 extends ViewDataBinding {

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText captionEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final SwitchCompat publicSwitch;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SuggestionView suggestionList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until assigned; it is public and not final, so any caller can replace it, and it should
   * be read fresh rather than cached.
   */
  public GalreBexCreationViewModel viewModel;

  /**
   * Arguments must be passed in declared order. The three SwitchCompat parameters and the many
   * TextView parameters share types, so a swapped argument still compiles but wires the wrong
   * view. Seventeen arguments are kept in fields.
   */
  public GalreBexCreationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, SwitchCompat enableSwitch, TextView emptyMessage, ImageView avatarImage,
      CardView avatarCard, EditText captionEdit, ConstraintLayout avatarLayout,
      ConstraintLayout contentLayout, TextView countText, ImageView closeImage, TextView titleText,
      SwitchCompat notifySwitch, TextView helperText, ConstraintLayout dividerLayout,
      TextView saveButton, TextView footerMessage, SwitchCompat publicSwitch,
      FrameLayout panelContainer, EditText nameEdit, TextView limitText, ScrollView scrollContainer,
      TextView footerText, SuggestionView suggestionList, View divider, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableSwitch = enableSwitch;
    this.avatarImage = avatarImage;
    this.captionEdit = captionEdit;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.notifySwitch = notifySwitch;
    this.helperText = helperText;
    this.publicSwitch = publicSwitch;
    this.nameEdit = nameEdit;
    this.limitText = limitText;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
    this.suggestionList = suggestionList;
    this.divider = divider;
    this.emptyText = emptyText;
  }

  /**
   * Declared abstract, so what it stores and whether it triggers a rebind is up to the subclass.
   */
  public abstract void setViewModel(@Nullable GalreBexCreationViewModel viewModel);

}
