/*
 * Binds a layout holding a RecyclerView and two text views, and offers an inflate helper that
 * builds the binding from the edit_rules_dialog layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithFooterBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * profile_name and profile_initials are accepted, but only recyclerList, primaryText and
     * secondaryText are kept.
     */
    public ListWithFooterBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull RecyclerView recyclerList, @NonNull TextView profile_name, @NonNull TextView primaryText,
            @NonNull TextView profile_initials, @NonNull TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with a null binding component; when
     * attachToRoot is true the inflated view is added to root. The generic result is cast to
     * ListWithFooterBinding, so a binding of another type for that layout fails with
     * ClassCastException here.
     */
    public static ListWithFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.edit_rules_dialog, root, attachToRoot, null);
    }

}
