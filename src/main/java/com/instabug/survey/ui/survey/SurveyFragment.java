package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.McqFragment;
import com.instabug.survey.ui.survey.starrating.StarRatingFragment;
import com.instabug.survey.ui.survey.text.customized.CustomizedTextFragment;
import com.instabug.survey.ui.survey.thankspage.ThanksPageFragment;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import app.media2.CoreUtils;
import app.survey.ui.navigation.SurveyPageChangeListener;
import app.survey.ui.navigation.SurveyViewContract;
import sdk.core.survey.ui.SurveyPresenter;
import survey.pager.SurveyPagerAdapter;

/**
 * The full survey: one page per question in a pager, a next button that is enabled once the
 * shown question is answered, and at the end the survey is stored as answered and the thanks page
 * replaces it. Subclasses draw the header (close button and progress).
 */
public abstract class SurveyFragment extends InstabugBaseFragment implements SurveyViewContract, View.OnClickListener {
    public Survey survey;
    public InstabugViewPager pager;
    public SurveyPagerAdapter adapter;
    public final List<BaseSurveyFragment> pages = new ArrayList<>();
    /** The question of each page, in page order. */
    public final List<Question> pageQuestions = new ArrayList<>();
    public Button nextButton;
    public int currentPosition;

    public abstract boolean isCloseButtonEnabled();

    public abstract void showCloseButton();

    public abstract void hideCloseButton();

    public abstract void setProgressBarVisibility(int visibility);

    public abstract int getAccentColor();

    public abstract void updateProgress(int newStep, int questionsCount);

    /** Called as each page shows; the header decides what its close button does. */
    public void updateCloseButtonVisibility(int newStep, Survey survey) {
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        pager = findViewById(R.id.instabug_survey_pager);
        nextButton = findViewById(R.id.ib_survey_btn_submit);
        if (survey == null || pager == null || nextButton == null) {
            return;
        }
        pages.clear();
        pageQuestions.clear();
        for (Question question : survey.questions) {
            BaseSurveyFragment page = pageFor(question);
            if (page == null) {
                CoreUtils.logError("IBG-Surveys", "no page for question type " + question.type);
                continue;
            }
            Bundle args = new Bundle();
            args.putSerializable("question", question);
            page.setArguments(args);
            page.surveyView = this;
            pages.add(page);
            pageQuestions.add(question);
        }
        adapter = new SurveyPagerAdapter(getChildFragmentManager(), pages);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new SurveyPageChangeListener(this, survey));
        nextButton.setOnClickListener(this);
        nextButton.setTextColor(getAccentColor());
        setProgressBarVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pager != null && adapter != null) {
            currentPosition = pager.getCurrentItem();
            updateCloseButtonVisibility(currentPosition, survey);
            showProgress(currentPosition);
            updateNextButton();
        }
    }

    /** The full page of a question by its type (0 text, 1 choice, 2 stars); none for other types. */
    private BaseSurveyFragment pageFor(Question question) {
        switch (question.type) {
            case 0:
                return new CustomizedTextFragment();
            case 1:
                return new McqFragment();
            case 2:
                return new StarRatingFragment();
            default:
                return null;
        }
    }

    /** The progress bar shows the page's step among the pages. */
    public void showProgress(int position) {
        updateProgress(position, pages.size());
    }

    /** The last page submits; a page's button is enabled once its question is answered. */
    public void updateNextButton() {
        nextButton.setText(isLastQuestion() ? R.string.instabug_str_action_submit : R.string.instabug_str_survey_next);
        Question question = currentPosition < pageQuestions.size() ? pageQuestions.get(currentPosition) : null;
        setNextButtonEnabled(survey.skipsAnswerValidation()
                || (question != null && question.answer != null && !question.answer.trim().isEmpty()));
    }

    public void setNextButtonEnabled(boolean enabled) {
        if (nextButton != null) {
            nextButton.setEnabled(enabled);
            nextButton.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /** The position of the question with this id in the survey, or -1. */
    public int getQuestionIndex(long questionId) {
        for (int index = 0; index < survey.questions.size(); index++) {
            if (survey.questions.get(index).id == questionId) {
                return index;
            }
        }
        return -1;
    }

    public boolean isFirstQuestion() {
        return currentPosition == 0;
    }

    public boolean isLastQuestion() {
        return currentPosition >= pages.size() - 1;
    }

    @Override
    public void onClick(View view) {
        if (survey == null || getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.ib_survey_btn_submit) {
            if (isLastQuestion()) {
                submit();
            } else {
                pager.setCurrentItem(currentPosition + 1, true);
            }
        } else if (view.getId() == R.id.instabug_ic_survey_close && getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).dismissSurvey(survey);
        }
    }

    /** Stores the answered survey and shows the thanks page in its place. */
    private void submit() {
        SurveyActivity activity = (SurveyActivity) getActivity();
        ((SurveyPresenter) activity.presenter).submit(survey);
        ThanksPageFragment thanks = new ThanksPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_survey", survey);
        thanks.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, thanks)
                .commit();
    }
}
