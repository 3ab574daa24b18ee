/*
 * Click handler that closes the screen: on any click it calls finish on the DraroNiaActivity
 * passed to its constructor and ignores the clicked view.
 */
package app.draronia.listeners;

import android.app.Activity;
import android.view.View;

import com.selrevel.refactor.draronia.DraroNiaActivity;

public final class DraroNiaCloseClickListener implements View.OnClickListener {
    public final DraroNiaActivity activity;

    public DraroNiaCloseClickListener(DraroNiaActivity draroNiaActivity) {
        this.activity = draroNiaActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity draroNiaActivity = this.activity;
        draroNiaActivity.finish();
    }
}
