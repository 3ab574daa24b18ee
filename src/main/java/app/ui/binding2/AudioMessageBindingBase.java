/*
 * Declares final fields for an audio chat item's views and inflates the chat_self_audio_item
 * layout through the data binding library. Subclasses map the views themselves and pass them
 * already cast, each in the position this constructor's parameter list expects. The common
 * arguments go straight to ViewDataBinding, and the views are stored once and never reassigned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AudioMessageBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final TextView audioTimeText;

  public final ConstraintLayout rootLayout;

  public final TextView dateTagText;

  public final LottieAnimationView lottieView;

  public final ImageView pauseButton;

  public final ImageView playButton;

  public final LinearLayout replyContainer;

  public final TextView replyNameText;

  public final LinearLayout textContainer;

  public final TextView replyText;

  static {
    NONE = 0;
  }

  public AudioMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioTimeText, ConstraintLayout constraintLayout,
      ConstraintLayout rootLayout, TextView dateTagText, LinearLayout linearLayout,
      LottieAnimationView lottieView, ImageView pauseButton, ImageView playButton,
      ConstraintLayout playPauseConstraint, LinearLayout replyContainer, TextView replyNameText,
      LinearLayout textContainer, TextView replyText) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the audio subclass
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTimeText = audioTimeText;
    this.rootLayout = rootLayout;
    this.dateTagText = dateTagText;
    this.lottieView = lottieView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.replyContainer = replyContainer;
    this.replyNameText = replyNameText;
    this.textContainer = textContainer;
    this.replyText = replyText;
  }

  /**
   * Inflates chat_self_audio_item with the default binding component. When attachToRoot is false,
   * root only supplies layout parameters and the caller adds the view itself.
   */
  public static AudioMessageBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_self_audio_item, root, attachToRoot, null);
  }
}
