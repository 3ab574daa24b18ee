/*
 * Adds to the welcome screen a close button and touch dragging on the dialog container, and takes
 * the button tint from FeatureFlags.getPrimaryColor(). Closing goes through onCollapse, which asks
 * the host SurveyActivity to dismiss the current survey.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrevel.R;
import com.instabug.survey.ui.SurveyActivity;

import app.core.FeatureFlags;
import app.gesture2.DragHelper;
import app.gesture2.SheetCallbacks;

public class WelcomeFragment extends BaseWelcomeFragment implements View.OnTouchListener, SheetCallbacks {
    @Override
    public void onTap() {
        //do nothing
    }

    @Override
    public void onClick(View v) {
        // The base class handles the take-survey button first; the close button id is checked
        // afterwards.
        super.onClick(v);
        if (v.getId() == R.id.survey_partial_close_btn) {
            onCollapse();
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        ImageView closeBtn = findViewById(R.id.survey_partial_close_btn);
        LinearLayout contentView = findViewById(R.id.instabug_dialog_survey_container);
        if (contentView != null) {
            contentView.setOnTouchListener(this);
        }

        if (closeBtn != null) {
            closeBtn.setOnClickListener(this);
        }

    }

    @Override
    public void onCollapse() {
        // Requires the host activity to be a SurveyActivity, since the cast fails for any other
        // activity; nothing happens when survey is null.
        if (getActivity() != null && survey != null) {
            ((SurveyActivity) getActivity()).dismissSurvey(survey);
        }
    }

    @Override
    public int getButtonColor() {
        return FeatureFlags.getPrimaryColor();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch on the container goes to DragHelper with this as the callbacks object;
        // returning true consumes the event, so the container keeps getting the rest of the
        // gesture.
        DragHelper.onTouch(view, motionEvent, true, true, this);
        return true;
    }
}
