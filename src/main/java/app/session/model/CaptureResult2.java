/*
 * Pairs a result code with either a bitmap or an error. Each constructor sets one of them and
 * leaves the other null.
 */
package app.session.model;

import android.graphics.Bitmap;

public class CaptureResult2 {
    public final int resultCode;
    public Bitmap bitmap;
    public Throwable error;

    public CaptureResult2(int result, Bitmap bitmap) {
        this.resultCode = result;
        this.bitmap = bitmap;
    }

    public CaptureResult2(int resultCode, Throwable error) {
        this.resultCode = resultCode;
        this.error = error;
    }
}
