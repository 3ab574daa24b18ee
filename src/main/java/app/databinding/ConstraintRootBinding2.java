/*
 * Abstract data-binding holder that keeps the layout's root ConstraintLayout in a final field and
 * declares setFeedItem for concrete subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.splash.listeners.ReferrerDefaultCallback;

public abstract class ConstraintRootBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * The parameter is nullable, so implementations must accept a cleared value.
     */
    public abstract void setFeedItem(@Nullable ReferrerDefaultCallback feedItem);
}
