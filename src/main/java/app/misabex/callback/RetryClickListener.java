/*
 * Click handler that asks the shared handler's callbacks to show loading. The callbacks are read
 * at click time, so a null value then makes the click a no-op.
 */
package app.misabex.callback;

import android.view.View;

import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp;

public final class RetryClickListener implements View.OnClickListener {
    public final EmptiesStatesHandlerImp handler;

    public RetryClickListener(EmptiesStatesHandlerImp emptiesStatesHandlerImp) {
        this.handler = emptiesStatesHandlerImp;
    }

    @Override
    public final void onClick(View view) {
        EmptiesStatesHandlerImp emptiesStatesHandlerImp = this.handler;
        ProfileActions callbacks = emptiesStatesHandlerImp.getCallbacks();
        if (callbacks != null) {
            callbacks.showLoading();
        }
    }
}
