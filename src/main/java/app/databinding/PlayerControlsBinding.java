/*
 * Abstract data binding base for a playback control layout. It keeps a TextView, a SeekBar, a
 * LinearLayout row and an ImageView, and holds two variables, an AccountViewModel and a
 * Refreshable, that the subclass binds through their abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.creation.videocover.AccountViewModel;
import app.aldatro.videocover.observers.Refreshable;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final SeekBar progressSeek;
    public final LinearLayout controlsRow;
    public final ImageView playButton;
    // variables
    public AccountViewModel playbackState;
    public Refreshable trackModel;

    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView trackIndexTextView
        , Toolbar timersAndDescriptionCombination
        , Guideline guide3
        , TextView timePassedInVideoTextView
        , SeekBar trackSeekBar
        , LinearLayout linearLayout8
        , ImageView playVideoEditImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the views passed in: titleText takes trackIndexTextView,
        // progressSeek takes trackSeekBar, controlsRow takes linearLayout8 and playButton takes
        // playVideoEditImageView.
        this.titleText = (TextView) trackIndexTextView;
        this.progressSeek = (SeekBar) trackSeekBar;
        this.controlsRow = (LinearLayout) linearLayout8;
        this.playButton = (ImageView) playVideoEditImageView;
    }
    public abstract void setPlaybackState(AccountViewModel playbackState);
    public abstract void setTrackModel(Refreshable trackModel);
}
