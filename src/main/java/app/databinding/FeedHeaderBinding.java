package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomViewFeedHeader;

/**
 * Abstract base for a feed header binding whose constructor forwards only the binding component,
 * root view and local field count to ViewDataBinding, and which declares no fields.
 */
public abstract class FeedHeaderBinding extends ViewDataBinding {
    public FeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomViewFeedHeader customViewHeader, TextView hint) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
