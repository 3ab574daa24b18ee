package app.effects.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.sdk.veui.ui.SuggestedInterestsAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedInterestClickListener implements View.OnClickListener {
    public final SuggestedInterestsAdapter adapter;
    public final SuggestedInterestsAdapter.a viewHolder;

    /**
     * One listener per view holder. It keeps the holder so it can look up the item position on
     * each click.
     */
    public SuggestedInterestClickListener(SuggestedInterestsAdapter suggestedInterestsAdapter, SuggestedInterestsAdapter.a interestViewHolder) {
        this.adapter = suggestedInterestsAdapter;
        this.viewHolder = interestViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SuggestedInterestsAdapter suggestedInterestsAdapter = this.adapter;
        RecyclerView.ViewHolder interestViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(suggestedInterestsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(interestViewHolder, "this$1");
        Function1 function1 = suggestedInterestsAdapter.a_4;
        // The position is read at click time, so after list moves the item still matches the
        // current list. A holder with no position returns -1, and the click is then ignored.
        int position = interestViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object obj = suggestedInterestsAdapter.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "currentList[adapterPosition]");
        function1.invoke(obj);
    }
}
