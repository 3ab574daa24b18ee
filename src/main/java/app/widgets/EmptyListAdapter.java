/*
 * RecyclerView adapter that always reports zero items, so the list shows nothing; the constructor
 * takes a VerticalListView but keeps no reference to it.
 */
package app.widgets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.ui.widgets.VerticalListView;

public class EmptyListAdapter extends RecyclerView.Adapter {

    public EmptyListAdapter(VerticalListView listView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder wraps parent itself as its item view.
        return new RecyclerView.ViewHolder(parent) {

            @Override
            public String toString() {
                return "null";
            }

        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
