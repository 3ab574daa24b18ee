package app.stream.listeners2;

import android.content.Context;

import app.chat.listeners.JsonParser;
import app.stream.mapping.StreamMappingKt;
import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.models.GetStreamDataResponse;

import t.t.a.f.e;
import t.t.a.f.f;
import t.t.a.f.g_2;

/**
 * Parses the livestream data of a Pusher event and adds the stream to the fragment.
 */
public final class PusherLivestreamViewListener implements g_2 {

    public final ScrollStreamFragment fragment;

    /**
     * Holds the fragment that receives the parsed stream; set once here.
     */
    public PusherLivestreamViewListener(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String s, Exception e) {
        f.a(this, s, e);
    }

    @Override
    public void f(e pusherEvent) {
        GetStreamDataResponse livestreamData =
            JsonParser.fromJson(
                    pusherEvent.b(),
                    GetStreamDataResponse.class,
                    "ScrollStreamFragment.PusherVewLivestream"
            );
        // If parsing yields null, an empty GetStreamDataResponse is used, so addStream still runs
        // with default values.
        if (livestreamData == null) livestreamData = new GetStreamDataResponse();

        Context context = fragment.getContext();
        if (context == null) {
            context = fragment.requireContext();
        }

        // The parsed response is mapped to a StreamUiModel before it is added, so the fragment
        // only receives UI models.
        fragment.addStream(
            StreamMappingKt.toStreamUiModel(
                livestreamData,
                "https://web.example/"
            )
        );
    }

}
