/*
 * Implements ZoomableImageView.e so that each call to a() hands the KropView's current
 * transformation to its transformation listener, and does nothing when no listener is set.
 */
package krop.ui;

import com.avito.android.krop.KropView;
import com.avito.android.krop.ZoomableImageView;

public final class KropTransformListener implements ZoomableImageView.e {

    public final KropView kropView;

    public KropTransformListener(KropView view) {
        kropView = view;
    }

    @Override
    public void a() {
        // The listener is looked up on every call, so one set or cleared later takes effect on the
        // next call.
        KropView.a transformationListener = kropView.getTransformationListener();
        if (transformationListener != null) {
            transformationListener.a(kropView.getTransformation());
        }
    }
}
