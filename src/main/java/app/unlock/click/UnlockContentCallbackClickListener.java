/*
 * Click handler that calls invoke on the stored Function0 each time the view is clicked; the view
 * is not passed on.
 */
package app.unlock.click;

import a0.l.a.Function0;

import android.view.View;

public final class UnlockContentCallbackClickListener implements View.OnClickListener {
    public final Function0 onClick;

    public UnlockContentCallbackClickListener(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final void onClick(View view) {
        this.onClick.invoke();
    }
}
