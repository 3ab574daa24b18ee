/*
 * Abstract data-binding base for a trimming screen with an ExoPlayer PlayerView, a trim seek bar,
 * a thumbnail image and time texts, plus two variables. A concrete subclass implements
 * setTrimViewModel and setPlayerViewModel; mTrimViewModel and mPlayerViewModel both start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.audioextractor.TrimViewModel2;
import app.talvodor.trimming.TrimmingCallbacks;

import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;

abstract public class PlayerTrimBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final PlayerView playerView;
    public final CustomAudioTrimSeekBar trimSeekBar;
    public final ImageView thumbImage;
    public final TextView timeText;
    public final ConstraintLayout controlLayout;
    public final TextView durationText;
    // variables
    public TrimViewModel2 mTrimViewModel;
    public TrimmingCallbacks mPlayerViewModel;

    /**
     * Of fifteen view arguments, the six Guidelines in slots 2 to 7, cardView and loader are not
     * stored. name fills titleText, playerPreview fills playerView, thumbImageView fills
     * thumbImage, timeTextView fills timeText and totalTimeText fills durationText.
     */
    public PlayerTrimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, Guideline guidelineRightSide, Guideline guidelineIntroVertical, Guideline guidelineLeftEndVertical, Guideline guidelineRightEndVertical, Guideline guidelineMiddleVertical, Guideline guidelineMiddleHorizontal, PlayerView playerPreview, CardView cardView, ProgressBar loader, CustomAudioTrimSeekBar trimSeekBar, ImageView thumbImageView, TextView timeTextView, ConstraintLayout controlLayout, TextView totalTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = name;
        this.playerView = playerPreview;
        this.trimSeekBar = trimSeekBar;
        this.thumbImage = thumbImageView;
        this.timeText = timeTextView;
        this.controlLayout = controlLayout;
        this.durationText = totalTimeText;
    }

    public static final int sNoFlags = 0;
    /**
     * These setters have no body in this type, so the binding never assigns mTrimViewModel or
     * mPlayerViewModel itself.
     */
    public abstract void setTrimViewModel(TrimViewModel2 trimViewModel);
    public abstract void setPlayerViewModel(TrimmingCallbacks playerViewModel);
}
