/*
 * Yes/no overlay inflated from the confirm popup layout: the agree button reports true, while the
 * disagree button and a tap on the background both report false. Either way the callback runs
 * first if one is set, then the dialog removes itself from parent if that is set and clears the
 * field.
 */
package app.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrevel.R;

public class ConfirmDialog extends RelativeLayout {

    public ConfirmCallback callback;
    /**
     * Never assigned in this class; whoever adds the dialog must set it, or clicks still report a
     * result but leave the dialog on screen.
     */
    public ViewGroup parent;
    public final View.OnClickListener disagreeListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (callback != null) {
                callback.onResult(false);
            }

            ViewGroup parent = ConfirmDialog.this.parent;
            if (parent != null) {
                parent.removeView(ConfirmDialog.this);

                // Once cleared, a second click still reports to the callback but skips removal.
                ConfirmDialog.this.parent = null;
            }
        }
    };
    public final View.OnClickListener agreeListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (callback != null) {
                callback.onResult(true);
            }

            ViewGroup parent = ConfirmDialog.this.parent;
            if (parent != null) {
                parent.removeView(ConfirmDialog.this);

                ConfirmDialog.this.parent = null;
            }
        }
    };

    public ConfirmDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.imgly_popup_confirm_dialog, this);

        view.findViewById(R.id.agreeButton).setOnClickListener(agreeListener);
        view.findViewById(R.id.disagreeButton).setOnClickListener(disagreeListener);
        view.findViewById(R.id.notificationBackground).setOnClickListener(disagreeListener);
    }

    public interface ConfirmCallback {
        void onResult(boolean result);
    }
}
