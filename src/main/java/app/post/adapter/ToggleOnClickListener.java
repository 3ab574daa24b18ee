/*
 * Tapping the bound view tells the gallery adapter's listener to turn indicators on by calling
 * onShowIndicatorsChanged with true; the matching "off" listener passes false.
 */
package app.post.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleOnClickListener implements View.OnClickListener {

    public final GalleryAdapter2 presenter;

    public ToggleOnClickListener(GalleryAdapter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        presenter.listener.onShowIndicatorsChanged(true);
    }
}
