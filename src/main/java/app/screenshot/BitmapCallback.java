/*
 * Screen that receives a captured Bitmap through onBitmapCaptured.
 */
package app.screenshot;

import android.graphics.Bitmap;

import app.ui.presenter.Screen;

public interface BitmapCallback extends Screen {
    void onBitmapCaptured(Bitmap bitmap);
}
