/*
 * Exposes a back ImageView and a RecyclerView from a layout that has a Toolbar. Both are final and
 * set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView itemList;


    /**
     * The toolbar argument sits between backImage and itemList and is not kept in a field.
     */
    public ToolbarRecyclerBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ImageView backImage,
        @NonNull Toolbar toolbar,
        @NonNull RecyclerView itemList
    ) {
        super(bindingComponent, root, fieldId);
        this.backImage = backImage;
        this.itemList = itemList;
    }

}
