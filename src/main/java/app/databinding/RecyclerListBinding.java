/*
 * Abstract data-binding base that keeps, in a final field, the single RecyclerView a subclass
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final RecyclerView recyclerView;

    /**
     * Stores the view as given, so a null argument stays null in the field.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
