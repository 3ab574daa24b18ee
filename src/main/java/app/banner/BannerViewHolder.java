/*
 * Caches child views by id so each lookup searches the item view only once per holder.
 */
package app.banner;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for BannerAdapter
 */
public class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public BannerViewHolder(View view) {
        super(view);
    }

    /**
     * An id that finds no view caches null and is searched again on the next call; the unchecked
     * cast throws if V doesn't match.
     */
    public <V extends View> V findView(int id) {
        View view = views.get(id);

        if (view == null) {
            view = itemView.findViewById(id);

            views.put(id, view);
        }

        return (V) view;
    }

}
