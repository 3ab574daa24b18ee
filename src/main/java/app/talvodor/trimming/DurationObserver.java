/*
 * Sets up the trimming screen once a positive duration arrives. The fragment's trim seek bar gets
 * its listeners, range, initial values and callbacks, then a player is built, loaded with the
 * downloaded file, and a PlaybackTicker is posted to the fragment's handler. Null or non-positive
 * values are ignored, so setup waits for a real duration.
 */
package app.talvodor.trimming;

import android.net.Uri;

import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment;
import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment$initSeekBar$1;
import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment$initSeekBar$2;

import kotlin.Pair;

import r.u.g0;

import t.q.a.c.a2;
import t.q.a.c.q1;

public final class DurationObserver implements g0 {
    public final TalvodorTrimmingFragment fragment;

    public DurationObserver(TalvodorTrimmingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TalvodorTrimmingFragment fragment = this.fragment;
        Long it = (Long) obj;
        if (it != null) {
            Pair pair;
            Float explicitMaxValue;
            long longValue = it.longValue();
            if (longValue > 0) {
                fragment.getBinding().trimSeekBar.setListenerRealTime(fragment);
                fragment.getBinding().trimSeekBar.setListenerPost(fragment);
                // Integer division by 1000 gives the bar's upper bound, e.g. 90500 becomes 90; the
                // trim range itself is requested with the undivided value.
                long lastValue = longValue / ((long) 1000);
                pair = fragment.getViewModel().getTrimRange(longValue);
                // Bounds over 45 pass an explicit maximum of 45f, e.g. 90 gives 45f while 30 gives
                // null.
                if (lastValue <= ((long) 45)) {
                    explicitMaxValue = null;
                } else {
                    explicitMaxValue = Float.valueOf(((float) 45));
                }
                fragment.getBinding().trimSeekBar.setRangeValues(0.0f, lastValue, 1.0f, explicitMaxValue);
                fragment.getBinding().trimSeekBar.setValues(((Number) pair.getFirst()).longValue(), ((Number) pair.getSecond()).longValue());
                fragment.getBinding().trimSeekBar.setOnThumbPress(new TalvodorTrimmingFragment$initSeekBar$1(fragment));
                fragment.getBinding().trimSeekBar.setGetDuration(new TalvodorTrimmingFragment$initSeekBar$2(fragment));
                q1 player = new q1.b(fragment.requireContext()).a();
                // Each positive value builds a new player and assigns it to fragment.player; its
                // media item comes from the path of the view model's downloaded file.
                fragment.player = player;
                a2 mediaItem = a2.b(Uri.parse(fragment.getViewModel().getDownloadedFile().getPath()));
                fragment.getPlayer().E(mediaItem);
                fragment.getPlayer().b();
                fragment.handler.post(new PlaybackTicker(fragment));
            }
        }
    }
}
