/*
 * On true it runs the success callback and then passes loveCount to the landing store's
 * subtractLovesCount; on false it runs only the failure callback. The store is touched only when
 * the fragment's activity is a LandingContainer, so in any other activity success still runs its
 * callback but no count is changed.
 */
package app.mainfeed.ui;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.landing.LandingStore;

/**
 * Runs the success or failure callback for loveCount loves given on a feed item.
 */
public final class LoveResultObserver implements Observer<Boolean> {
    public final /* synthetic */ Function0 onSuccess;
    public final /* synthetic */ MainFeedFragment fragment;
    public final /* synthetic */ int loveCount;
    public final /* synthetic */ Function0 onFailed;

    public LoveResultObserver(Function0 function0, MainFeedFragment mainFeedFragment, int loveCount, Function0 function02) {
        this.onSuccess = function0;
        this.fragment = mainFeedFragment;
        this.loveCount = loveCount;
        this.onFailed = function02;
    }

    @Override
    public final void onChanged(Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(this.onSuccess, "$onGiveLoveSuccess");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.onFailed, "$onGiveLoveFailed");
        // A null result throws here, so neither callback runs.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "it");
        if (isSuccess.booleanValue()) {
            this.onSuccess.invoke();
            // For example, a success with loveCount 5 inside a LandingContainer runs onSuccess
            // first and then passes 5 to subtractLovesCount.
            if (this.fragment.requireActivity() instanceof LandingContainer) {
                Object landingStore = ((LandingContainer) this.fragment.requireActivity()).getController().store;
                ((LandingStore) landingStore).subtractLovesCount(this.loveCount);
            }
        } else {
            this.onFailed.invoke();
        }
    }
}
