/*
 * Abstract binding that keeps one final reference, the content ConstraintLayout, assigned by the
 * constructor after ViewDataBinding's setup from the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, RecyclerView imageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

}
