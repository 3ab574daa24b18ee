/*
 * Abstract binding for a toolbar layout that stores the Toolbar and a logo image in final fields
 * and drops the leftImage and rightImage arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView logoImage;

    public ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, ImageView leftImage, ImageView rightImage, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.logoImage = logoImage;
    }
}
