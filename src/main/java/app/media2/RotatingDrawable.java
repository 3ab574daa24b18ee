/*
 * Draws every layer rotated by a fixed angle about the centre of another drawable's bounds.
 */
package app.media2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class RotatingDrawable extends LayerDrawable {

    public final float rotation;
    public final Drawable boundsSource;

    public RotatingDrawable(final Drawable[] layers, final float rotation, final Drawable boundsSource) {
        super(layers);
        this.rotation = rotation;
        this.boundsSource = boundsSource;
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.save();
        // Pivot is half of boundsSource's width and height; bounds of 200 by 100 give a pivot of
        // (100, 50).
        canvas.rotate(rotation, boundsSource.getBounds().width() * .5f, boundsSource.getBounds().height() * .5f);
        super.draw(canvas);
        canvas.restore();
    }
}
