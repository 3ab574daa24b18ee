/*
 * Holds the views of a feed video item: back button, custom footer, avatar, thumbnail, title,
 * ExoPlayer PlayerView and a mute icon. All seven fields are final and set in the constructor, so
 * the set of exposed views is fixed for the binding's lifetime. The class holds no playback or
 * mute logic; it only hands out references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FeedVideoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final CustomViewFeedFooter feedFooter;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final ImageView muteIcon;


    /**
     * Parameters are positional and several share the ImageView type, so swapping avatarImage,
     * thumbnailImage, overlayIcon, muteIcon or contentImage compiles but wires the wrong view.
     * mutedDisplay, rootContainer, overlayContainer, overlayIcon and contentImage are not stored.
     */
    public FeedVideoBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull CustomMutedView mutedDisplay,
        @NonNull ConstraintLayout rootContainer,
        @NonNull AppCompatImageButton backButton,
        @NonNull CustomViewFeedFooter feedFooter,
        @NonNull ImageView avatarImage,
        @NonNull FrameLayout overlayContainer,
        @NonNull ImageView thumbnailImage,
        @NonNull ImageView overlayIcon,
        @NonNull TextView titleText,
        @NonNull PlayerView videoPlayer,
        @NonNull ImageView muteIcon,
        @NonNull ImageView contentImage
    ) {
        super(bindingComponent, root, fieldId);
        this.backButton = backButton;
        this.feedFooter = feedFooter;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
        this.muteIcon = muteIcon;
    }

}
