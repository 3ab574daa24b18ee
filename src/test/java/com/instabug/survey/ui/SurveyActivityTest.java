/*
 * Each test builds a Survey from JSON and stores it through survey(). It hands the survey to
 * dispatch(), which runs the dispatch task, polls for the activity start it records and builds
 * that SurveyActivity. shown() idles the main looper before reading the fragment container, so
 * every check sees the fragment left by the last click or dispatch. stored() reloads a survey by
 * id, so tests can check what was persisted and not only the in-memory object. Each survey carries
 * its own id, from 21 to 26, including the three dispatched one after another in a single test.
 */
package com.instabug.survey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.common.models.f;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.SurveyHeaderFragment;
import com.instabug.survey.ui.survey.mcq.partial.PartialMcqFragment;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.starrating.StarRatingFragment;
import com.instabug.survey.ui.survey.starrating.partial.PartialStarRatingFragment;
import com.instabug.survey.ui.survey.text.customized.CustomizedTextFragment;
import com.instabug.survey.ui.survey.text.partial.PartialTextFragment;
import com.instabug.survey.ui.survey.thankspage.ThanksPageFragment;
import com.instabug.survey.ui.survey.welcomepage.WelcomeFragment;
import com.selrevel.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.ContextProvider2;
import app.sdk.survey.ui.rating.StarRatingBar;
import survey.db.SurveyByIdCallable;
import survey.db.SurveyListInsertTask;
import survey.dispatch.SurveyDispatchTask;
import survey.dispatch.SurveyDispatcher;

