package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;

import java.util.ArrayList;

import app.chat.listeners.JsonParser;
import app.stream.ui.StreamUiModel;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.utils.ThreadUtils;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * Handles the livestream-ended Pusher event for the scroll stream fragment. Finds the
 * adapter items of the ended stream and handles each by its position relative to the
 * current one:
 * - before the current one: set state to "processing" and notify the item
 * - the current one: ScrollStreamViewModel.notifyCurrentStreamIsEnded()
 * - the next one: set state to "processing" and notify the item
 * - further after: remove the stream and notify the removal
 */
public final class ScrollStreamLivestreamEndedListener implements SubscriptionEventListener {

    public final ScrollStreamFragment fragment;

    public ScrollStreamLivestreamEndedListener(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String s, Exception e) {
        SubscriptionEventListener.super.onError(s, e);
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        if (!Intrinsics.areEqual(pusherEvent.getData(), "")) {
            LivestreamEndedModel livestreamEndedModel =
                JsonParser.fromJson(
                    pusherEvent.getData(),
                    LivestreamEndedModel.class,
                    "LiveActivity.PusherLiveEndResponse"
                );
            if (livestreamEndedModel == null) livestreamEndedModel = new LivestreamEndedModel();

            // Find streams matching the ended livestream ID
            ArrayList<StreamUiModel> itemsToUpdate = new ArrayList<>();
            // Matches are collected first because the second loop may remove items from this same
            // list. Removing them while iterating it would fail. Every item is cast to
            // StreamUiModel.
            for (Object item : fragment.adapter.getItems()) {
                if (((StreamUiModel) item).getStreamId() == livestreamEndedModel.getId()) {
                    itemsToUpdate.add((StreamUiModel) item);
                }
            }

            // Update adapter at relative position
            for (StreamUiModel streamUiModel : itemsToUpdate) {
                // Looked up again on each pass because earlier removals shift the positions. An
                // item that is gone gives -1.
                int position = fragment.adapter.getItems().indexOf(streamUiModel);
                int currentPos = fragment.getCurrentPosition();
                // A negative current position or a missing item skips the item, and no task is
                // posted.
                if (currentPos >= 0 && position >= 0) {
                    int diff = position - currentPos;
                    // For example, with current position 3: position 1 gives -1 (before), 3 gives
                    // 0 (current), 4 gives 1 (next) and 6 gives 3 (removed).
                    if (diff < 0) diff = -1;

                    ThreadUtils.MainThreadRunnable task;
                    if (diff != -1) {
                        if (diff != 0) {
                            if (diff != 1) {
                                // Further after the current one — remove from adapter
                                fragment.getStreamViewModel().removeStreamById(livestreamEndedModel.getId());
                                fragment.adapter.getItems().remove(position);
                                task = new NotifyItemRemovedTask(fragment, position);
                            } else {
                                // Next one — set processing state
                                fragment.adapter.getItems().get(position).setStreamState("processing");
                                task = new NotifyItemChangedTask(fragment, position);
                            }
                        } else {
                            // Current stream ended — notify ViewModel
                            fragment.getStreamViewModel().notifyCurrentStreamIsEnded(livestreamEndedModel);
                            // The current stream is left to the view model, and no adapter task is
                            // posted for it.
                            continue;
                        }
                    } else {
                        // Before the current one — set processing state
                        fragment.adapter.getItems().get(position).setStreamState("processing");
                        task = new NotifyItemTask(fragment, position);
                    }

                    // Posted only after the list change above has been made.
                    ThreadUtils.runOnMainThread(task);
                }
            }
        }
    }
}
