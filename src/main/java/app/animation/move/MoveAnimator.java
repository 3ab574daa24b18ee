/*
 * Prepares RecyclerView item moves. animateMove shifts the item view back by the move distance, so
 * it is still drawn at its old place, and then adds a MoveInfo to pendingMoves. The add and remove
 * finish hooks reset horizontal translation to zero.
 */
package app.animation.move;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimator extends ItemAnimatorBase {

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added to the start before endAnimation, so a move that
        // interrupts another one begins where the view is drawn now.
        fromX += view.getTranslationX();
        fromY += holder.itemView.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // For fromY 100 and toY 40, deltaY is -60, so translationY becomes 60 and the view
            // stays drawn at y 100.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.setTranslationX(0.0F);
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.setTranslationX(0.0F);
    }
}
