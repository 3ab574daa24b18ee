/*
 * Shows a form for adding a comment, with name and email, to one feature request, plus a text Post
 * button in the toolbar. onCreate makes the presenter and reads the feature id from the arguments.
 * initViews binds the fields, attaches focus and text listeners, starts loading the presenter in
 * the background, marks email as required and disables Post. submitComment checks the comment
 * text, calls the presenter, checks the email, then sends the comment through the service with a
 * callback bound to the presenter. On success onCommentAdded raises the comment count on the open
 * details screen and goes back.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrevel.R;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ButtonType;
import com.instabug.featuresrequest.ui.custom.CustomToolbarFragment;
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment;

import sdk.internal.chat.util.ShapeTemplates;
import sdk.internal.featuresrequest.network.callback.AddCommentCallback;
import sdk.internal.featuresrequest.network.service.FeatureRequestsService;
import sdk.internal.featuresrequest.settings.FeatureRequestsConfig;
import sdk.internal.featuresrequest.settings.FeatureRequestsSetup;
import sdk.internal.featuresrequest.ui.addcomment.AddCommentPresenter;
import sdk.internal.featuresrequest.ui.addcomment.AddCommentView;
import sdk.internal.featuresrequest.ui.addcomment.CloseClickListener;
import sdk.internal.featuresrequest.ui.addcomment.CommentFocusListener;
import sdk.internal.featuresrequest.ui.addcomment.CommentTextWatcher;
import sdk.internal.featuresrequest.ui.addcomment.EmailFocusListener;
import sdk.internal.featuresrequest.ui.addcomment.EmailTextWatcher;
import sdk.internal.featuresrequest.ui.addcomment.NameFocusListener;
import sdk.internal.featuresrequest.ui.addcomment.PostClickListener;
import sdk.internal.featuresrequest.ui.addcomment.PresenterLoadTask;
import sdk.internal.featuresrequest.ui.custom.ToolbarButton;
import sdk.internal.featuresrequest.ui.featuredetails.FeatureDetailsPresenter;
import sdk.internal.featuresrequest.ui.featuredetails.UpdateCommentCountTask;
import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import com.instabug.library.user.DeviceInfo;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import androidx.core.content.ContextCompat;

public class AddCommentFragment extends CustomToolbarFragment implements AddCommentView {

    /**
     * Filled from the "featureId" argument in onCreate; it stays 0 when there are no arguments or
     * the key is missing.
     */
    public long featureId;
    public TextInputEditText commentEditText;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;

    /**
     * Created on the first showProgress call and reused afterwards, so its spinner and message are
     * set up only once.
     */
    public ProgressDialog progressDialog;

    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;

    /**
     * These underline views are recolored by setFieldError and must exist whenever their matching
     * input layout does.
     */
    public View commentUnderline;
    public View nameUnderline;
    public View emailUnderline;

    public TextView emailDisclaimer;
    /**
     * Found by its label in initViews; until then setPostButtonEnabled has nothing to act on.
     */
    public TextView postCommentButton;

    public AddCommentPresenter presenter;

    @Override
    public void initViews(View v, Bundle savedInstanceState) {

        commentLayout = v.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = v.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = v.findViewById(R.id.feature_request_email_text_input_layout);

        commentEditText = v.findViewById(R.id.feature_request_comment_edittext_layout);
        if (commentLayout != null) {
            commentLayout.setHint(getLocalizedString(R.string.add_feature) + "*");
        }
        nameEditText = v.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = v.findViewById(R.id.feature_request_email_edittext_layout);

        commentUnderline = v.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = v.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = v.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer = v.findViewById(R.id.feature_request_email_disclaimer);

        ShapeTemplates.setBoxStrokeColor(commentLayout, FeatureFlags.getPrimaryColor());
        ShapeTemplates.setBoxStrokeColor(nameLayout, FeatureFlags.getPrimaryColor());
        ShapeTemplates.setBoxStrokeColor(emailLayout, FeatureFlags.getPrimaryColor());

        // Listeners are attached only when all three fields exist; the comment text watcher in
        // particular needs the name and email fields too.
        if (commentEditText != null) {
            commentEditText.setOnFocusChangeListener(new CommentFocusListener(this));

            if (nameEditText != null) {
                nameEditText.setOnFocusChangeListener(new NameFocusListener(this));

                if (emailEditText != null) {
                    emailEditText.setOnFocusChangeListener(new EmailFocusListener(this));
                    emailEditText.addTextChangedListener(new EmailTextWatcher(this));

                    commentEditText.addTextChangedListener(new CommentTextWatcher(this, commentEditText));
                }
            }
        }

        // The presenter loads on a background thread, so anything it fills into the form arrives
        // after initViews returns.
        BackgroundExecutor.execute(new PresenterLoadTask(presenter));

        // mark the email field as required
        if (presenter.view != null) {
            FeatureRequestsConfig.getInstance();
            FeatureRequestsSetup.init();
            // This makes the email hint end with an asterisk through setEmailRequired.
            presenter.view.setEmailRequired(true);
        }

        // This looks up the toolbar button added in addToolbarButtons by the same post label.
        postCommentButton = (TextView) findButtonByText(R.string.feature_request_str_post_comment);
        // Post starts disabled, so no comment can be sent before the listeners attached above
        // react to input.
        setPostButtonEnabled(false);
    }

    /**
     * Shows or clears a field error. Both paths need a context and do nothing when inputLayout is
     * null. The error path uses the error color for the box and the underline. The clear path sets
     * the primary stroke back and removes the text.
     */
    public final void setFieldError(boolean isError, TextInputLayout inputLayout, final View underLine, String error) {
        if (getContext() == null) return;

        if (inputLayout != null) {
            if (isError) {
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(error);
                ShapeTemplates.setBoxStrokeColor(inputLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                /* set underline color */
                underLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {

                ShapeTemplates.setBoxStrokeColor(inputLayout, FeatureFlags.getPrimaryColor());
                inputLayout.setError(null);

                int color;
                // While the user is typing in the field, the underline keeps the primary color; an
                // unfocused field gets the theme's underline color.
                if (inputLayout.getEditText() != null && inputLayout.getEditText().isFocused()) {
                    color = FeatureFlags.getPrimaryColor();
                } else {
                    color = SdkUtils.resolveThemeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                }
                /* set underline color */
                underLine.setBackgroundColor(color);
                // Error display is turned off only after the text and colors are reset.
                inputLayout.setErrorEnabled(false);
            }
        }
    }

    /**
     * Enabled shows white text and disabled shows dark gray, so the state is visible as well as
     * clickable.
     */
    public final void setPostButtonEnabled(Boolean enabled) {
        if (postCommentButton != null) {
            if (enabled) {
                postCommentButton.setEnabled(true);
                postCommentButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                postCommentButton.setEnabled(false);
                postCommentButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    @Override
    public void submitComment() {
        // Stays false when the context, comment field or underline is missing, which ends the
        // submission quietly below.
        boolean isCommentValid = false;
        View commentUnderLine = commentUnderline;

        if (getContext() != null && commentEditText != null && commentUnderLine != null) {
            // Only a truly empty comment fails here: a comment of only spaces is not empty for
            // TextUtils.isEmpty and passes.
            if (commentEditText.getText() != null && TextUtils.isEmpty(commentEditText.getText().toString())) {
                setFieldError(true, commentLayout, commentUnderLine, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                if (commentLayout != null) {
                    commentLayout.requestFocus();
                }
                /* set underline color */
                commentUnderLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                setFieldError(false, commentLayout, commentUnderLine, null);
                commentUnderline = commentUnderLine;
                isCommentValid = true;
            }
        }

        if (!isCommentValid) {
            return;
        }

        // The presenter is told about the submit before the email check, so this call runs even
        // when the email is then rejected.
        presenter.onSubmitClicked();

        if (!isEmailValid()) {
            return;
        }

        if (commentEditText != null && nameEditText != null && emailEditText != null &&
                commentEditText.getText() != null && nameEditText.getText() != null
                && emailEditText.getText() != null) {

            // The comment carries the feature id from the arguments and the raw text of all three
            // fields, with no trimming.
            Comment comment = new Comment(
                    featureId,
                    commentEditText.getText().toString(),
                    nameEditText.getText().toString(),
                    emailEditText.getText().toString()
            );

            AddCommentView view = presenter.view;
            if (view != null) {
                // Name and email are read through the view's getters, which give an empty string
                // instead of null.
                DeviceInfo.setUserName(view.getName());
                DeviceInfo.setUserEmail(view.getEmail());
                presenter.view.showProgress();
            }
            // The request is sent only when the presenter still holds its view reference. An
            // exception thrown while starting the call is logged and sent to onCommentFailed, just
            // like a failed request.
            if (presenter.viewRef != null) {
                try {
                    FeatureRequestsService.getInstance().addComment(comment, new AddCommentCallback(presenter));
                } catch (Exception e) {
                    CoreUtils.logErrorWithThrowable("IBG-FR", e.getMessage() != null ? e.getMessage()
                            : "something went wrong while trying to add new comment", e);
                    presenter.onCommentFailed();
                }
            }
        }
    }

    @Override
    public String getName() {
        // An empty string is returned when the field or its text is missing, so callers never get
        // null.
        return nameEditText != null && nameEditText.getText() != null ? nameEditText.getText().toString() : "";
    }

    @Override
    public String getEmail() {
        return emailEditText != null && emailEditText.getText() != null ? emailEditText.getText().toString() : "";
    }

    @Override
    public void setEmail(String email) {
        if (emailEditText != null) {
            emailEditText.setText(email);
        }
    }

    @Override
    public void onCommentAdded() {
        // This does nothing unless the host is a FeaturesRequestActivity. The scan stops at the
        // first details fragment, updated or not. Then the back action closes this form.
        if (getActivity() == null) return;

        if (getActivity() instanceof FeaturesRequestActivity) {
            for (Fragment fragment : ((FeaturesRequestActivity) getActivity()).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FeatureDetailsFragment) {
                    FeatureDetailsFragment detailsFragment = (FeatureDetailsFragment) fragment;
                    FeatureRequest feature = detailsFragment.feature;
                    if (feature != null && detailsFragment.presenter != null) {
                        FeatureDetailsPresenter detailsPresenter = (FeatureDetailsPresenter) detailsFragment.presenter;
                        // The count is raised locally and the view refreshed at once;
                        // UpdateCommentCountTask then runs in the background with the feature id.
                        feature.commentsCount++;

                        detailsFragment.bindFeature(feature);
                        BackgroundExecutor.execute(new UpdateCommentCountTask(detailsPresenter, detailsFragment.feature.id));
                        detailsFragment.presenter = detailsPresenter;
                    }
                    break;
                }
            }
            getActivity().onBackPressed();
        }

    }

    @Override
    public void showAddCommentError() {
        if (getActivity() == null) return;

        // A long toast is used; with no activity attached, no message is shown.
        Toast.makeText(getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // When a dialog is already showing, no second one appears. The first call builds a dialog
        // that cannot be cancelled and tints its spinner with the primary color using MULTIPLY.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }
        } else {
            // With no activity attached no dialog is created, and the method returns before
            // calling show.
            if (getActivity() == null) return;

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getLocalizedString(R.string.feature_request_str_adding_your_comment));

            ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyle);
            progressBar.getIndeterminateDrawable().setColorFilter(FeatureFlags.getPrimaryColor(), android.graphics.PorterDuff.Mode.MULTIPLY);

            progressDialog.setIndeterminateDrawable(progressBar.getIndeterminateDrawable());
        }

        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only a showing dialog, so calling it twice or before showProgress is harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setName(String name) {
        if (nameEditText != null) {
            nameEditText.setText(name);
        }
    }

    @Override
    public void setEmailRequired(boolean isRequired) {
        if (emailLayout == null) {
            return;
        }

        // Adds "*" to the email label when required, the same marker initViews adds to the comment
        // hint.
        emailLayout.setHint(
                isRequired ?
                        getLocalizedString(R.string.ib_email_label) + "*" :
                        getLocalizedString(R.string.ib_email_label)
        );
    }

    public final boolean isEmailValid() {
        if (emailLayout == null || emailUnderline == null) {
            return false;
        } else if (emailEditText == null || emailEditText.getText() == null) {
            return false;
        } else if (!TextUtils.isEmpty(emailEditText.getText().toString()) &&
                Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            setFieldError(false, emailLayout, emailUnderline, null);
            return true;
        } else {
            setFieldError(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailEditText.requestFocus();
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public String getScreenTitle() {
        return getLocalizedString(R.string.feature_request_comments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new AddCommentPresenter(this);

        if (getArguments() != null) {
            // getLong gives 0 for a missing key, the same value as when there are no arguments.
            featureId = getArguments().getLong("featureId");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStop() {
        super.onStop();

        if (getActivity() != null) {
            // Hides the soft keyboard when the screen stops, so it does not stay open over the
            // next screen.
            CoreUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public ToolbarButton createBackButton() {
        // The back slot shows a close icon whose click is handled by CloseClickListener.
        return new ToolbarButton(R.drawable.ibg_core_ic_close, R.string.close, new CloseClickListener(this), ButtonType.ICON);
    }

    @Override
    public void goBack() {
        if (getActivity() == null) return;

        getActivity().onBackPressed();
    }

    @Override
    public void addToolbarButtons() {
        // Adds a text button with the post label, the same label initViews uses to find and
        // disable this button.
        toolbarButtons.add(new ToolbarButton(-1, R.string.feature_request_str_post_comment, new PostClickListener(this), ButtonType.TEXT));
    }
}
