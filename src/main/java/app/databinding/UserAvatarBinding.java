package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.library.ui.custom.CircularImageView;

/**
 * Keeps all four views. The CircularImageView arrives as isCurrentUser and is exposed as
 * imageTag.
 */
public abstract class UserAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CircularImageView imageTag;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tagName;

  public UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ownerSummaryRoot, CircularImageView isCurrentUser, TextView ownerName,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    // ownerSummaryRoot becomes constraint and ownerName becomes tagCount.
    this.constraint = ownerSummaryRoot;
    this.imageTag = isCurrentUser;
    this.tagCount = ownerName;
    this.tagName = username;
  }

}
