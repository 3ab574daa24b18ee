/*
 * Each move goes through two lists. The subclass fills pendingMoves, and runPendingAnimations
 * moves every entry into runningMoves and starts a translation animation to zero. The end callback
 * then removes the entry and reports it finished. isRunning reads both lists, so
 * animationsFinished is dispatched once the last move ends. The animation only drives translation
 * back to zero, so a move starts from whatever offset the view holds when runPendingAnimations
 * runs.
 */
package app.animation.move;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Base of the list item animator: animateMove (in the subclass) queues moves in pendingMoves,
 * and runPendingAnimations slides each queued view from its old spot back to its place. Adds,
 * removes and changes are not animated and finish at once.
 */
public abstract class ItemAnimatorBase extends SimpleItemAnimator {

    /**
     * The coordinates are kept for the subclass; this class reads only holder.
     */
    public static class MoveInfo {
        public final RecyclerView.ViewHolder holder;
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    protected final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> runningMoves = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Returning false tells RecyclerView nothing was scheduled, so no runPendingAnimations
        // call is requested for this add.
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        dispatchChangeFinished(oldHolder, true);
        // When the change keeps the same holder, it is reported once, as the old item.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (MoveInfo move : pendingMoves) {
            final RecyclerView.ViewHolder holder = move.holder;
            final View view = holder.itemView;
            runningMoves.add(holder);
            view.animate().translationX(0).translationY(0).setDuration(getMoveDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener is cleared because the view's animator is reused. This
                            // callback also runs when endAnimation cancels the animation, which is
                            // how a running move is removed and reported.
                            view.animate().setListener(null);
                            view.setTranslationX(0);
                            view.setTranslationY(0);
                            runningMoves.remove(holder);
                            dispatchMoveFinished(holder);
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        // Cleared after the loop so each queued move is started only once.
        pendingMoves.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        // Walks backward so removing an entry does not skip the one after it.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                item.itemView.setTranslationX(0);
                item.itemView.setTranslationY(0);
                pendingMoves.remove(i);
                dispatchMoveFinished(item);
            }
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Each call removes at least the last entry, whose holder matches, so the loop ends.
        while (!pendingMoves.isEmpty()) {
            endAnimation(pendingMoves.get(pendingMoves.size() - 1).holder);
        }
        // Iterates a copy because each cancel runs the end callback, which removes from
        // runningMoves.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningMoves)) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingMoves.isEmpty() || !runningMoves.isEmpty();
    }
}
