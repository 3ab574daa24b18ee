/*
 * Click handler that asks the shared handler's callbacks to refresh when the button is pressed.
 * The callbacks are read at click time, so if none are set then, the click does nothing.
 */
package app.misabex.callback;

import android.view.View;

import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp;

public final class LinkClickListener implements View.OnClickListener {
    public final EmptiesStatesHandlerImp handler;

    public LinkClickListener(EmptiesStatesHandlerImp emptiesStatesHandlerImp) {
        this.handler = emptiesStatesHandlerImp;
    }

    @Override
    public final void onClick(View view) {
        EmptiesStatesHandlerImp emptiesStatesHandlerImp = this.handler;
        ProfileActions callbacks = emptiesStatesHandlerImp.getCallbacks();
        if (callbacks != null) {
            callbacks.refresh();
        }
    }
}
