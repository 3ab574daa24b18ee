/*
 * Builds the trim screen's frame strip: each bitmap in the observed list becomes a center-cropped
 * image view added to the binding's linearLayout.
 */
package app.markers;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment;

import java.util.ArrayList;

public final class TrimFramesObserver implements Observer {
    public final VideoTrimFragment fragment;

    public TrimFramesObserver(VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        // New views are appended after any already in the layout.
        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
            ImageView view = new ImageView(fragment.requireContext());
            view.setImageBitmap(bitmap);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
            fragment.getBinding().linearLayout.addView(view);
        }
        // Each view's weight of 1 against a sum of 6 gives it one sixth of the spare width, so six
        // frames span the row.
        fragment.getBinding().linearLayout.setWeightSum(6);
    }
}
