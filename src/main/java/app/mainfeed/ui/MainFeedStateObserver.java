/*
 * Passes each observed Boolean to the fragment's showTrialDialog; the value is not examined here.
 */
package app.mainfeed.ui;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeedStateObserver implements Observer<Boolean> {
    public final /* synthetic */ MainFeedFragment fragment;

    public MainFeedStateObserver(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onChanged(Boolean obj) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A null value throws here, so showTrialDialog only ever receives true or false.
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        this.fragment.showTrialDialog(obj);
    }
}
