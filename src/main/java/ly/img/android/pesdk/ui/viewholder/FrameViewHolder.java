package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

/**
 * A frame entry: its thumbnail in R.id.image and its title in R.id.label.
 */
@Keep
public class FrameViewHolder extends DefaultViewHolder {

    @Keep
    public FrameViewHolder(View view) {
        super(view);
    }
}
