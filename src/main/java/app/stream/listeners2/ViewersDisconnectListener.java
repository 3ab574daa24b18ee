/*
 * Handles viewer-disconnect events for a stream page. A non-empty b() string is parsed into a
 * PusherViewersDisconnectLiveResponse. A DecrementViewersIfPositive for the view model is then
 * handed to ThreadUtils.Companion.g, and the listed users are searched for the signed-in user's
 * id. If that user is found, the stream view is finished with reason "kicked" and the hosting
 * activity is closed. Error callbacks go unchanged to t.t.a.f.f.a.
 */
package app.stream.listeners2;

import app.data.json.JsonHelper;
import app.stream.listeners3.DecrementViewersIfPositive;
import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.PusherViewersDisconnectLiveResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ViewersDisconnectListener implements t.t.a.f.g_2 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void f(t.t.a.f.e pusherEvent) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // An empty string skips all the work, including the decrement.
        if (!a0.l.b.f.d(pusherEvent.b(), "")) {
            PusherViewersDisconnectLiveResponse pusherViewersDisconnectLiveResponse = JsonHelper.fromJson(pusherEvent.b(),
                    PusherViewersDisconnectLiveResponse.class, "LiveActivity.PusherViewersDisconnectLiveResponse");
            // A null response or null data list becomes an empty list, so the search below simply
            // finds no match.
            Iterable data = pusherViewersDisconnectLiveResponse != null ? pusherViewersDisconnectLiveResponse.getData() : null;
            if (data == null) {
                data = new ArrayList();
            }
            ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // One DecrementViewersIfPositive is built per event, whatever the number of listed
            // users. For example, an event listing three users still queues a single one.
            DecrementViewersIfPositive decrementViewersIfPositive = new DecrementViewersIfPositive(viewModel, 1);
            ThreadUtils.Companion.g(decrementViewersIfPositive);
            int userId = ApplicationState.getInstance().getPreferences().getUser().getUserId();
            // The current user among the disconnected viewers means they were kicked
            Iterator iterator = data.iterator();
            Object match;
            // Linear search that stops at the first User whose id matches. For example, with a
            // signed-in id of 7 and listed ids 3, 7, 9, it stops at the second element. Each
            // element is cast to User, so the list must hold only User objects.
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((User) next).getUserId() == userId) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            if (((User) match) != null) {
                // finishStreamView runs before the activity is finished, so its work happens while
                // the activity is still alive.
                ViewPagerStreamViewItemFragment.finishStreamView$default(viewPagerStreamViewItemFragment, "kicked", (String) null, 2);
                viewPagerStreamViewItemFragment.requireActivity().finish();
            }
        }
    }

    @Override
    public final void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    public ViewersDisconnectListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
