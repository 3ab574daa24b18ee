/*
 * Abstract binding for a settings layout with an avatar, title texts, an edit field, mention and
 * mute switches and a suggestion view. Besides view references it declares two variables, a
 * PostCreationViewModel and an ActionListener presenter, whose setters every concrete subclass
 * must implement. Only the view model has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.post.PostCreationViewModel;
import app.callbacks.ActionListener;
import com.selrevel.utils.suggestions.SuggestionView;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText editView;

  @NonNull
  public final ConstraintLayout entryLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final SwitchCompat mentionsSwitch;

  @NonNull
  public final TextView mentionsTitle;

  @NonNull
  public final ImageView mentionsVerified;

  @NonNull
  public final SwitchCompat muteSwitch;

  @NonNull
  public final TextView notificationsBtn;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final SuggestionView suggestionView;

  @NonNull
  public final TextView totalSubs;

  /**
   * Null until something assigns it; getViewModel returns it as is, so callers must handle null.
   */
  public PostCreationViewModel mViewModel;

  /**
   * No getter for the presenter exists in this class.
   */
  public ActionListener mPresenter;

  /**
   * Arguments must follow this parameter order, which differs from the field order.
   */
  public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView avatar, TextView title, TextView subtitle,
      ConstraintLayout mainLayout, EditText editView, ConstraintLayout entryLayout,
      ConstraintLayout frameLayout, ConstraintLayout firstLayout, TextView label,
      ImageView mentionImage, SwitchCompat mentionsSwitch, TextView mentionsHeader,
      TextView mentionsTitle, ImageView mentionsVerified, SwitchCompat muteSwitch,
      TextView registerText, Toolbar toolbar, TextView notificationsBtn, ImageView notifyImage,
      LinearLayout contentLayout, ImageView verifiedIcon, SuggestionView suggestionView,
      TextView totalSubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.editView = editView;
    this.entryLayout = entryLayout;
    this.firstLayout = firstLayout;
    this.mentionsSwitch = mentionsSwitch;
    this.mentionsTitle = mentionsTitle;
    this.mentionsVerified = mentionsVerified;
    this.muteSwitch = muteSwitch;
    this.notificationsBtn = notificationsBtn;
    this.notifyImage = notifyImage;
    this.contentLayout = contentLayout;
    this.verifiedIcon = verifiedIcon;
    this.suggestionView = suggestionView;
    this.totalSubs = totalSubs;
  }

  /**
   * Abstract, so every concrete subclass decides how a new presenter is stored and applied.
   */
  public abstract void setPresenter(@Nullable ActionListener presenter);

  public abstract void setViewModel(@Nullable PostCreationViewModel viewModel);

  @Nullable
  public PostCreationViewModel getViewModel() {
    return mViewModel;
  }
}
