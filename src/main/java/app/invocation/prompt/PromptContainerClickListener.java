package app.invocation.prompt;

import android.view.View;

import com.selrevel.R;
import com.instabug.library.invocation.invocationdialog.l;

/**
 * Click listener that passes the dialog's current item and its main prompt and PBI containers to the dialog's listener.
 */
public final class PromptContainerClickListener implements View.OnClickListener {

    public final l dialog;

    public PromptContainerClickListener(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless both f and g are set on the dialog. v0 runs before S0, and both get
        // the same item.
        if (dialog.f != null && dialog.g != null) {
            dialog.g.v0(dialog.f);
            dialog.g.S0(dialog.f, dialog.X4(R.id.instabug_main_prompt_container), dialog.X4(R.id.instabug_pbi_container));
        }
    }
}
