/*
 * Click handler that wraps a no-argument callback as a View.OnClickListener. It invokes the
 * callback on every click and ignores the view.
 */
package app.toolbar.click;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ToolbarCallbackClickListener implements View.OnClickListener {
    public final Function0 callback;

    public ToolbarCallbackClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
