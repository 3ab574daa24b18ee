/*
 * Click handler that selects the gallery image at a position fixed when the listener is created.
 * If items move without a rebind, the old index is still used.
 */
package app.post.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {

    public final GalleryAdapter2 presenter;
    public final int position;

    public PositionClickListener(GalleryAdapter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.selectImage(position);
    }
}
