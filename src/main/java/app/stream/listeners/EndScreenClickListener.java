/*
 * Click handler that swaps the streaming end panel for the stats panel: it hides the fourthItem
 * binding root, then shows the eighthItem root, both through ViewAnimations.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import app.anim.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;

public class EndScreenClickListener implements View.OnClickListener {

    public final StreamingActivity activity;

    public EndScreenClickListener(StreamingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View it) {
        final StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        View root = streamingActivity.getBinding().fourthItem.getRoot();
        // The check message is only a label used if the root is null; the view actually hidden is
        // fourthItem's root.
        Intrinsics.checkNotNullExpressionValue(root, "binding.iStreamEnd.root");
        ViewAnimations.hide(root);
        root = streamingActivity.getBinding().eighthItem.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iStreamStats.root");
        ViewAnimations.show(root);
    }
}
