/*
 * RecyclerView adapter that always reports zero items, so a list using it shows nothing. Its view
 * holder only wraps the parent group, and binding does nothing.
 */
package app.ui.panels.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerAdapter extends RecyclerView.Adapter {

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new RecyclerView.ViewHolder(viewGroup) {
      @Override
      public String toString() {
        return "null";
      }
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

  }

  @Override public int getItemCount() {
    return 0;
  }
}
