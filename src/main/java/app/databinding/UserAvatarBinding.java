package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.library.ui.custom.CircularImageView;

/**
 * Keeps all four views. The CircularImageView arrives as isCurrentUser and is exposed as
 * avatarImage.
 */
public abstract class UserAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  public UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ownerSummaryRoot, CircularImageView isCurrentUser, TextView ownerName,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    // ownerSummaryRoot becomes rootLayout and ownerName becomes nameText.
    this.rootLayout = ownerSummaryRoot;
    this.avatarImage = isCurrentUser;
    this.nameText = ownerName;
    this.usernameText = username;
  }

}
