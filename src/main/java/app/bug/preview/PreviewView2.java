/*
 * Screen contract for the bitmap preview, driven by the success and error consumers.
 */
package app.bug.preview;

import android.graphics.Bitmap;

import app.ui.presenter.Screen;

public interface PreviewView2 extends Screen {
    void onPreviewFailed();

    void setLoading(boolean loading);

    void showBitmap(Bitmap bitmap);
}
