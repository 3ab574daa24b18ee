/*
 * On each new viewers list, reveals the viewers panel and fills its RecyclerView. A new
 * ViewersAdapter is built over the list together with activity.profileClickListener, and a new
 * LinearLayoutManager is attached each time, replacing the previous adapter and layout manager.
 * The observed list is handed to the adapter as is.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.ArrayList;

import app.anim.ViewAnimations;
import app.live.adapters.ViewersAdapter;

public final class ViewersListObserver implements Observer {
    public final StreamingActivity activity;

    public ViewersListObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        ArrayList viewers = (ArrayList) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(viewers, "it");
        View root = activity.getBinding().ninthItem.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.iViewers.root");
        ViewAnimations.show(root);
        ViewersAdapter viewersAdapter = new ViewersAdapter(viewers, activity.profileClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // With both flags false, items are laid out top-down, starting from the first element.
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        activity.getBinding().ninthItem.toolbarLayout.list.setLayoutManager(linearLayoutManager);
        // setHasFixedSize(true) tells RecyclerView that the list's own size does not change when
        // the adapter's contents change.
        activity.getBinding().ninthItem.toolbarLayout.list.setHasFixedSize(true);
        activity.getBinding().ninthItem.toolbarLayout.list.setAdapter(viewersAdapter);
    }
}
