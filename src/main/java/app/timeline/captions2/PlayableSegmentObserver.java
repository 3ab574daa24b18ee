/*
 * Turns each new playback position, in milliseconds, into caption playback control. While the view
 * model's currentCaption is set, it stops playback at that caption's end time and pulls an
 * overshoot back to it. Otherwise it finds the caption item that contains the position and
 * publishes it as the view model's playable segment, writing only when it differs from the current
 * value.
 */
package app.timeline.captions2;

import android.util.Log;

import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.captions.CaptionsData;
import app.media.util.CheckableData;
import app.captions.model.PlayableCaptionSegment;
import androidx.lifecycle.Observer;

public final class PlayableSegmentObserver implements Observer {
    public final ObjectEffectEditorViewModel viewModel;

    public PlayableSegmentObserver(ObjectEffectEditorViewModel objectEffectEditorViewModel) {
        this.viewModel = objectEffectEditorViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        ObjectEffectEditorViewModel objectEffectEditorViewModel = this.viewModel;
        Integer position = (Integer) value;
        Intrinsics.checkNotNullParameter(objectEffectEditorViewModel, "this$0");
        // A null position is ignored.
        if (position != null) {
            int positionMs = position;
            if (objectEffectEditorViewModel.currentCaption != null) {
                int captionEndMs = (int) objectEffectEditorViewModel.currentCaption.getEndTime();
                // The end time is cast to int before comparing. Example with an end of 5000 ms:
                // position 5000 stops playback; 5040 stops it and seeks back to 5000; 4980 does
                // nothing.
                if (positionMs == captionEndMs) {
                    objectEffectEditorViewModel.playCaptions(false);
                }
                if (positionMs > captionEndMs) {
                    objectEffectEditorViewModel.playCaptions(false);
                    objectEffectEditorViewModel.seekTo(captionEndMs);
                    return;
                }
                // While a current caption is set, the segment lookup below never runs.
                return;
            }
            List items = objectEffectEditorViewModel.getCaptionItems().getValue();
            if (items == null) {
                // A missing list is treated as empty, which leaves the segment null, so nothing is
                // published.
                items = EmptyList.INSTANCE;
            }
            boolean lastChecked = false;
            boolean hasItems = !items.isEmpty();
            PlayableCaptionSegment playableSegment = null;
            if (hasItems) {
                // Position 0 maps straight to segment 0 with a false flag, without scanning the
                // items.
                if (positionMs != 0) {
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE; it throws
                        // rather than producing a negative index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CaptionsData captionsData = (CaptionsData) ((CheckableData) next).getData();
                        // Both bounds are inclusive and the first match wins: with captions from 0
                        // to 2000 and from 2000 to 4000 ms, position 2000 gives index 0. If no
                        // item matches, the segment stays null.
                        if (captionsData.getStartTime() <= positionMs && captionsData.getEndTime() >= positionMs) {
                            // the new segment's flag depends on whether the last caption item is checked
                            List<CheckableData<CaptionsData>> currentItems = objectEffectEditorViewModel.getCaptionItems().getValue();
                            if (currentItems != null) {
                                CheckableData last = CollectionsKt.lastOrNull(currentItems);
                                if (last != null) {
                                    lastChecked = last.getChecked();
                                }
                            }
                            // The flag is the opposite of the last item's checked state; an empty
                            // or missing list counts as unchecked and so gives true.
                            playableSegment = new PlayableCaptionSegment(index, !lastChecked);
                            break;
                        }
                        index = nextIndex;
                    }
                } else {
                    playableSegment = new PlayableCaptionSegment(0, false);
                }
            }
            PlayableCaptionSegment previousSegment = objectEffectEditorViewModel.getPlayableSegment().getValue();
            // When nothing matched, or the new segment equals the current one by equals, the
            // LiveData is not written and its observers are not notified again.
            if (playableSegment != null && !Intrinsics.areEqual(previousSegment, playableSegment)) {
                Log.d("CaptionsProcessor", "Playable segment is changed: position = " + positionMs + " ms, new = " + playableSegment + ", previous = " + previousSegment);
                objectEffectEditorViewModel.getPlayableSegment().setValue(playableSegment);
            }
        }
    }
}
