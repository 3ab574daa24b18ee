package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

/**
 * A font entry: its title in R.id.label, drawn like any other labelled item.
 */
@Keep
public class FontViewHolder extends DefaultViewHolder {

    @Keep
    public FontViewHolder(View view) {
        super(view);
    }
}
