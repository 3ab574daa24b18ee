/*
 * Shows a survey's welcome screen before its questions. onCreate reads the Survey from the
 * arguments and builds a WelcomePresenter; initViews binds the title, subtitle and button and
 * fills their texts through CoreUtils.getCustomTextOverride; onViewCreated shows or hides the
 * footer according to the white-labeling flag; onResume sizes the title by device and text length.
 * Pressing the button removes the fragment in the survey container and opens the survey fragment,
 * with the button tint supplied by each subclass through getButtonColor.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.selrevel.R;
import com.instabug.survey.models.Survey;

import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.media2.CoreUtils;
import survey.db.HiltUtils;
import sdk.modules.survey.ui.screens.welcome.WelcomePresenter;
import sdk.modules.survey.ui.screens.welcome.WelcomeView;
import sdk.modules.survey.widgets.EffectPlayer2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseWelcomeFragment extends InstabugBaseFragment implements WelcomeView, View.OnClickListener {

    public Button takeSurveyButton;
    public TextView titleView;
    public TextView subtitleView;
    public Survey survey;

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, survey stays null and onClick later does nothing.
        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");

        // presenter is an inherited field; it must exist before onViewCreated, which reaches the
        // view through the presenter's viewRef.
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        takeSurveyButton = findViewById(R.id.ib_welcome_survey_take_survey);
        titleView = findViewById(R.id.ib_welcome_survey_title);
        subtitleView = findViewById(R.id.ib_welcome_survey_text);

        // The views are looked up first, but without a context no listener, colour or text is
        // applied.
        if (getContext() == null) {
            return;
        }

        if (takeSurveyButton != null) {
            takeSurveyButton.setOnClickListener(this);
            takeSurveyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            CoreUtils.setBackgroundTint(takeSurveyButton, getButtonColor());
        }

        if (titleView != null) {
            // Each text passes a placeholder key and the localized default string to
            // CoreUtils.getCustomTextOverride and shows what it returns.
            titleView.setText(
                    CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback))
            );
        }

        if (subtitleView != null) {
            subtitleView.setText(
                    CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback_msg))
            );
        }

        if (takeSurveyButton != null) {
            takeSurveyButton.setText(
                    CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON, getLocalizedString(R.string.instabug_survey_welcome_button))
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null || ((WelcomePresenter) presenter).viewRef == null) {
            return; // no presenter or view reference.
        }
        // Footer calls go through the view held by the presenter rather than this, so nothing
        // happens once that reference is empty.
        WelcomeView welcomeView = (WelcomeView) ((WelcomePresenter) presenter).viewRef.get();
        if (welcomeView == null) {
            return;
        }
        // With white labeling enabled the footer is hidden; in every other state it is shown.
        if (FeatureFlags.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
            welcomeView.hidePoweredBy();
        } else {
            welcomeView.showPoweredBy();
        }
    }

    @Override
    public void showPoweredBy() {
        if (findViewById(R.id.instabug_pbi_container) != null)
            findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);

        TextView footerTitleTxt = findViewById(R.id.text_view_pb);
        ImageView footerLogoImg = findViewById(R.id.image_instabug_logo);

        // The container may already be visible here, but the text, logo and tint are applied only
        // when both views exist and the fragment has an activity.
        if (footerLogoImg == null || footerTitleTxt == null || getActivity() == null) {
            return;
        }

        footerTitleTxt.setText(getLocalizedString(R.string.instabug_str_powered_by_instabug));
        footerLogoImg.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
        footerLogoImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
        footerTitleTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color));
    }

    @Override
    public void hidePoweredBy() {
        // Looks the container up from the inherited rootView; if rootView is null the footer is
        // left as it is.
        if (rootView != null) {
            View pbiContainer = rootView.findViewById(R.id.instabug_pbi_container);
            if (pbiContainer != null)
                pbiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleView != null) {
            // Tablets always get 18sp and 4 lines, whatever the title length.
            if (SdkUtils.isTablet(titleView.getContext())) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setLineSpacing(1, 1.2f);
                titleView.setMaxLines(4);
            } else {
                // On phones, a title over 150 characters gets 15sp and 5 lines; one of 101 to 150
                // gets 16sp and 4 lines, so 120 characters gives 16sp.
                if (titleView.getText().toString().length() > 150) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    titleView.setLineSpacing(1, 1.1f);
                    titleView.setMaxLines(5);
                } else if (titleView.getText().toString().length() > 100) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    titleView.setLineSpacing(1, 1.2f);
                    titleView.setMaxLines(4);
                } else if (titleView.getText().toString().length() < 150) {
                    // Titles of 100 characters or fewer get no size change; an EffectPlayer2 is
                    // queued on the view to run later on the UI thread rather than now.
                    titleView.post(new EffectPlayer2(titleView));
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    titleView.setLineSpacing(1, 1.2f);
                    titleView.setMaxLines(4);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the take-survey button is handled here; subclasses check their own view ids after
        // calling this.
        if (view.getId() == R.id.ib_welcome_survey_take_survey) {
            if (getActivity() == null) return;

            if (survey != null) {
                if (getActivity().getSupportFragmentManager() == null)
                    return;

                // Removes whatever fragment sits in the survey container, with no animation,
                // before the survey fragment is shown.
                Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
                if (f != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(0, 0);
                    transaction.remove(f);
                    transaction.commit();
                }

                // Runs even when the container held no fragment.
                HiltUtils.showSurveyFragment(getActivity().getSupportFragmentManager(), survey, 0, 0);
            }
        }
    }

    public abstract int getButtonColor();
}
