/*
 * Handler that holds its owning work thread only weakly, so getOwner returns null once the thread
 * is collected, with static helpers that pack two ints into one long.
 */
package t.j.b.d.worker;

import android.os.Handler;

import java.lang.ref.WeakReference;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WeakHandler<WT extends BaseWorkThread> extends Handler {

	public WeakReference<WT> owner;

	public WeakHandler(WT owner) {
		this.owner = new WeakReference<>(owner);
	}

	public static long packLongs(final int hi, final int lo) {
		// Masking lo keeps its sign bits out of the high half; for example, hi 1 and lo -1 pack to
		// 0x1_FFFFFFFF.
		return (hi & 0x00000000_ffffffffL) << 32 | lo & 0x00000000_ffffffffL;
	}
	
	public static int unpackHigh(final long packed) {
		return (int) (packed >> 32);
	}

	public WT getOwner() {
		return owner.get();
	}
}
