/*
 * Lets DiffUtil compare two snapshots of repro steps. Items match by step number, and a matched
 * pair counts as unchanged only when ReproStep.equals holds between them.
 */
package app.bug.repro;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import sdk.core.bug.model.ReproStep;

/**
 * Diffs repro step lists.
 */
public class ReproStepsDiffCallback extends DiffUtil.Callback {
    public final List<ReproStep> newList;
    public final List<ReproStep> oldList;

    public ReproStepsDiffCallback(List<ReproStep> oldList, List<ReproStep> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content equality is whatever ReproStep.equals defines, called on the new item with the
        // old one.
        return this.newList.get(newItemPosition).equals(this.oldList.get(oldItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The number is the identity key, so step 2 in both lists is diffed as the same item that
        // may have changed, not as a removal plus an insert.
        return this.oldList.get(oldItemPosition).number == this.newList.get(newItemPosition).number;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
