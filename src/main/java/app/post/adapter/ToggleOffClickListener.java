/*
 * Tapping the bound view tells the gallery adapter's listener to turn indicators off by calling
 * onShowIndicatorsChanged with false; the matching "on" listener passes true.
 */
package app.post.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleOffClickListener implements View.OnClickListener {

    public final GalleryAdapter2 presenter;

    public ToggleOffClickListener(GalleryAdapter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        presenter.listener.onShowIndicatorsChanged(false);
    }
}
