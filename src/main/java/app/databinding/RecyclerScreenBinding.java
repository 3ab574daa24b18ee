/*
 * Abstract binding for a screen with a coordinator, a RecyclerView and text views; it keeps four
 * of the constructor's views as public fields and offers a static inflate() helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    static {
        // Because it is set in the static initializer, DEFAULT_STATE is not a compile-time
        // constant and is read at run time rather than inlined.
        DEFAULT_STATE = 0;
    }

    public RecyclerScreenBinding(Object component, View root, int localFieldCount, ImageView earth, CoordinatorLayout coordinator, RecyclerView recyclerView, TextView title, TextView emptyText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
    }
    public final CoordinatorLayout coordinator;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;

    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        // Inflates the layout without a parent and without attaching it, and the generic result is
        // cast to this type on return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet_content_rules, null, false, null);
    }
}
