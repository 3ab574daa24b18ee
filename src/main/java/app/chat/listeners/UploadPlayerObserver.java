/*
 * Observer on the upload screen that sets up the preview for the chosen media. For a video it
 * hides the still image and attaches a new UploadPlayerListener to the fragment's player. It then
 * binds that player to both the player view and the control view, loads the media from the
 * navigation arguments, prepares it and starts playback. For any other value it hides the video
 * group instead, and an unset binding or player ends in UninitializedPropertyAccessException.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.ui.binding2.MisabexUploadBindingBase;
import com.selrevel.chat.conversation.ChatUploadMediaFragment;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class UploadPlayerObserver implements Observer<Boolean> {
    public final ChatUploadMediaFragment fragment;

    public UploadPlayerObserver(ChatUploadMediaFragment chatUploadMediaFragment) {
        this.fragment = chatUploadMediaFragment;
    }

    @Override
    public final void onChanged(Boolean isVideo) {
        ChatUploadMediaFragment chatUploadMediaFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatUploadMediaFragment, "this$0");
        // areEqual against Boolean.TRUE treats null the same as false, so a null emission takes
        // the non-video branch instead of failing.
        if (Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
            MisabexUploadBindingBase misabexUploadBindingBase = chatUploadMediaFragment.binding;
            if (misabexUploadBindingBase != null) {
                ImageView imageView = misabexUploadBindingBase.mediaImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.mediaImage");
                // The still image is hidden before playback is set up, so an exception further
                // down leaves neither the image nor the video showing.
                ViewAnimations.hide(imageView);
                // The player field is read again from the fragment at each step below, and each
                // read has its own branch that throws UninitializedPropertyAccessException naming
                // "player".
                Player player2 = chatUploadMediaFragment.player;
                if (player2 != null) {
                    // A new listener is added on each true emission, so repeated true values leave
                    // several listeners on the same player.
                    player2.addListener(new UploadPlayerListener());
                    MisabexUploadBindingBase misabexUploadBindingBase2 = chatUploadMediaFragment.binding;
                    if (misabexUploadBindingBase2 != null) {
                        PlayerView playerView = misabexUploadBindingBase2.playerView;
                        ExoPlayer player22 = chatUploadMediaFragment.player;
                        if (player22 != null) {
                            // The view and the controls are given the same player, so the
                            // on-screen controls drive the playback that is shown.
                            playerView.setPlayer(player22);
                            MisabexUploadBindingBase misabexUploadBindingBase3 = chatUploadMediaFragment.binding;
                            if (misabexUploadBindingBase3 != null) {
                                PlayerControlView playerControlView = misabexUploadBindingBase3.playerControlView;
                                ExoPlayer player23 = chatUploadMediaFragment.player;
                                if (player23 != null) {
                                    playerControlView.setPlayer(player23);
                                    // The media URI comes from the fragment's navigation
                                    // arguments; the emitted value only picks the branch.
                                    MediaItem mediaItem = MediaItem.fromUri(chatUploadMediaFragment.getArgs().mediaToUpload);
                                    Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(args.mediaToUpload)");
                                    Player player24 = chatUploadMediaFragment.player;
                                    if (player24 != null) {
                                        // The order matters for ExoPlayer: the item is set first,
                                        // prepare then loads it, and play starts it. Calling play
                                        // without prepare would leave the player idle.
                                        player24.setMediaItem(mediaItem);
                                        Player player25 = chatUploadMediaFragment.player;
                                        if (player25 != null) {
                                            player25.prepare();
                                            Player player26 = chatUploadMediaFragment.player;
                                            if (player26 != null) {
                                                player26.play();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("player");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("player");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For anything other than a video, only the video group is hidden; the still image is not
        // touched here.
        MisabexUploadBindingBase misabexUploadBindingBase4 = chatUploadMediaFragment.binding;
        if (misabexUploadBindingBase4 != null) {
            Group group = misabexUploadBindingBase4.videoGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.videoGroup");
            ViewAnimations.hide(group);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
