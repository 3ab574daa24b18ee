/*
 * Fills the cover fragment's controlsContainer with one ImageView per bitmap in the emitted list,
 * in list order, as a filmstrip of frames. Each view is center-cropped and given layout weight 1.
 * The container's weight sum is then fixed at 6.
 */
package app.ui.creation.videocover;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.databinding.SeekBarBinding;

import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class CoverFramesObserver implements Observer {
    public final FBPlusCoverFragment fragment;

    @Override
    public final void onChanged(Object coverBitmaps) {
        FBPlusCoverFragment coverFragment = this.fragment;
        ArrayList bitmaps = (ArrayList) coverBitmaps;
        Iterator it = bitmaps.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = (Bitmap) it.next();
            ImageView imageView = new ImageView(coverFragment.requireContext());
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width WRAP_CONTENT, height MATCH_PARENT and weight 1, so each frame's share of the
            // width comes from its weight.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            SeekBarBinding seekBarBinding = coverFragment.binding;
            seekBarBinding.controlsContainer.addView(imageView);
        }
        SeekBarBinding seekBarBinding2 = coverFragment.binding;
        // With a weight sum of 6 and weight 1 on each view, every frame takes one sixth of the
        // width: six frames fill it, and three fill half and leave the rest empty.
        seekBarBinding2.controlsContainer.setWeightSum(6);
    }

    public CoverFramesObserver(FBPlusCoverFragment coverFragment) {
        this.fragment = coverFragment;
    }
}
