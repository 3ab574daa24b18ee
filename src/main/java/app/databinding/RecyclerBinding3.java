/*
 * Wraps a layout whose only exposed view is a RecyclerView, stored in a final field at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;


    public RecyclerBinding3(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull RecyclerView itemList
    ) {
        super(bindingComponent, root, fieldId);
        this.itemList = itemList;
    }

}
