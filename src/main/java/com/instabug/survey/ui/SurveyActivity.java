package com.instabug.survey.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.mcq.partial.PartialMcqFragment;
import com.instabug.survey.ui.survey.nps.partial.PartialNpsFragment;
import com.instabug.survey.ui.popup.k;
import com.instabug.survey.ui.popup.l;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.starrating.partial.PartialStarRatingFragment;
import com.instabug.survey.ui.survey.text.partial.PartialTextFragment;
import com.instabug.survey.ui.survey.welcomepage.WelcomeFragment;
import com.selrevel.R;

import app.ui.presenter.Presenter;
import app.ui.presenter.Screen;
import sdk.core.survey.ui.SurveyHost;
import sdk.core.survey.ui.SurveyPresenter;
import survey.db.HiltUtils;

/**
 * Hosts one survey: its welcome page when it has one, else its first question collapsed at the
 * bottom of the screen (or the full survey when it opens directly), the full survey's pages, the
 * rate-us page of a store-rating survey and the thanks page.
 */
public class SurveyActivity extends AppCompatActivity implements Screen, SurveyHost {

    public static final String KEY_SURVEY = "survey";

    public Presenter presenter;
    public Survey survey;
    public boolean partial;
    public FrameLayout container;

    public static Intent createIntent(Context context, Survey survey) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra(KEY_SURVEY, survey);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        presenter = new SurveyPresenter(this);
        survey = (Survey) getIntent().getSerializableExtra(KEY_SURVEY);
        if (savedInstanceState != null || survey == null) {
            return;
        }
        if (survey.welcomePage) {
            show(new WelcomeFragment());
        } else if (survey.isAppStoreRating() && hasRatingPopup(survey)) {
            // a survey the user may not dismiss gets the popup without a close button
            show(survey.isCloseable ? new k() : new l());
        } else if (survey.isAppStoreRating()) {
            showRateUs(survey);
        } else if (survey.shouldOpenDirectly() || survey.questions.isEmpty()) {
            showSurvey(survey);
        } else {
            show(firstPartialPage(survey.questions.get(0).type));
        }
    }

    /** A store rating that first asks whether the user likes the app (its first question offers two answers) opens on the popup. */
    private static boolean hasRatingPopup(Survey survey) {
        return !survey.questions.isEmpty() && survey.questions.get(0).d != null && survey.questions.get(0).d.size() >= 2;
    }

    /** The collapsed page of the first question, by its type (0 text, 1 choice, 2 stars, 3 score). */
    private Fragment firstPartialPage(int questionType) {
        switch (questionType) {
            case 1:
                return new PartialMcqFragment();
            case 2:
                return new PartialStarRatingFragment();
            case 3:
                return new PartialNpsFragment();
            default:
                return new PartialTextFragment();
        }
    }

    private void show(Fragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SURVEY, survey);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.instabug_fragment_container, fragment).commit();
    }

    /** A collapsed page sits at the bottom at its own height; the full survey fills the screen. */
    public void setPartial(boolean partial) {
        this.partial = partial;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                partial ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        container.setLayoutParams(params);
    }

    public void setToolbarVisibility(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /** Paging to another question puts away the keyboard of the one before. */
    public void onPageChanged(int position) {
        HiltUtils.hideKeyboard(this);
    }

    public void dismissSurvey(Survey survey) {
        ((SurveyPresenter) presenter).dismiss(survey);
    }

    @Override
    public void showSurvey(Survey survey) {
        setPartial(false);
        HiltUtils.showSurveyFragment(getSupportFragmentManager(), survey, 0, 0);
    }

    @Override
    public void showRateUs(Survey survey) {
        show(new RateUsFragment());
    }

    @Override
    public Object getHost() {
        return this;
    }

    @Override
    public void finish2() {
        finish();
    }
}
