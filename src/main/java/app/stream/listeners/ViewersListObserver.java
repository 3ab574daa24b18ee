package app.stream.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.ArrayList;

import app.anim.ViewAnimations;
import app.live.adapters.ViewersAdapter;

/**
 * Shows the viewers panel and rebuilds its list from each new value.
 */
public final class ViewersListObserver implements r.u.g0 {
    public final StreamingActivity activity;

    public ViewersListObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        ArrayList viewers = (ArrayList) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        a0.l.b.f.h(viewers, "it");
        View root = activity.getBinding().iViewers.f_3;
        a0.l.b.f.h(root, "binding.iViewers.root");
        ViewAnimations.show(root);
        // Every update creates a fresh adapter and layout manager, so no list state carries over
        // between updates.
        ViewersAdapter viewersAdapter = new ViewersAdapter(viewers, activity.profileClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Plain top-to-bottom order, with the first viewer at the top.
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        activity.getBinding().iViewers.iViewersList.rvViewers.setLayoutManager(linearLayoutManager);
        activity.getBinding().iViewers.iViewersList.rvViewers.setHasFixedSize(true);
        activity.getBinding().iViewers.iViewersList.rvViewers.setAdapter(viewersAdapter);
    }
}
