package app.animation.move.listener;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Callbacks around add and remove animations. Only the ending callbacks receive a ViewPropertyAnimatorListener.
 */
public interface ItemAnimatorListener {
    void onAddEnding(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener listener);

    void onAddStarting(RecyclerView.ViewHolder item);

    void onRemoveEnding(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener listener);

    void onRemoveStarting(RecyclerView.ViewHolder item);
}
