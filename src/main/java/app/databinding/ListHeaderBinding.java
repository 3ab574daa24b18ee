/*
 * Abstract data-binding holder for a header label and the RecyclerView below it, both stored
 * exactly as passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final TextView textView;
    public final RecyclerView recyclerView;

    public ListHeaderBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
