/*
 * Abstract data-binding holder for a media player screen. It keeps the player view, its control
 * view, a progress bar, a range seek bar, a label and a LinearLayout. The bound variable is a
 * Marker, which a concrete subclass receives through setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.markers.Marker;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rizlee.rangeseekbar.RangeSeekBar;

public abstract class PlayerBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public Marker vm;
    public final TextView textView;
    public final PlayerControlView playerControlView;
    public final ProgressBar progressBar;
    public final RangeSeekBar rangeSeekBar;
    public final LinearLayout linearLayout;
    public final PlayerView playerView;

    public PlayerBinding(Object obj, View view, int i, TextView textView, Toolbar toolbar, Guideline guideline, PlayerControlView playerControlView, TextView textView2, ProgressBar progressBar, RangeSeekBar rangeSeekBar, LinearLayout linearLayout, PlayerView playerView) {
        super(obj, view, i);
        // textView is the first TextView argument. The Toolbar, the Guideline and textView2 are
        // accepted but not stored.
        this.textView = textView;
        this.playerControlView = playerControlView;
        this.progressBar = progressBar;
        this.rangeSeekBar = rangeSeekBar;
        this.linearLayout = linearLayout;
        this.playerView = playerView;
    }

    public abstract void setVm(Marker marker);
}
