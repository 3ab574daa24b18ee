/*
 * Binds a titled list: categoryName becomes titleText and rvCategory becomes itemList, both fixed
 * at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * Nothing here sets an adapter or layout manager, so the RecyclerView shows no rows until the
     * caller configures both.
     */
    @NonNull
    public final RecyclerView itemList;

    public SimpleListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull TextView categoryName, @NonNull RecyclerView rvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = categoryName;
        this.itemList = rvCategory;
    }

}
