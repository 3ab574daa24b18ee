package app.invocation.prompt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * This delegate calls `performItemClick` on the list view directly so that its associated list view item is clicked
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final PromptOptionsAdapter promptAdapter;
    public final ViewGroup listView;
    public final View itemView;
    public final int itemPosition;

    public ListItemClickListener(PromptOptionsAdapter promptAdapter, ViewGroup listView, View itemView, int i) {
        this.promptAdapter = promptAdapter;
        this.listView = listView;
        this.itemView = itemView;
        this.itemPosition = i;
    }

    /**
     * getView creates this only when the parent is an AbsListView, so the cast holds. The position
     * is also passed as the id because getItemId returns the position.
     */
    @Override
    public void onClick(View v) {
        ((AbsListView) listView).performItemClick(itemView, itemPosition, itemPosition);
    }
}
