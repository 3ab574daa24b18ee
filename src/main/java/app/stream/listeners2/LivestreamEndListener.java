package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;

import app.chat.listeners.JsonParser;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Handles the push event sent when a livestream ends and reacts according to the close reason.
 */
public final class LivestreamEndListener implements t.t.a.f.g_2 {
    public final StreamsFeedFragment fragment;

    public LivestreamEndListener(StreamsFeedFragment streamsFeedFragment) {
        this.fragment = streamsFeedFragment;
    }

    @Override // t.t.a.f.g_2
    public void a(String str, Exception exc) {
        t.t.a.f.f.a(this, str, exc);
    }

    @Override // t.t.a.f.g_2
    public final void f(t.t.a.f.e eVar) {
        StreamsFeedFragment streamsFeedFragment = this.fragment;
        int i = StreamsFeedFragment.defaultIndex;
        a0.l.b.f.i(streamsFeedFragment, "this$0");
        if (eVar.b() != null) {
            LivestreamEndedModel livestreamEndedModel = JsonParser.fromJson(eVar.b(), LivestreamEndedModel.class, "LiveActivity.PusherLiveEndResponse");
            // A payload that does not parse is replaced by a default model, so the switch below
            // still runs.
            if (livestreamEndedModel == null) {
                livestreamEndedModel = new LivestreamEndedModel(0, 0, null, 7, null);
            }
            String closeReason = livestreamEndedModel.getCloseReason();
            // The hash selects a case, and the equals check inside each case guards against a
            // different string that shares the same hash.
            switch (closeReason.hashCode()) {
                case -1396343010:
                    if (closeReason.equals("banned")) {
                        // A "banned" reason refreshes the whole feed; "broadcaster" and
                        // "disconnection" instead mark the ended stream using the parsed model.
                        ThreadUtils.Companion_2.g(new RefreshStreamsFeedTask(streamsFeedFragment));
                        return;
                    }
                    return;
                case -961885906:
                    if (closeReason.equals("broadcaster")) {
                        ThreadUtils.Companion_2.g(new UpdateEndedStreamStateTask(streamsFeedFragment, livestreamEndedModel));
                        return;
                    }
                    return;
                case 96784904:
                    closeReason.equals("error");
                    return;
                case 126626284:
                    if (closeReason.equals("disconnection")) {
                        ThreadUtils.Companion_2.g(new UpdateEndedStreamStateTask(streamsFeedFragment, livestreamEndedModel));
                        return;
                    }
                    return;
                // Any reason not listed here is ignored.
                default:
                    return;
            }
        }
    }
}
