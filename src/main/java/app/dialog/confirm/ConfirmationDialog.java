/*
 * A two-button confirmation dialog that saves its message text into the instance-state bundle
 * under "message". The yes button works through the listener, which is a NewFeatureFragment. It
 * makes that fragment's activity handle back and dismisses the dialog the fragment stores. The no
 * button only dismisses this dialog.
 */
package app.dialog.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.selrevel.R;

import app.ui.presenter.AlertDialogFragment;

public class ConfirmationDialog extends AlertDialogFragment implements View.OnClickListener {
    public TextView messageView;
    public TextView noButton;
    public TextView yesButton;
    public String message;

    public OnConfirmListener listener;

    public interface OnConfirmListener {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the message string is put in the bundle; the listener and the three views are not.
        outState.putString("message", message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnYes) {
            if (listener != null) {
                // The listener must be a NewFeatureFragment, or this cast throws ClassCastException.
                NewFeatureFragment listener = (NewFeatureFragment) this.listener;
                ConfirmationDialog dialog = listener.confirmationDialog;
                // The whole yes path is skipped when the fragment holds no dialog or getActivity()
                // returns null. In either case this dialog stays open.
                if (dialog != null && listener.getActivity() != null) {
                    listener.getActivity().onBackPressed();
                    dialog.dismiss();
                    listener.confirmationDialog = dialog;
                }
            }
        } else if (id == R.id.btnNo) {
            dismiss();
        }
    }
}
