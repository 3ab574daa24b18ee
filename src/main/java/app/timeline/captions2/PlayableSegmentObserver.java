package app.timeline.captions2;

import android.util.Log;

import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import a0.f.j;
import a0.l.b.f;
import app.captions.CaptionsData;
import app.media.util.CheckableData;
import app.timeline.captions.segment.PlayableSegment;
import r.u.g0;

/**
 * Takes playback positions in milliseconds and keeps the view model's playableSegment in step with
 * the caption items.
 */
public final class PlayableSegmentObserver implements g0 {
    public final ObjectEffectEditorViewModel viewModel;

    public PlayableSegmentObserver(ObjectEffectEditorViewModel objectEffectEditorViewModel) {
        this.viewModel = objectEffectEditorViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ObjectEffectEditorViewModel objectEffectEditorViewModel = this.viewModel;
        Integer num = (Integer) obj;
        f.i(objectEffectEditorViewModel, "this$0");
        // Null positions are ignored.
        if (num != null) {
            int intValue = num;
            // With a current caption, playback stops at its end. Overshooting the end also seeks
            // back to it. No segment is computed in this case.
            if (objectEffectEditorViewModel.currentCaption != null) {
                // The cast truncates, so an endTime of 1500.9 stops at 1500.
                int i = (int) objectEffectEditorViewModel.currentCaption.endTime;
                if (intValue == i) {
                    objectEffectEditorViewModel.playCaptions(false);
                }
                if (intValue > i) {
                    objectEffectEditorViewModel.playCaptions(false);
                    objectEffectEditorViewModel.seekToCaption(i);
                    return;
                }
                return;
            }
            // A missing caption list counts as empty, so no segment is produced and the previous
            // one stays.
            List items = objectEffectEditorViewModel.captionItems.d();
            if (items == null) {
                items = EmptyList.INSTANCE;
            }
            boolean lastChecked = false;
            boolean hasItems = !items.isEmpty();
            PlayableSegment playableSegment = null;
            if (hasItems) {
                // Position 0 maps straight to segment 0, unflagged, without scanning.
                if (intValue != 0) {
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            j.E0();
                            throw null;
                        }
                        CaptionsData captionsData = (CaptionsData) ((CheckableData) next).data;
                        // The start and end bounds are inclusive. When two captions share a
                        // boundary, the earlier one wins because the loop breaks on the first
                        // match.
                        if (captionsData.startTime <= intValue && captionsData.endTime >= intValue) {
                            // the new segment's flag depends on whether the last caption item is checked
                            List<CheckableData<CaptionsData>> currentItems = objectEffectEditorViewModel.captionItems.d();
                            if (currentItems != null) {
                                CheckableData last = j.M(currentItems);
                                if (last != null) {
                                    lastChecked = last.checked;
                                }
                            }
                            // The flag is the inverse of the last item's checked state, not the
                            // matched item's.
                            playableSegment = new PlayableSegment(index, !lastChecked);
                            break;
                        }
                        index = nextIndex;
                    }
                } else {
                    playableSegment = new PlayableSegment(0, false);
                }
            }
            PlayableSegment previousSegment = objectEffectEditorViewModel.playableSegment.d();
            // Publishes only a real change, so observers are not re-notified with an equal
            // segment. When nothing matches, the previous value is kept.
            if (playableSegment != null && !f.d(previousSegment, playableSegment)) {
                Log.d("CaptionsProcessor", "Playable segment is changed: position = " + intValue + " ms, new = " + playableSegment + ", previous = " + previousSegment);
                objectEffectEditorViewModel.playableSegment.j(playableSegment);
            }
        }
    }
}
