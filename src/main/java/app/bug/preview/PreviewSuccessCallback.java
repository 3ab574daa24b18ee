/*
 * RxJava success consumer for bitmap previews: it clears the view's loading state before showing
 * the emitted value as a Bitmap.
 */
package app.bug.preview;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public class PreviewSuccessCallback implements Consumer<Object> {
    public final PreviewView2 view;

    public PreviewSuccessCallback(PreviewView2 previewView2) {
        this.view = previewView2;
    }

    @Override
    public void accept(Object bitmap) {
        this.view.setLoading(false);
        this.view.showBitmap((Bitmap) bitmap);
    }
}
