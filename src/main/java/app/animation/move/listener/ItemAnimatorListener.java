package app.animation.move.listener;

import androidx.recyclerview.widget.RecyclerView;

import r.k.l.l0;

/**
 * Callbacks around add and remove animations. Only the ending callbacks receive an l0.
 */
public interface ItemAnimatorListener {
    void onAddEnding(RecyclerView.ViewHolder item, l0 listener);

    void onAddStarting(RecyclerView.ViewHolder item);

    void onRemoveEnding(RecyclerView.ViewHolder item, l0 listener);

    void onRemoveStarting(RecyclerView.ViewHolder item);
}
