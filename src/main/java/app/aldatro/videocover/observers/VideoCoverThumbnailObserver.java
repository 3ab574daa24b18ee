/*
 * Takes each new frame bitmap and spreads it over the cover screen: it becomes the play button
 * image and the editor view model's bitmap, and a square, rounded, white-bordered copy becomes the
 * seek bar thumb. The thumb offset is applied once per fragment, guarded by the fragment's
 * initialized flag.
 */
package app.aldatro.videocover.observers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videocover.VideoCoverFragment;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class VideoCoverThumbnailObserver implements Observer {
    public final VideoCoverFragment fragment;

    public VideoCoverThumbnailObserver(VideoCoverFragment videoCoverFragment) {
        this.fragment = videoCoverFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoCoverFragment fragment = this.fragment;
        Bitmap bitmap = (Bitmap) value;
        Log.d(fragment.getLogTag(), "Setting Frame");
        // A null frame leaves every view and the view model untouched.
        if (bitmap != null) {
            fragment.binding.playButton.setImageBitmap(bitmap);
            fragment.getEditorViewModel().getImageBitmap().setValue(bitmap);
            Math.min(bitmap.getWidth(), bitmap.getHeight());
            int thumbSize = fragment.getCoverHeightPx();
            // extractThumbnail center-crops to a square the size of the cover height; for a height
            // of 120 px the thumbnail is 120x120, the framed bitmap is 130x130 and the drawable is
            // drawn from 5 to 125.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize);
            Resources resources = fragment.getResources();
            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, thumbnail);
            roundedDrawable.setCornerRadius(15.0F);
            Resources resources1 = fragment.getResources();
            Bitmap roundedBitmap = roundedDrawable.getBitmap();
            // Draw the rounded thumbnail onto a white canvas to give it a 5px border
            Bitmap framed = Bitmap.createBitmap(roundedBitmap.getWidth() + 10, roundedBitmap.getHeight() + 10, roundedBitmap.getConfig());
            Canvas canvas = new Canvas(framed);
            // -1 is opaque white as an ARGB int.
            canvas.drawColor(-1);
            float border = 5;
            roundedDrawable.setBounds((int) border, (int) border, (int) border + roundedBitmap.getWidth(), (int) border + roundedBitmap.getHeight());
            roundedDrawable.draw(canvas);
            BitmapDrawable drawable = new BitmapDrawable(resources1, framed);
            fragment.binding.progressSeek.setThumb(drawable);
            // Only the first frame sets the thumb offset of 96 px; later frames swap the thumb
            // image but keep the offset.
            if (!fragment.getInitialized()) {
                fragment.binding.progressSeek.setThumbOffset(96);
                fragment.setInitialized(true);
            }
        }
    }
}
