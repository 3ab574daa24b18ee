/*
 * Declares the view-holding base for a post editing screen: a concrete subclass inflates the
 * layout and passes the views through the constructor, and this class keeps the ones it exposes as
 * public final fields. These cover the caption input, the visibility and comment switches, the
 * media, toolbar and content containers, the suggestion view and the post button. It also has
 * public slots for a view model and an editor callback, whose setters are left abstract, so the
 * subclass decides how setting them leads to a rebind.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.editor.callback.EditorCallback;
import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel;

/**
 * Callers reach views through these fields instead of looking them up. The fields are final, so an
 * instance always points at the same view objects.
 */
public abstract class EditPostBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final android.widget.ImageView backImage;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.EditText captionEdit;
  public final androidx.constraintlayout.widget.ConstraintLayout mediaContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
  public final android.view.View mentionsOverlay;
  public final androidx.appcompat.widget.SwitchCompat publicSwitch;
  public final android.widget.TextView commentHeader;
  public final android.view.View overlay;
  public final android.widget.ImageView removeImage;
  public final androidx.appcompat.widget.SwitchCompat enableCommentsSwitch;
  public final android.widget.TextView counterText;
  public final android.widget.LinearLayout optionsLayout;
  public final android.widget.ImageView addImage;
  public final com.selrevel.utils.suggestions.SuggestionView suggestionView;
  public final android.widget.TextView postButton;
  /**
   * Public and non-final. Nothing in this class assigns it or mListener, so both stay null unless
   * the subclass setters or outside code write them.
   */
  public EditPostViewModel mViewModel;
  public EditorCallback mListener;
  static {
    DEFAULT_VALUE = 0;
  }
  /**
   * Arguments are matched by position only, and many share a type. Swapping titleText and
   * subtitleText in the subclass call still compiles but wires each field to the other view.
   * Parameters without a matching field are accepted and not kept.
   */
  public EditPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView backImage,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      android.widget.EditText captionEdit,
      androidx.constraintlayout.widget.ConstraintLayout mediaContainer,
      androidx.constraintlayout.widget.ConstraintLayout toolbarContainer,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer,
      android.widget.TextView hint, android.view.View mentionsOverlay,
      android.widget.ImageView publicIcon, androidx.appcompat.widget.SwitchCompat publicSwitch,
      android.widget.TextView hintText,
      android.widget.TextView commentHeader, android.view.View overlay,
      android.widget.ImageView removeImage, androidx.appcompat.widget.SwitchCompat enableCommentsSwitch,
      android.widget.TextView imageCounter,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.constraintlayout.widget.Guideline guidelineLeft,
      androidx.constraintlayout.widget.Guideline guidelineRight,
      android.widget.TextView counterText,
      android.widget.ImageView removeImage2, android.widget.LinearLayout optionsLayout,
      android.widget.ImageView addImage, com.selrevel.utils.suggestions.SuggestionView suggestionView,
      android.widget.TextView postButton) {
    // Java requires this call first. _localFieldCount tells the base how many observable fields
    // the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionEdit = captionEdit;
    this.mediaContainer = mediaContainer;
    this.toolbarContainer = toolbarContainer;
    this.contentContainer = contentContainer;
    this.mentionsOverlay = mentionsOverlay;
    this.publicSwitch = publicSwitch;
    this.commentHeader = commentHeader;
    this.overlay = overlay;
    this.removeImage = removeImage;
    this.enableCommentsSwitch = enableCommentsSwitch;
    this.counterText = counterText;
    this.optionsLayout = optionsLayout;
    this.addImage = addImage;
    this.suggestionView = suggestionView;
    this.postButton = postButton;
  }
  public abstract void setViewModel(EditPostViewModel viewModel);
  public abstract void setListener(EditorCallback listener);
}
