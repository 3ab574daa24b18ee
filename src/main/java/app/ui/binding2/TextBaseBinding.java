/*
 * Abstract data-binding base for the chat_join_item layout, exposing its ConstraintLayout
 * container and one TextView as final fields. inflate() builds the binding through inflateInternal
 * with no binding component, optionally attaching it to root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView textView;
    public static final int DEFAULT_ID = 0;

    public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public static TextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_join_item, root, attachToRoot, null);
    }
}
