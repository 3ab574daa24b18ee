/*
 * Adds click and swipe handling to survey pages. onViewCreated2 shows or hides the close button
 * from the survey's closeable flag and attaches click and touch listeners to the dialog container.
 * Touches on the container go both to DragHelper and to a lazily built GestureDetector, whose
 * SwipeGestureListener drives a SurveyNavigator over this fragment. The swipe, click and close
 * paths end in showSurveyFragment or dismissSurvey. onResume resets DragHelper's shared drag state
 * and, on partial text pages, sets the button position.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ButtonPosition;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.partial.PartialMcqFragment;
import com.instabug.survey.ui.survey.nps.partial.PartialNpsFragment;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.starrating.partial.PartialStarRatingFragment;
import com.instabug.survey.ui.survey.text.partial.PartialTextFragment;

import survey.db.HiltUtils;
import sdk.core.survey.ui.SurveyPresenter;
import app.gesture2.DragHelper;
import app.gesture2.SwipeGestureListener;
import app.survey.ui.navigation.SurveyNavigator;

public abstract class BaseSurveyFragmentWithTouch extends BaseSurveyFragment implements View.OnTouchListener {
    public ImageView closeButton;
    public GestureDetector gestureDetector;

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        // Without a survey the close button is left in whatever state the layout gives it.
        if (closeButton != null && survey != null) {
            if (survey.isCloseable) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }
        if (dialogContainer != null) {
            // Only closeable surveys get drag handling. The click listener is always attached, so
            // a tap on the container of a non-closeable survey still opens the full page.
            if (survey != null && survey.isCloseable) {
                dialogContainer.setOnTouchListener(this);
            }
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public boolean isPartial() {
        // Only these four classes count as partial. Every other subclass, a RateUsFragment
        // included, is treated as a full page.
        return this instanceof PartialTextFragment
                || this instanceof PartialMcqFragment
                || this instanceof PartialStarRatingFragment
                || this instanceof PartialNpsFragment;
    }

    @Override
    public void onClick(View v) {
        if (survey == null) return;
        int id = v.getId();
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if (id == R.id.instabug_survey_dialog_container) {
            showSurveyFragment(survey, false);
        } else if (id == R.id.instabug_text_view_question) {
            if (getActivity() != null) {
                // With no presenter the position is taken as PRIMARY. A SECONDARY position stops a
                // tap on the question from expanding the page.
                ButtonPosition buttonPosition = ((SurveyActivity) getActivity()).presenter != null ? ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).buttonPosition : ButtonPosition.PRIMARY;

                if (buttonPosition == ButtonPosition.SECONDARY) return;
            } else {
                return;
            }

            showSurveyFragment(survey, false);
        }
    }

    public void dismissSurvey(Survey survey) {
        if (getActivity() == null) return;
        // App-store rating pages hand back to the activity's rate-us flow, and all others dismiss
        // through the presenter.
        if (survey.isAppStoreRating() && this instanceof RateUsFragment) {
            ((SurveyActivity) getActivity()).showRateUs(survey);
        } else {
            if (((SurveyActivity) getActivity()).presenter != null) {
                ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).dismiss(survey);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (survey == null) return;

        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            if (this instanceof PartialTextFragment) {
                ButtonPosition buttonPosition;
                // Example: a survey at the primary position gets PRIMARY with true, while any
                // other gets PARTIAL with false.
                if (survey.isPrimaryPosition()) {
                    buttonPosition = ButtonPosition.PRIMARY;
                    if (((SurveyActivity) getActivity()).presenter != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).setButtonPosition(buttonPosition, true);
                    }
                } else {
                    buttonPosition = ButtonPosition.PARTIAL;
                    if (((SurveyActivity) getActivity()).presenter != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenter).setButtonPosition(buttonPosition, false);
                    }
                }
            }

            // These DragHelper fields are static, so without this reset values from an earlier
            // page would carry into the next drag.
            DragHelper.baseHeight = -1;
            DragHelper.startRawY = -1.0F;
        }
    }

    /** A swipe up on a collapsed page opens the full survey. */
    public void onSwipeUp() {
        // Full pages ignore both swipe directions.
        if (survey != null && isPartial()) {
            showSurveyFragment(survey, false);
        }
    }

    /** A swipe down on a collapsed page closes the survey. */
    public void onSwipeDown() {
        if (survey != null && isPartial()) {
            dismissSurvey(survey);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(getActivity() == null) return false;
        // The keyboard is hidden on every touch event, before DragHelper handles it.
        HiltUtils.hideKeyboard(getActivity());
        // The fragment is passed as the sheet callbacks, so DragHelper can call onTap or
        // onCollapse.
        DragHelper.onTouch(v, event, isPartial(), false, this);
        // The detector is built on the first touch that has a context, then reused.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SurveyNavigator(this)));
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event on the container, so for closeable surveys its click
        // listener never fires and taps reach the page through the gesture path instead.
        return true;
    }
}
