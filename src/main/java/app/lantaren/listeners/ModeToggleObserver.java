/*
 * Applies a fixed mode, captured at construction, to the LantaRen view model each time the
 * observed LiveData changes, but only while modeEnabledLiveData holds true. The emitted value is
 * cast to Boolean but otherwise unused.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ModeToggleObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;
    public final int mode;

    public final void onChanged(Object obj) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        int i = this.mode;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        // modeEnabledLiveData must already hold a value; checkNotNull throws if it is still null.
        // A false value makes the change a no-op.
        Boolean bool2 = (Boolean) lantaRenWithServiceFragment.getLantaRenViewModel().modeEnabledLiveData.getValue();
        Intrinsics.checkNotNull(bool2);
        if (bool2.booleanValue()) {
            lantaRenWithServiceFragment.getLantaRenViewModel().setMode(i);
        }
    }

    public ModeToggleObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment, int i) {
        this.fragment = lantaRenWithServiceFragment;
        this.mode = i;
    }
}
