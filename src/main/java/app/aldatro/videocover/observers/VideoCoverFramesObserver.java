/*
 * Fills the cover fragment's controls row with one center-cropped image view per frame bitmap each
 * time the observed frame list changes.
 */
package app.aldatro.videocover.observers;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videocover.VideoCoverFragment;

import java.util.ArrayList;

public final class VideoCoverFramesObserver implements Observer {
    public final VideoCoverFragment fragment;

    public VideoCoverFramesObserver(VideoCoverFragment videoCoverFragment) {
        this.fragment = videoCoverFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoCoverFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        // Views are appended, so anything already in the row stays; requireContext throws if the
        // fragment is detached.
        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
            ImageView view = new ImageView(fragment.requireContext());
            view.setImageBitmap(bitmap);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
            fragment.binding.controlsRow.addView(view);
        }
        // With a weight of 1 each against a sum of 6, each view takes one sixth of the row's spare
        // width, so six frames fill it.
        fragment.binding.controlsRow.setWeightSum(6);
    }
}
