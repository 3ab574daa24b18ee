/*
 * Base dialog fragment that builds a yes/no confirmation layout, hands its message view and
 * buttons to the ConfirmationDialog subclass, tints the buttons with the primary color, routes
 * their clicks to that subclass and shows the message, restored from saved state when present.
 */
package app.ui.presenter;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrevel.R;

import app.core.FeatureFlags;
import app.dialog.confirm.ConfirmationDialog;

public abstract class AlertDialogFragment extends DialogFragment implements Screen {

    public View rootView;

    // Screen's getHost() is android.app.Fragment's own final getHost() (the hosting activity): a
    // fragment cannot override it.

    @Override
    public void finish2() {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        getActivity().finish();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A window feature can only be requested before the dialog's content is set, so it happens
        // here, before the view exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 1 = no title bar
            getDialog().getWindow().requestFeature(1);
        }
        View view = inflater.inflate(
                R.layout.instabug_alert_dialog,
                container,
                false
        );
        rootView = view;
        // Every subclass must be a ConfirmationDialog, or this cast throws ClassCastException.
        ConfirmationDialog dialog = (ConfirmationDialog) this;
        dialog.messageView = (TextView) view.findViewById(R.id.tvMessage);
        dialog.yesButton = (TextView) view.findViewById(R.id.btnYes);
        dialog.noButton = (TextView) view.findViewById(R.id.btnNo);
        TextView yesButton = dialog.yesButton;
        if (yesButton != null) {
            yesButton.setTextColor(FeatureFlags.getPrimaryColor());
            dialog.yesButton.setOnClickListener(dialog);
        }
        TextView noButton = dialog.noButton;
        if (noButton != null) {
            noButton.setTextColor(FeatureFlags.getPrimaryColor());
            dialog.noButton.setOnClickListener(dialog);
        }
        if (savedInstanceState != null) {
            // Falls back to the subclass's current message when the bundle has no "message" key.
            dialog.message = savedInstanceState.getString("message", dialog.message);
        }
        TextView messageView = dialog.messageView;
        if (messageView != null) {
            messageView.setText(dialog.message);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive by this fragment.
        rootView = null;
        super.onDestroyView();
    }
}
