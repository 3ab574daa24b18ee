/*
 * Abstract data binding base that keeps two views, a RecyclerView and a TextView, under the same
 * names as its constructor parameters once ViewDataBinding has recorded the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitleBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final TextView emptyText;

    public ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList
        , TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = (RecyclerView) itemList;
        this.emptyText = (TextView) emptyText;
    }

}
