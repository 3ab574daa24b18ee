/*
 * Holds every view of a player controls layout as a final field, each assigned from the
 * constructor argument with the same name and in the same order. It covers two FrameLayout
 * containers, two CircularProgressIndicators, artwork, title and artist text, play, next and
 * previous image buttons, a close view, a time label and a background view.
 */
package app.garnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PlayerControlsBinding {
    public final ConstraintLayout rootView;

    /**
     * leftContainer and rightContainer share the FrameLayout type, so only argument order tells
     * the two apart.
     */
    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    /**
     * loadingIndicator and progressIndicator are separate CircularProgressIndicators; swapping the
     * two constructor arguments would compile but bind each field to the other view.
     */
    public final CircularProgressIndicator loadingIndicator;

    public final AppCompatImageView artworkView;

    public final TextView titleView;

    public final TextView artistView;

    /**
     * playButton, nextButton and previousButton also share one type, so here too the constructor
     * relies on argument order alone.
     */
    public final AppCompatImageButton playButton;

    public final AppCompatImageButton nextButton;

    public final AppCompatImageButton previousButton;

    public final AppCompatImageView closeView;

    public final TextView timeView;

    public final CircularProgressIndicator progressIndicator;

    public final View backgroundView;

    public PlayerControlsBinding(ConstraintLayout rootView, FrameLayout leftContainer, FrameLayout rightContainer, CircularProgressIndicator loadingIndicator, AppCompatImageView artworkView, TextView titleView, TextView artistView, AppCompatImageButton playButton, AppCompatImageButton nextButton, AppCompatImageButton previousButton, AppCompatImageView closeView, TextView timeView, CircularProgressIndicator progressIndicator, View backgroundView) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.loadingIndicator = loadingIndicator;
        this.artworkView = artworkView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.closeView = closeView;
        this.timeView = timeView;
        this.progressIndicator = progressIndicator;
        this.backgroundView = backgroundView;
    }
}
