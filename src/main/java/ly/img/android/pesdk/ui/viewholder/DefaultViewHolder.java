/*
 * Fills a generic list row from any item: the title goes into the label view and a bitmap into the
 * image view, each only if the layout has that view. Taps anywhere on the row select the item and
 * report the click; subclasses such as folder rows reuse this binding and click path.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;

/**
 * Shows an item's title in R.id.label and its image in R.id.image; both views are optional.
 * A click selects the item and reports it.
 */
@Keep
public class DefaultViewHolder extends FilterListAdapter.ViewHolder<AbstractItem, Void> implements View.OnClickListener {

    public final TextView textView;
    public final ImageView imageView;

    @Keep
    public DefaultViewHolder(View view) {
        super(view);
        // findViewById gives null when the layout lacks this id, which bindData checks before use.
        this.textView = view.findViewById(R.id.label);
        this.imageView = view.findViewById(R.id.image);
        view.setOnClickListener(this);
    }

    @Override
    public void bindData(AbstractItem item) {
        if (textView != null) {
            textView.setText(item.getTitle());
        }
        if (imageView != null) {
            // An item with its own image source shows that bitmap; otherwise a thumbnail is
            // requested at the image view's current width, which is 0 before the view has been
            // laid out.
            imageView.setImageBitmap(item.hasImageSource() ? item.getImageSource().getBitmap() : item.getThumbnailBitmap(imageView.getWidth()));
        }
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }
}
