/*
 * Runs the ready animation on the interaction-on-video fragment. The view with the fade id fades
 * toward full transparency while the interaction container moves vertically by the amount o5
 * returns. Both animators, together with the result of h5, are passed through k0 to
 * playAnimatorsTogether, along with a listener object built from the fragment.
 */
package app.editor.interactions;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoFragment;
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoFragment$playReadyAnimation$1;
import com.selrevel.R;

import a0.l.b.Intrinsics;

import app.ui.anim.ViewAnimationsKt;

public final class PlayReadyAnimationRunnable implements Runnable {

    public final InteractionOnVideoFragment fragment;

    public PlayReadyAnimationRunnable(InteractionOnVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        InteractionOnVideoFragment fragment = this.fragment;
        int defaultIndex = InteractionOnVideoFragment.A;
        Intrinsics.i(fragment, "this$0");

        ImageView screenshotView = (ImageView) fragment.e5(R.id.editorInteractionFadeView);
        Intrinsics.h(screenshotView, "editorInteractionFadeView");
        // The 0.0f target makes the fade view end fully transparent.
        ValueAnimator fade = ViewAnimationsKt.fadeTo(screenshotView, 0.0f);

        FrameLayout interactionContainer = (FrameLayout) fragment.e5(R.id.editorInteractionViewContainer);
        Intrinsics.h(interactionContainer, "editorInteractionViewContainer");
        // The vertical offset comes from o5 each time the runnable runs, not from a stored value.
        ValueAnimator translation = ViewAnimationsKt.translateYBy(interactionContainer, fragment.o5());

        ViewAnimationsKt.playAnimatorsTogether(a0.f.j.k0(new ValueAnimator[]{fade, translation}, fragment.h5()), 250L,
                null, new InteractionOnVideoFragment$playReadyAnimation$1(fragment), 0L, null, null, 58);
    }
}
