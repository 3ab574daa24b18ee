/*
 * Base fragment for survey pages shown inside SurveyActivity. onCreate takes the survey from the
 * host activity, and onViewCreated2 binds the question text, dialog container and shadow views,
 * turning full pages 180 degrees for right-to-left locales. showSurveyFragment picks a button
 * position from the survey and its questions, passes it to the activity's presenter, then swaps a
 * SurveyHeaderFragment into the fragment container. The sheet callbacks onTap and onCollapse send
 * control back through showSurveyFragment or the SurveyHost, and onDestroy clears the static
 * DragHelper callback reference that all pages share.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.selrevel.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ButtonPosition;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;

import androidx.fragment.app.FragmentTransaction;

import app.media2.CoreUtils;
import sdk.core.library.util.ViewUtils;
import sdk.core.survey.ui.SurveyHost;
import sdk.core.survey.ui.SurveyPresenter;
import app.survey.ui.navigation.SurveyViewContract;
import app.gesture2.DragHelper;
import app.gesture2.SheetCallbacks;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, SheetCallbacks {
    public Survey survey;
    public Question question;

    public TextView questionTextView;
    public RelativeLayout dialogContainer;
    public SurveyViewContract surveyView;
    public View surveyShadow;

    public abstract String getSurveyType();
    public abstract boolean isPartial();

    public void showSurveyFragment(Survey survey, boolean shouldShowKeyboard) {
        ButtonPosition buttonPosition = ButtonPosition.PRIMARY;

        // The presenter casts below depend on this check, so any other host activity gets neither
        // a button position nor a page change.
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) return;

        // The parameter hides the survey field. A null survey or an empty question list skips the
        // position choice, but it still falls through to the fragment replacement below.
        if (survey != null && survey.questions != null && survey.questions.size() > 0) {
            // Example: a type 2 survey, or one whose first question is type 3, gets PRIMARY
            // straight away.
            if (survey.type == 2 || survey.questions.get(0).type == 3) {
                if (((SurveyActivity) getActivity()).presenter != null) {
                    ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).setButtonPosition(buttonPosition, true);
                }
            } else {
                // When the first question is of type 2, the secondary position is kept only if another type follows
                boolean allSameType = false;
                // Example: question types [2, 2] set PRIMARY once and stop there. Types [2, 1] set
                // PRIMARY and then SECONDARY. A first question of type 1 sets only SECONDARY.
                if (survey.questions.get(0).type == 2) {
                    if (((SurveyActivity) getActivity()).presenter != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).setButtonPosition(buttonPosition, true);
                    }
                    allSameType = true;
                    for (Question question : survey.questions) {
                        if (question.type != 2) {
                            allSameType = false;
                            break;
                        }
                    }
                }
                if (!allSameType) {
                    buttonPosition = ButtonPosition.SECONDARY;
                    if (((SurveyActivity) getActivity()).presenter != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).setButtonPosition(buttonPosition, true);
                    }
                }
            }
        }

        // The transaction is committed only while the activity is resumed. Otherwise the button
        // position may already have changed, yet the page stays as it is.
        if (getActivity() == null || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
        ) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Zero animation resources mean the replacement happens without enter or exit animations.
        transaction.setCustomAnimations(
                0,
                0
        );
        int container = R.id.instabug_fragment_container;
        Bundle args = new Bundle();
        // The new page gets the survey and the keyboard flag through its arguments, under these
        // two keys.
        args.putSerializable("survey", survey);
        args.putBoolean("should_show_keyboard", shouldShowKeyboard);
        Fragment instance = new SurveyHeaderFragment();
        instance.setArguments(args);
        transaction.replace(
                container,
                instance,
                null
        );
        transaction.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            // With any other activity the field stays null, and the handlers below return early
            // when it is null.
            this.survey = ((SurveyActivity) getActivity()).survey;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // callbackRef is static and shared across pages, so it is cleared when each page is
        // destroyed.
        if (DragHelper.callbackRef != null) {
            DragHelper.callbackRef.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setToolbarVisibility(false);
        }
        if (getContext() == null) {
            return;
        }
        // The shadow and the dialog container are looked up through the fragment's findViewById,
        // while the question text comes from the view passed in.
        surveyShadow = findViewById(R.id.survey_shadow);
        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        // Partial pages are never turned, even in right-to-left locales.
        if (getContext() != null && !isPartial() && CoreUtils.isRtl(getContext())) {
            view.setRotation(180);
        }
    }

    public void limitQuestionLines() {
        if (getActivity() == null) {
            return;
        }
        // The three-line cap applies only on small screens, and only when the question view was
        // found.
        if (questionTextView != null && ViewUtils.isSmallScreen(getActivity())) {
            questionTextView.setMaxLines(3);
        }
    }

    @Override
    public void onTap() {
        // A tap on the sheet always opens the full page and never shows the keyboard.
        if (survey == null) return;
        showSurveyFragment(survey,  false);
    }

    @Override
    public void onCollapse() {
        if (survey == null) return;
        // Only a RateUsFragment showing an app-store rating survey goes to showRateUs. Every other
        // page asks the host to show the survey again.
        if (survey.isAppStoreRating() && this instanceof RateUsFragment) {
            if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).showRateUs(survey);
            }
        } else {
            if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).showSurvey(survey);
            }
        }
    }
}
