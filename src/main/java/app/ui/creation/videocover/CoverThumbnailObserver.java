/*
 * Shows the chosen cover frame in two places when the cover bitmap changes: as the rightIcon image
 * and as the seek bar's thumb. For the thumb, the frame is cropped to a 16:9 image whose height is
 * the fragment's frameSize. It is then rounded and given a white border before being wrapped in a
 * BitmapDrawable. The fragment's thumbOffsetSet flag limits the thumb offset to the first emission
 * after the flag is false.
 */
package app.ui.creation.videocover;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.util.Log;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import app.databinding.SeekBarBinding;

import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverFragment;

public final class CoverThumbnailObserver implements Observer {
    public final FBPlusCoverFragment fragment;

    @Override
    public final void onChanged(Object coverBitmap) {
        FBPlusCoverFragment coverFragment = this.fragment;
        Bitmap bitmap = (Bitmap) coverBitmap;
        String tag = coverFragment.TAG;
        Log.d(tag, "Setting Frame");
        SeekBarBinding seekBarBinding = coverFragment.binding;
        seekBarBinding.rightIcon.setImageBitmap(bitmap);
        // The shown frame becomes the episode's thumbnail, which publishing uploads.
        coverFragment.getCreationViewModel().thumbnail.setValue(bitmap);
        // The integer division runs first, so the width is rounded down to a multiple of 16:
        // frameSize 90 gives 160 by 90, while frameSize 100 gives 11 times 16, so 176 by 100.
        Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, (coverFragment.frameSize / 9) * 16, coverFragment.frameSize);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(coverFragment.getResources(), extractThumbnail);
        roundedDrawable.setCornerRadius(15.0f);
        Resources resources = coverFragment.getResources();
        Bitmap bitmap2 = roundedDrawable.getBitmap();
        // If the rounded drawable holds no bitmap, the thumb below becomes a BitmapDrawable built
        // from null.
        if (bitmap2 == null) {
            bitmap2 = null;
        } else {
            // Draw the thumbnail on a white canvas 10px larger, leaving a 5px border
            bitmap2 = Bitmap.createBitmap(bitmap2.getWidth() + 10, bitmap2.getHeight() + 10, bitmap2.getConfig());
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawColor(Color.WHITE);
            roundedDrawable.setBounds(5, 5, 5 + extractThumbnail.getWidth(), 5 + extractThumbnail.getHeight());
            roundedDrawable.draw(canvas);
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap2);
        SeekBarBinding seekBarBinding2 = coverFragment.binding;
        seekBarBinding2.seekBar.setThumb(bitmapDrawable);
        if (!coverFragment.thumbOffsetSet) {
            SeekBarBinding seekBarBinding3 = coverFragment.binding;
            // The 96px offset is set only while thumbOffsetSet is false, and this block then sets
            // the flag. Later frames only swap the thumb drawable.
            seekBarBinding3.seekBar.setThumbOffset(96);
            coverFragment.thumbOffsetSet = true;
        }
    }

    public CoverThumbnailObserver(FBPlusCoverFragment coverFragment) {
        this.fragment = coverFragment;
    }
}
