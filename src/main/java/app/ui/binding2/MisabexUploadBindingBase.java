/*
 * Declares the upload screen's view fields and the viewModel variable, and inflates
 * fragment_chat_upload_media without a parent. The constructor stores the views it receives in
 * final fields; the subclass supplies them already cast. The subclass also implements
 * setViewModel, which stores the model and marks it dirty for the next rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selrevel.chat.conversation.ChatUploadMediaViewModel;
import com.selrevel.ui.CustomProgressBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class MisabexUploadBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final Group controlsGroup;

  public final ImageView closeButton;

  public final TextView sendButton;

  public final CustomProgressBar progressBar;

  public final TextView subtitleText;

  public final ImageView mediaImage;

  public final PlayerControlView playerControlView;

  public final PlayerView playerView;

  public final TextView titleText;

  public final TextView send;

  public final TextView captionText;

  public final Group videoGroup;

  /**
   * Written by setViewModel. executeBindings and the click callback copy it to a local before use.
   */
  public ChatUploadMediaViewModel viewModel;

  static {
    NONE = 0;
  }

  public MisabexUploadBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Group controlsGroup, ImageView closeButton, TextView sendButton,
      CustomProgressBar progressBar, TextView subtitleText, TextView titleText,
      ImageView mediaImage, PlayerControlView playerControlView, PlayerView playerView,
      TextView captionText, TextView captionText2, Group videoGroup) {
    // The subclass passes 3 here, one local field per observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsGroup = controlsGroup;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.mediaImage = mediaImage;
    this.playerControlView = playerControlView;
    this.playerView = playerView;
    // The Impl passes the send button (R.id.send) as captionText, and the progress text as captionText2.
    this.titleText = titleText;
    this.send = captionText;
    this.captionText = captionText2;
    this.videoGroup = videoGroup;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(ChatUploadMediaViewModel viewModel);

  public static MisabexUploadBindingBase inflate(android.view.LayoutInflater inflater) {
    // Passes null as parent and false for attach, so the caller must add the root view itself.
    return inflateInternal(inflater, com.selrevel.R.layout.fragment_chat_upload_media, null, false, null);
  }
}
