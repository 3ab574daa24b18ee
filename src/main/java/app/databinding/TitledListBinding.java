package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that exposes a title TextView and a RecyclerView of items as public final fields,
 * each assigned once from the constructor argument of the same name.
 */
public abstract class TitledListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemsList;

    public TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemsList = itemsList;
    }

}
