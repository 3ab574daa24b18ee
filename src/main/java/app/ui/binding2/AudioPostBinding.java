/*
 * Gives callers typed, final references to the views of the chat_other_audio_item layout. A
 * subclass maps the inflated tree into an array and passes the cast entries to the constructor,
 * which copies them into public fields; the static inflate method builds the binding for that
 * layout through the data binding library.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AudioPostBinding extends ViewDataBinding {
    /**
     * Set in the static block rather than at declaration, so it is not a constant expression and
     * is read from the field instead of being copied into callers.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

  public AudioPostBinding(Object bindingComponent, View root, int localFieldCount,
      TextView audioTime, ImageView avatar, ConstraintLayout constraintLayout,
      ConstraintLayout root0, TextView dateTag, LottieAnimationView lottie,
      ImageView pauseButton, ImageView playButton, ConstraintLayout playPauseConstraint,
      LinearLayout replyContainer, TextView replyName, LinearLayout textContainer,
      TextView textReply) {
    super(bindingComponent, root, localFieldCount);
    this.audioTime = audioTime;
    this.avatar = avatar;
    // Here the bare name root is the View parameter handed to the superclass; the field gets
    // root0, the root ConstraintLayout.
    this.root = root0;
    this.dateTag = dateTag;
    this.lottie = lottie;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.textContainer = textContainer;
    this.textReply = textReply;
  }




  @NonNull
  public final TextView audioTime;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView dateTag;
  @NonNull
  public final LottieAnimationView lottie;
  @NonNull
  public final ImageView pauseButton;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final LinearLayout replyContainer;
  @NonNull
  public final TextView replyName;
  @NonNull
  public final LinearLayout textContainer;
  @NonNull
  public final TextView textReply;

  /**
   * The null argument selects the default binding component.
   */
  public static AudioPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_other_audio_item, root, attachToRoot, null);
  }
}
