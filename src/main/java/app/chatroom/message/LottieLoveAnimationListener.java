package app.chatroom.message;

import com.airbnb.lottie.LottieAnimationView;

import t.c.a.d0_2;
import t.c.a.i0;

public final class LottieLoveAnimationListener implements i0 {

    public final LottieAnimationView animationView;

    public LottieLoveAnimationListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void a(d0_2 composition) {
        animationView.h();
    }
}
