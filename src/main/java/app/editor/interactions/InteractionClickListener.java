/*
 * Forwards a click on an interaction-type row to the adapter's onItemClick function, passing the
 * interaction type captured with this listener. The field named fragment holds that adapter, not a
 * fragment.
 */
package app.editor.interactions;

import android.view.View;

import com.fenriro.sdk.veui.domain.InteractionOnVideoType;

import a0.l.b.Intrinsics;

public final class InteractionClickListener implements View.OnClickListener {

    public final InteractionTypeAdapter fragment;
    public final InteractionOnVideoType data;

    public InteractionClickListener(InteractionTypeAdapter fragment, InteractionOnVideoType data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        InteractionTypeAdapter adapter = this.fragment;
        InteractionOnVideoType data = this.data;
        Intrinsics.i(adapter, "this$0");
        Intrinsics.i(data, "$data");
        adapter.onItemClick.invoke(data);
    }
}
