/*
 * Abstract data binding base whose only view reference is one ImageView, kept as iconImage after
 * ViewDataBinding records the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ImageView iconImage;

    public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = (ImageView) imageView;
    }

}
