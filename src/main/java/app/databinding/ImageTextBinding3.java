/*
 * Abstract binding for a layout with a title text and a back image; its constructor passes only
 * the component, root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView back) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
