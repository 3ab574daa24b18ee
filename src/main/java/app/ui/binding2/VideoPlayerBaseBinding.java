/*
 * Holds the views of the fragment_chat_media_detail layout and inflates that layout. Those views
 * are an image, an ExoPlayer PlayerView with a separate PlayerControlView, a progress bar, a close
 * button and a ConstraintLayout Group. VideoPlayerBinding supplies the views in constructor order
 * and they are kept in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    public final ImageView closeButton;
    public final ImageView mediaImage;
    public final PlayerControlView playerControlView;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    /**
     * Visibility set on a ConstraintLayout Group applies to every view the Group references in the
     * layout, so videoGroup shows or hides those views together.
     */
    public final Group videoGroup;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public VideoPlayerBaseBinding(Object dataBindingComponent, View root, int index, ImageView close, ImageView media_image, PlayerControlView player_control_view, PlayerView player_view, ProgressBar progressBar, Group videoGroup)
    {
        super(dataBindingComponent, root, index);
        this.closeButton = close;
        this.mediaImage = media_image;
        this.playerControlView = player_control_view;
        this.playerView = player_view;
        this.progressBar = progressBar;
        this.videoGroup = videoGroup;
    }

    public static VideoPlayerBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and no binding component; the caller attaches the returned root.
        return inflateInternal(inflater, com.selrevel.R.layout.fragment_chat_media_detail, null, false, null);
    }
}
