package app.plus.detail.listeners;

import a0.l.b.Intrinsics;

import android.view.View;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

import r.u.f0_2;

/**
 * Flips the boolean held in toggleLiveData on each click.
 */
public final class ToggleClickListener  implements View.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(View view) {
        final GalreBexDetailActivity this$0 = this.activity;
        final GalreBexDetailActivity.Companion companion = GalreBexDetailActivity.Companion;
        Intrinsics.i(((Object)this$0), "this$0");
        final f0_2<Boolean> toggleLiveData = this$0.getViewModel().toggleLiveData;
        final Object current = toggleLiveData.d();
        // toggleLiveData must already hold a value. A null one cannot be flipped and throws.
        Intrinsics.f(current);
        toggleLiveData.m(!(Boolean) current);
    }

    public ToggleClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
