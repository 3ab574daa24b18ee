/*
 * Handles a stream-end Pusher event. It parses the payload into LivestreamEndedModel and picks one
 * of ten task classes from two facts: the close reason and whether the IVS player is PLAYING. Each
 * of the four named reasons, and any other value, maps to a pair of tasks, the first used while
 * playing. The chosen task goes once to ThreadUtils.Companion_2.g. The only exception is error
 * without playback, which dispatches its own task, marks the stream as processing and shows an
 * error.
 */
package app.stream.listeners2;

import com.amazonaws.ivs.player.Player;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;

import app.chat.listeners.JsonParser;
import app.stream.ui.StreamUiModel;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.utils.ThreadUtils;
import t.t.a.f.e;
import t.t.a.f.f;
import t.t.a.f.g_2;

/**
 * Handles the livestream-ended Pusher event. Picks the main-thread task by the close reason
 * (banned, broadcaster, error, disconnection or other) and by whether the player is playing.
 */
public final class ViewPagerLivestreamEndedListener implements g_2 {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerLivestreamEndedListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String s, Exception e) {
        f.a(this, s, e);
    }

    @Override
    public void f(e pusherEvent) {
        if (!Intrinsics.areEqual(pusherEvent.b(), "")) {
            LivestreamEndedModel livestreamEndedModel =
                JsonParser.fromJson(
                    pusherEvent.b(),
                    LivestreamEndedModel.class,
                    "LiveActivity.PusherLiveEndResponse"
                );
            // An unparsable payload becomes an empty model, so the switch still runs on whatever
            // getCloseReason() returns for it.
            if (livestreamEndedModel == null) livestreamEndedModel = new LivestreamEndedModel();

            String closeReason = livestreamEndedModel.getCloseReason();
            ThreadUtils.b task;

            // Switching on a String throws NullPointerException when getCloseReason() is null.
            // Matching is exact and case-sensitive, so "Banned" falls to default.
            switch (closeReason) {
                case "banned":
                    // The playing test short-circuits: a missing playerView or player makes it
                    // false without calling getState, which selects the non-playing task.
                    task = fragment.playerView != null && fragment.playerView.getPlayer() != null && fragment.playerView.getPlayer().getState() == Player.State.PLAYING
                        ? new EnableReadyTask(fragment)
                        : new ProcessingCompleteTask(fragment);
                    break;
                case "broadcaster":
                    task = fragment.playerView != null && fragment.playerView.getPlayer() != null && fragment.playerView.getPlayer().getState() == Player.State.PLAYING
                        ? new ShowReadyTask(fragment)
                        : new ProcessingHideTask(fragment);
                    break;
                case "error":
                    // While playing, error behaves like the other reasons: MarkReadyTask is
                    // dispatched by the shared call after the switch.
                    if (fragment.playerView != null && fragment.playerView.getPlayer() != null && fragment.playerView.getPlayer().getState() == Player.State.PLAYING) {
                        task = new MarkReadyTask(fragment);
                        break;
                    }
                    task = new ProcessingHideOnlyTask(fragment);
                    ThreadUtils.Companion_2.g(task);
                    // Without playback, the stream held by the view model, if there is one, is set
                    // to "processing" after its task is dispatched, and then showError runs.
                    StreamUiModel stream = fragment.getViewModel().stream;
                    if (stream != null) stream.setStreamState("processing");
                    fragment.showError();
                    // Returning skips the shared dispatch below, so ProcessingHideOnlyTask is
                    // dispatched exactly once.
                    return;
                case "disconnection":
                    task = fragment.playerView != null && fragment.playerView.getPlayer() != null && fragment.playerView.getPlayer().getState() == Player.State.PLAYING
                        ? new ReadyFlagTask(fragment)
                        : new ProcessingEndTask(fragment);
                    break;
                default:
                    task = fragment.playerView != null && fragment.playerView.getPlayer() != null && fragment.playerView.getPlayer().getState() == Player.State.PLAYING
                        ? new SetReadyTask(fragment)
                        : new ProcessingFinishTask(fragment);
                    break;
            }

            ThreadUtils.Companion_2.g(task);
        }
    }
}
