/*
 * Abstract data binding for a layout built around an ExoPlayer PlayerView and a
 * CustomAudioTrimSeekBar. It keeps final references to seven views and holds two bindable
 * variables: a TrimmingCallbacks and a SongTrimViewModel. A concrete subclass supplies the views
 * through the constructor and implements the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talvodor.trimming.TrimmingCallbacks;
import app.stories.edit.SongTrimViewModel;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class AudioTrimBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final PlayerView playerView;

	@NonNull
	public final CustomAudioTrimSeekBar trimSeekBar;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final TextView durationText;

	@NonNull
	public final ConstraintLayout controlsLayout;

	@NonNull
	public final TextView timeText;

	/**
	 * Public and not final. The abstract setter below accepts null, so code that reads this field
	 * should allow for null.
	 */
	@Bindable
	public TrimmingCallbacks playbackModel;

	@Bindable
	public SongTrimViewModel trackModel;
	/**
	 * The constructor renames views as it stores them: trimmingLabel becomes titleText,
	 * audioPlayerView becomes playerView, silhouetteIcon becomes coverImage, durationLabel becomes
	 * durationText, audioTrimContainer becomes controlsLayout and previewLabel becomes timeText.
	 * The six guidelines, trimSpinnerContainer and trimProgressBar are not stored.
	 */
	public AudioTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
	  TextView trimmingLabel, Guideline granularityGuideVer15, Guideline granularityGuideVer20,
	  Guideline granularityGuideVer5, Guideline granularityGuideVer80, Guideline granularityGuideVer85,
	  Guideline granularityGuideVer95, PlayerView audioPlayerView, CardView trimSpinnerContainer,
	  ProgressBar trimProgressBar, CustomAudioTrimSeekBar trimSeekBar, ImageView silhouetteIcon,
	  TextView durationLabel, ConstraintLayout audioTrimContainer, TextView previewLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = trimmingLabel;
		this.playerView = audioPlayerView;
		this.trimSeekBar = trimSeekBar;
		this.coverImage = silhouetteIcon;
		this.durationText = durationLabel;
		this.controlsLayout = audioTrimContainer;
		this.timeText = previewLabel;
	}

	public abstract void setPlaybackModel(@Nullable TrimmingCallbacks playbackModel);

	public abstract void setTrackModel(@Nullable SongTrimViewModel trackModel);
}