/** A dispatched survey opens in its own screen: welcome page, collapsed first question, full survey, rate-us and thanks. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    /**
     * Set in setUp before each test; dispatch() reads recorded activity starts from it, and tests
     * resolve string resources and the package name through it.
     */
    private Application context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Done in setUp, so it comes before every insert, dispatch and lookup the tests run.
        ContextProvider2.init(context);
    }

    /**
     * Hands the JSON to b on a new Survey, stores it with a synchronous insert and returns the
     * same object, so the survey is in storage before any dispatch.
     */
    private static Survey survey(String json) throws Exception {
        Survey survey = new Survey();
        survey.b(json);
        new SurveyListInsertTask(Collections.singletonList(survey)).run();
        return survey;
    }

    /**
     * Runs the lookup on the calling thread and casts the result.
     */
    private static Survey stored(long id) throws Exception {
        return (Survey) new SurveyByIdCallable(id).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment transactions commit; without that, findFragmentById could
     * still return the previous page.
     */
    private static Fragment shown(SurveyActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    /** Dispatches the survey and opens the screen it starts. */
    private SurveyActivity dispatch(Survey survey) throws Exception {
        // The activity start can arrive after run() returns, so the loop polls the recorded starts
        // up to 400 times with 25 ms sleeps, about 10 seconds, and the assertion below fails if
        // none came.
        new SurveyDispatchTask(SurveyDispatcher.getInstance(), survey).run();
        Intent started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            started = shadowOf(context).getNextStartedActivity();
            if (started == null) Thread.sleep(25);
        }
        assertNotNull(started);
        assertEquals(SurveyActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before the first check.
        ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class, started).setup();
        return controller.get();
    }

    @Test
    public void welcomePageOpensAndItsCloseButtonDismissesTheSurvey() throws Exception {
        Survey survey = survey("{\"id\":21,\"title\":\"Feedback\",\"type\":0,\"welcome_page\":true,"
                + "\"questions\":[{\"id\":1,\"title\":\"What do you miss?\",\"type\":0}]}");
        SurveyActivity activity = dispatch(survey);
        // The JSON sets welcome_page true; the test expects the stored copy's f_3.k to be true
        // once dispatched.
        assertTrue(stored(21).f_3.k);

        Fragment page = shown(activity);
        assertTrue(page instanceof WelcomeFragment);
        // The expected heading is a string resource, not the JSON title "Feedback".
        assertEquals(context.getString(R.string.instabug_survey_welcome_feedback),
                ((TextView) page.getView().findViewById(R.id.ib_welcome_survey_title)).getText().toString());

        // After the close click, the reload checks what the dismissal saved: f_3.h true, state
        // READY_TO_SEND, and f_3.e still false, the flag the answered test expects to be true.
        page.getView().findViewById(R.id.survey_partial_close_btn).performClick();
        assertTrue(activity.isFinishing());
        Survey dismissed = stored(21);
        assertTrue(dismissed.f_3.h);
        assertEquals(f.READY_TO_SEND, dismissed.surveyState);
        assertFalse(dismissed.f_3.e);
    }

    @Test
    public void takenSurveyIsAnsweredPageByPageAndThanked() throws Exception {
        Survey survey = survey("{\"id\":22,\"title\":\"Feedback\",\"type\":0,\"welcome_page\":true,\"thanks_title\":\"Thank you!\",\"questions\":["
                + "{\"id\":1,\"title\":\"What do you miss?\",\"type\":0},{\"id\":2,\"title\":\"Rate us\",\"type\":2}]}");
        SurveyActivity activity = dispatch(survey);
        // Taking the survey swaps the welcome page for the full survey fragment, whose pages list
        // is indexed in the order of the JSON questions.
        shown(activity).getView().findViewById(R.id.ib_welcome_survey_take_survey).performClick();

        SurveyHeaderFragment full = (SurveyHeaderFragment) shown(activity);
        Button next = full.getView().findViewById(R.id.ib_survey_btn_submit);
        // Submit starts disabled because the first question has no answer yet.
        assertFalse(next.isEnabled());
        // The text page hears typing once its field is focused, shortly after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CustomizedTextFragment textPage = (CustomizedTextFragment) full.pages.get(0);
        EditText answer = textPage.getView().findViewById(R.id.instabug_edit_text_answer);
        // Three spaces must not count as an answer, while real text must enable the button.
        answer.setText("   ");
        assertFalse(next.isEnabled());
        answer.setText("Dark mode");
        assertTrue(next.isEnabled());
        next.performClick();
        // The idle lets the move to the second page finish before currentPosition and the button
        // are read.
        idle();

        StarRatingFragment starsPage = (StarRatingFragment) full.pages.get(1);
        assertEquals(1, full.currentPosition);
        assertFalse(next.isEnabled());
        ((StarRatingBar) starsPage.getView().findViewById(R.id.ib_ratingbar)).setRating(4f);
        assertTrue(next.isEnabled());
        assertEquals(context.getString(R.string.instabug_str_action_submit), next.getText().toString());
        next.performClick();

        // Submitting the last page replaces the survey with the thanks page, titled from the
        // JSON's thanks_title; the star answer is kept as the string "4".
        ThanksPageFragment thanks = (ThanksPageFragment) shown(activity);
        assertEquals("Thank you!", ((TextView) thanks.getView().findViewById(R.id.txt_thanks_title)).getText().toString());
        assertEquals("Dark mode", full.survey.questions.get(0).answer);
        assertEquals("4", full.survey.questions.get(1).answer);
        // The reload shows the answered survey stored with f_3.e true and state READY_TO_SEND.
        Survey answered = stored(22);
        assertTrue(answered.f_3.e);
        assertEquals(f.READY_TO_SEND, answered.surveyState);
    }

    @Test
    public void collapsedFirstQuestionsOpenTheFullSurvey() throws Exception {
        // Without welcome_page the first question opens collapsed and activity.partial is true; a
        // rating on the collapsed bar expands to the full survey, carries the answer over and
        // leaves submit enabled.
        Survey stars = survey("{\"id\":23,\"type\":0,\"questions\":[{\"id\":1,\"title\":\"How was it?\",\"type\":2}]}");
        SurveyActivity activity = dispatch(stars);
        PartialStarRatingFragment collapsed = (PartialStarRatingFragment) shown(activity);
        assertTrue(activity.partial);
        ((StarRatingBar) collapsed.getView().findViewById(R.id.ib_ratingbar)).setRating(5f);
        SurveyHeaderFragment full = (SurveyHeaderFragment) shown(activity);
        assertFalse(activity.partial);
        assertEquals("5", full.survey.questions.get(0).answer);
        assertTrue(full.getView().findViewById(R.id.ib_survey_btn_submit).isEnabled());

        // For multiple choice, populateItems lays out the list's rows so the adapter can build row
        // 1, the second option "Rooms", whose text view is clicked.
        Survey choice = survey("{\"id\":26,\"type\":0,\"questions\":[{\"id\":1,\"title\":\"Which tab?\",\"type\":1,"
                + "\"options\":[\"Feed\",\"Rooms\"]}]}");
        activity = dispatch(choice);
        PartialMcqFragment collapsedChoice = (PartialMcqFragment) shown(activity);
        ListView options = collapsedChoice.getView().findViewById(R.id.instabug_survey_mcq_list);
        shadowOf(options).populateItems();
        options.getAdapter().getView(1, null, options).findViewById(R.id.survey_optional_answer_textview).performClick();
        full = (SurveyHeaderFragment) shown(activity);
        assertEquals("Rooms", full.survey.questions.get(0).answer);

        // For a text question, a click on the collapsed answer field alone opens the full survey,
        // before anything is typed.
        Survey text = survey("{\"id\":24,\"type\":0,\"questions\":[{\"id\":1,\"title\":\"Anything else?\",\"type\":0}]}");
        activity = dispatch(text);
        PartialTextFragment collapsedText = (PartialTextFragment) shown(activity);
        collapsedText.getView().findViewById(R.id.instabug_edit_text_answer).performClick();
        assertTrue(shown(activity) instanceof SurveyHeaderFragment);
    }

    @Test
    public void storeRatingSurveyAsksToRateAndOpensTheStore() throws Exception {
        // This survey opens on the rate-us page, titled with the survey's own title rather than
        // its question.
        Survey survey = survey("{\"id\":25,\"title\":\"Enjoying the app?\",\"type\":2,\"questions\":[{\"id\":1,"
                + "\"title\":\"Tell others on the store\",\"type\":0}]}");
        SurveyActivity activity = dispatch(survey);
        RateUsFragment rateUs = (RateUsFragment) shown(activity);
        assertEquals("Enjoying the app?", ((TextView) rateUs.getView().findViewById(R.id.instabug_rate_us_title)).getText().toString());

        // The rate button starts a view intent for the store listing of this app's package,
        // finishes the screen and sets f_3.e on the stored survey, the flag an answered survey
        // gets.
        rateUs.getView().findViewById(R.id.instabug_rate_us_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(stored(25).f_3.e);
    }
}
