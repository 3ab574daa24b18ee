/*
 * Turns viewer-count events into a view model update for a stream page. On f, the payload from b()
 * is parsed as JSON into a PusherViewersConnectLiveResponse. When that response has data, the
 * countViewers attribute of the entry returned by a0.f.j.x is wrapped in a ViewerCountUpdateTask,
 * which is posted through ThreadUtils. Calls to a are passed unchanged to t.t.a.f.f.a.
 */
package app.stream.listeners2;

import com.selrevel.refactor.model.data.api.dto.live.PusherViewersConnectLiveResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;

import java.util.Objects;

import app.chat.listeners.JsonParser;
import app.stream.tasks.ViewerCountUpdateTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ViewerCountPusherListener implements t.t.a.f.g_2 {
    public final ViewPagerStreamViewItemFragment fragment;

    public ViewerCountPusherListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // t.t.a.f.g_2
    public void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    @Override // t.t.a.f.g_2
    public final void f(t.t.a.f.e eVar) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        if (!a0.l.b.f.d(eVar.b(), "")) {
            PusherViewersConnectLiveResponse pusherViewersConnectLiveResponse = JsonParser.fromJson(eVar.b(), PusherViewersConnectLiveResponse.class, "LiveActivity.PusherViewersConnectLiveStatusResponse");
            // A null parse result is replaced by an empty response, so the data check below always
            // runs on an object.
            if (pusherViewersConnectLiveResponse == null) {
                pusherViewersConnectLiveResponse = new PusherViewersConnectLiveResponse();
            }
            // Null or empty data gives no count to read, so the call ends without posting
            // anything.
            if (pusherViewersConnectLiveResponse.data == null || pusherViewersConnectLiveResponse.data.isEmpty()) {
                return;
            }
            ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
            int countViewers = a0.f.j.x(pusherViewersConnectLiveResponse.getData()).getAttributes().getCountViewers();
            // requireNonNull throws NullPointerException here if getViewModel returned null,
            // before any task is built around it.
            Objects.requireNonNull(viewModel);
            ViewerCountUpdateTask updateTask = new ViewerCountUpdateTask(viewModel, countViewers);
            ThreadUtils.Companion_2.g(updateTask);
        }
    }
}
