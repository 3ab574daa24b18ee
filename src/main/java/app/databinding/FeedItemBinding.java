/*
 * Binds one feed item layout that combines an avatar, custom header and footer views, play and
 * mute icons, two layouts and an ExoPlayer PlayerView. The constructor receives fifteen views
 * after the three base arguments and keeps eight of them in final fields. Only component, root and
 * local field count go to ViewDataBinding. The views passed as soundIcon, mutedView, playLabel,
 * dot, tvDuration, avatarShadow and contentWrapper have no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FeedItemBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CustomViewFeedFooter feedFooter;

    @NonNull
    public final CustomViewFeedHeader feedHeader;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    public FeedItemBinding(@NonNull Object component,
                              @NonNull View root,
                              int localFieldCount,
                              @NonNull CustomMutedView avatarShadow,
                              @NonNull ImageView avatarImage,
                              @NonNull CustomViewFeedFooter feedFooter,
                              @NonNull CustomViewFeedHeader feedHeader,
                              @NonNull ImageView icon,
                              @NonNull ImageView dot,
                              @NonNull FrameLayout contentWrapper,
                              @NonNull ImageView ivPlay,
                              @NonNull ImageView soundIcon,
                              @NonNull PlayerView videoPlayer,
                              @NonNull ConstraintLayout overlayLayout,
                              @NonNull ImageView mutedView,
                              @NonNull TextView playLabel,
                              @NonNull ConstraintLayout actionLayout,
                              @NonNull TextView tvDuration) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.feedFooter = feedFooter;
        this.feedHeader = feedHeader;
        // muteIcon takes the argument named icon, not soundIcon or mutedView, so check the
        // argument order before changing which view a caller toggles.
        this.muteIcon = icon;
        // playIcon comes from ivPlay; the TextView playLabel next to it has no field.
        this.playIcon = ivPlay;
        this.videoPlayer = videoPlayer;
        this.overlayLayout = overlayLayout;
        this.actionLayout = actionLayout;
    }
}
