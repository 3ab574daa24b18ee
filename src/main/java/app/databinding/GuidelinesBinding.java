/*
 * Abstract binding for a layout with two guidelines, two images and a text view; the constructor
 * only forwards the binding component, root and local field count to ViewDataBinding and keeps no
 * view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinesBinding extends ViewDataBinding {
    public GuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, Guideline guideline2, ImageView avatarImage, ImageView imageView,
        TextView bitcoinAddress) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
