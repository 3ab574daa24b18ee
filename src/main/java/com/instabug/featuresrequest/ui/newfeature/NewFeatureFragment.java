package com.instabug.featuresrequest.ui.newfeature;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.ui.custom.ButtonType;
import com.instabug.featuresrequest.ui.custom.CustomToolbarFragment;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;
import com.instabug.library.networkv2.RequestResponse;
import com.selrevel.R;

import app.dialog.confirm.ConfirmationDialog;
import app.sdk.core.network.request.Request2;
import sdk.internal.featuresrequest.network.service.FeatureRequestsService;
import sdk.internal.featuresrequest.ui.custom.ToolbarButton;
import threading.BackgroundExecutor;

/**
 * A new feature request: its title (required) and a description, sent to the SDK's server; the
 * list shows it on return. Closing with something typed asks first: the ConfirmationDialog held
 * in confirmationDialog, whose yes leaves the form.
 */
public class NewFeatureFragment extends CustomToolbarFragment implements ConfirmationDialog.OnConfirmListener {

    public EditText titleEditText;
    public EditText descriptionEditText;
    public ConfirmationDialog confirmationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public String getScreenTitle() {
        return getLocalizedString(R.string.add_feature);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        titleEditText = view.findViewById(R.id.ib_fr_new_feature_title);
        descriptionEditText = view.findViewById(R.id.ib_fr_new_feature_description);
    }

    @Override
    public ToolbarButton createBackButton() {
        return new ToolbarButton(R.drawable.ibg_core_ic_close, R.string.close, this, ButtonType.ICON);
    }

    @Override
    public void addToolbarButtons() {
        toolbarButtons.add(new ToolbarButton(-1, R.string.feature_request_str_send, v -> send(), ButtonType.TEXT));
    }

    /** The close button: leaves at once when nothing is typed, else asks first. */
    @Override
    public void onClick(View v) {
        if (getActivity() == null) return;
        if (titleEditText.getText().toString().trim().isEmpty()
                && descriptionEditText.getText().toString().trim().isEmpty()) {
            getActivity().onBackPressed();
            return;
        }
        confirmationDialog = new ConfirmationDialog();
        confirmationDialog.message = getLocalizedString(R.string.feature_request_close_dialog_message);
        confirmationDialog.listener = this;
        confirmationDialog.show(getActivity().getFragmentManager(), "confirmation_dialog");
    }

    public void send() {
        String title = titleEditText.getText().toString().trim();
        if (title.isEmpty()) {
            titleEditText.setError(getLocalizedString(R.string.feature_request_str_add_feature_title_required));
            return;
        }
        FeatureRequestsService.getInstance().addFeature(title, descriptionEditText.getText().toString().trim(),
                new Request2.RequestCallback<RequestResponse, Throwable>() {
                    @Override
                    public void onSuccess(RequestResponse response) {
                        BackgroundExecutor.runOnMainThread(() -> showAdded());
                    }

                    @Override
                    public void onError(Throwable error) {
                        BackgroundExecutor.runOnMainThread(() -> showAddError());
                    }
                });
    }

    /** Back to the list, loaded again with the new request. */
    public void showAdded() {
        if (!isAdded() || getActivity() == null) return;
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeatureRequestsFragment) {
                ((FeatureRequestsFragment) fragment).refresh(false, true);
            }
        }
        getActivity().onBackPressed();
    }

    public void showAddError() {
        if (!isAdded()) return;
        titleEditText.setError(getLocalizedString(R.string.feature_request_str_add_feature_error));
    }
}
