package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

/**
 * An overlay entry: its thumbnail in R.id.image and its title in R.id.label.
 */
@Keep
public class OverlayViewHolder extends DefaultViewHolder {

    /**
     * When set, the "no overlay" entry is drawn with the thumbnail layout like the others.
     */
    public static boolean SHOW_PREVIEW_IMAGE_ON_NONE_OVERLAY_ITEM = false;

    @Keep
    public OverlayViewHolder(View view) {
        super(view);
    }
}
