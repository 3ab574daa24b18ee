/*
 * Exposes a layout's root ConstraintLayout and its WebView as final fields, set once in the
 * constructor after ViewDataBinding receives the binding component, root view and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public static final int viewModelId;
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    public WebBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout rootLayout, final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    static {
        // Because this is set in a static block, 0 is read at run time rather than inlined as a
        // compile-time constant.
        viewModelId = 0;
    }
}
