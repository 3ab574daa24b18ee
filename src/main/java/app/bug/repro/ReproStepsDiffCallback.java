package app.bug.repro;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import sdk.core.bug.model.ReproStep;

/**
 * Diffs repro step lists: i indexes the old list, i2 the new one.
 */
public class ReproStepsDiffCallback extends DiffUtil.Callback {
    public final List<ReproStep> newList;
    public final List<ReproStep> oldList;

    public ReproStepsDiffCallback(List<ReproStep> list, List<ReproStep> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Same-item steps need a redraw when equals reports a difference.
        return ((ReproStep) this.newList.get(i2)).equals(this.oldList.get(i));
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        // Steps count as the same item when their numbers match, even if other fields changed.
        return ((ReproStep) this.oldList.get(i)).number == ((ReproStep) this.newList.get(i2)).number;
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
