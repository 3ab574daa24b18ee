/*
 * Starts playback on a LottieAnimationView as soon as its composition has finished loading, so
 * playAnimation only runs once there is a composition to show.
 */
package app.chatroom.message;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class LottieLoveAnimationListener implements LottieOnCompositionLoadedListener {

    public final LottieAnimationView animationView;

    public LottieLoveAnimationListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        animationView.playAnimation();
    }
}
