/*
 * Touch listener for an item fragment that feeds every event to a GestureDetector. It then resumes
 * playback when a finger lifts after a hold has paused the video. It shares the pausedOnHold flag
 * and exoPlayer with the fragment, which sets the flag elsewhere.
 */
package app.misabex.feedback;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final MisabexItemFragment fragment;

    public GestureTouchListener(GestureDetector gestureDetector, MisabexItemFragment misabexItemFragment) {
        this.gestureDetector = gestureDetector;
        this.fragment = misabexItemFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        MisabexItemFragment misabexItemFragment = this.fragment;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gd");
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        // The detector sees the event first, including ACTION_UP, before the resume check runs.
        gestureDetector.onTouchEvent(motionEvent);
        // Resume playback when a hold that paused the video is released.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && misabexItemFragment.pausedOnHold) {
            ExoPlayer exoPlayer = misabexItemFragment.exoPlayer;
            if (exoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            exoPlayer.play();
            // Cleared right after play, so later ACTION_UP events without a new hold do not call
            // play again.
            misabexItemFragment.pausedOnHold = false;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
