/*
 * Binds a media screen with a title, top and bottom containers, a ViewPager2 with a TabLayout, an
 * ExoPlayer PlayerView, a thumbnail and a duration text. The constructor keeps ten of its thirteen
 * view arguments; the Toolbar headerBar, the RelativeLayout errorContainer and the Guideline are
 * not stored. Two public model fields start null, and two abstract setters, one per field type,
 * leave it to a concrete subclass how each model reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.post.PostCreationViewModel;
import app.editor.media.MediaPickerListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout topContainer;

    /**
     * Nothing here links this pager to tabLayout; tabs follow pages only after a caller attaches
     * them, for example with TabLayoutMediator.
     */
    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * PlayerView only displays a player; none is attached here, so it shows nothing until one is
     * set on it.
     */
    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView durationText;

    /**
     * Holds a PostCreationViewModel although named mediaModel; setMediaModel takes the same type.
     */
    public PostCreationViewModel mediaModel;

    /**
     * Holds a MediaPickerListener although named playbackModel; setPlaybackModel takes the same
     * type.
     */
    public MediaPickerListener playbackModel;

    public VideoPlayerBinding(@NonNull Object component,
                                 @NonNull View root,
                                 int localFieldCount,
                                 @NonNull TextView titleText,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull FrameLayout topContainer,
                                 @NonNull Toolbar headerBar,
                                 @NonNull RelativeLayout errorContainer,
                                 @NonNull Guideline bottomGuideline,
                                 @NonNull ViewPager2 contentPager,
                                 @NonNull TabLayout tabLayout,
                                 @NonNull FrameLayout bottomContainer,
                                 @NonNull TextView subtitleText,
                                 @NonNull PlayerView videoPlayer,
                                 @NonNull ImageView thumbnailImage,
                                 @NonNull TextView durationText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.contentPager = contentPager;
        this.tabLayout = tabLayout;
        this.bottomContainer = bottomContainer;
        this.subtitleText = subtitleText;
        this.videoPlayer = videoPlayer;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
    }

    /**
     * Both setters accept null; being abstract, the concrete subclass decides how each value
     * updates bound expressions.
     */
    public abstract void setMediaModel(@Nullable PostCreationViewModel model);

    public abstract void setPlaybackModel(@Nullable MediaPickerListener model);
}
