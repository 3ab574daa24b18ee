/*
 * Click handler that asks its DraroNiaActivity to compose a support email with a fixed recipient
 * and subject; the clicked view is not used.
 */
package app.draronia.listeners;

import android.view.View;

import com.selrevel.refactor.draronia.DraroNiaActivity;

public final class DraroNiaEmailClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so the activity stays referenced while a view holds this
     * listener.
     */
    public final DraroNiaActivity activity;

    public DraroNiaEmailClickListener(DraroNiaActivity draroNiaActivity) {
        this.activity = draroNiaActivity;
    }

    @Override
    public final void onClick(View view) {
        DraroNiaActivity draroNiaActivity = this.activity;
        // Body left out (the empty default)
        draroNiaActivity.sendEmail("support@company.example", "Revenue Support", "");
    }
}
