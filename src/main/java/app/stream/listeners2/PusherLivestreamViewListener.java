/*
 * Takes the same steps as PusherLivestreamDataListener, but it is registered as a separate
 * listener. It parses GetStreamDataResponse, maps it with toStreamUiModel and the fixed base web
 * address, and appends the result with addStream.
 */
package app.stream.listeners2;

import android.content.Context;

import app.chat.listeners.JsonParser;
import app.stream.mapping.StreamMappingKt;
import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.models.GetStreamDataResponse;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * Parses the livestream data of a Pusher event and adds the stream to the fragment.
 */
public final class PusherLivestreamViewListener implements SubscriptionEventListener {

    public final ScrollStreamFragment fragment;

    public PusherLivestreamViewListener(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String s, Exception e) {
        SubscriptionEventListener.super.onError(s, e);
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        GetStreamDataResponse livestreamData =
            JsonParser.fromJson(
                    pusherEvent.getData(),
                    GetStreamDataResponse.class,
                    "ScrollStreamFragment.PusherVewLivestream"
            );
        // If JsonParser returns null, an empty response is substituted. The mapping and addStream
        // below then still run on an attached fragment.
        if (livestreamData == null) livestreamData = new GetStreamDataResponse();

        Context context = fragment.getContext();
        // A null context means the fragment is detached from its host. The parsed data is dropped
        // rather than added to an unattached fragment.
        if (context == null) {
            return;
        }

        fragment.addStream(
            StreamMappingKt.toStreamUiModel(
                livestreamData,
                "https://web.example/"
            )
        );
    }

}
