/*
 * Abstract data binding base for a publish layout that keeps several ImageViews, ConstraintLayouts
 * named exclusive and normal, a ProgressBar and an ExoPlayer PlayerView. It leaves binding of a
 * StoriesPublishViewModel to the subclass through setViewModel. The constructor receives twenty
 * views, lets ViewDataBinding record the root first and stores ten of them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.stories.publish.StoriesPublishViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class StoriesPublishBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ImageView thumbnailImage;
    public final ImageView closeButton;
    public final ConstraintLayout uploadContainer;
    public final ImageView download;
    public final ConstraintLayout exclusive;
    public final ImageView previewImage;
    public final ConstraintLayout normal;
    public final ProgressBar progressBar;
    public final ImageView shareButton;
    public final PlayerView playerView;
    // variables
    public StoriesPublishViewModel viewModel;

    public StoriesPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnailImage
        , ImageView coverImageUpload
        , ImageView closeButton
        , ConstraintLayout clGeneralUpload
        , ImageView coverPreviewBorder
        , ImageView coverPreviewFrame
        , ImageView coverFrameGradient
        , ImageView cropCover
        , ImageView download
        , ConstraintLayout exclusive
        , ImageView unlockWithDollarsHelpButton
        , TextView thumbnailPreviewInfoMessage
        , Guideline glHorizontal2Bottom
        , ConstraintLayout listAndGroupsCombination
        , ImageView previewImage
        , ConstraintLayout normal
        , ProgressBar progressBar
        , ImageView shareButton
        , TextView tvUploadProgress
        , PlayerView playerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // thumbnailImage and closeButton keep their parameter names, and each cast matches the
        // declared parameter type, so none can fail.
        this.thumbnailImage = (ImageView) thumbnailImage;
        this.closeButton = (ImageView) closeButton;
        // uploadContainer holds the root (clGeneralUpload).
        this.uploadContainer = (ConstraintLayout) clGeneralUpload;
        // download, exclusive, previewImage, normal, progressBar, shareButton and playerView each
        // take the parameter of the same name.
        this.download = (ImageView) download;
        this.exclusive = (ConstraintLayout) exclusive;
        this.previewImage = (ImageView) previewImage;
        this.normal = (ConstraintLayout) normal;
        this.progressBar = (ProgressBar) progressBar;
        this.shareButton = (ImageView) shareButton;
        this.playerView = (PlayerView) playerView;
    }
    public abstract void setViewModel(StoriesPublishViewModel viewModel);
}
