/*
 * Triggers ImageLoader.refresh$default on the fragment each time the observed LiveData changes,
 * but only while refreshEnabledLiveData holds true. The emitted value is cast to Boolean but
 * otherwise unused.
 */
package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.core.common.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshOnStateObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Object obj) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Boolean bool2 = (Boolean) lantaRenWithServiceFragment.getLantaRenViewModel().refreshEnabledLiveData.getValue();
        // refreshEnabledLiveData must already hold a value; checkNotNull throws if it is still
        // null.
        Intrinsics.checkNotNull(bool2);
        if (bool2.booleanValue()) {
            // 7 is the Kotlin default-argument mask, binary 111, which selects the declared
            // defaults for all three boolean parameters.
            ImageLoader.refresh$default(lantaRenWithServiceFragment, false, false, false, 7, null);
        }
    }

    public RefreshOnStateObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
