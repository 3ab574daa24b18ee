/*
 * Four tests cover two variants of one store-rating survey, SURVEY and PLAIN, each with a path
 * that ends on RateUsFragment and one that keeps "No" as the answer and finishes the screen.
 * dispatch() fills in the id, stores and dispatches the survey, and returns its built, idled
 * activity. popup() and dialog() idle the looper, check that the latest dialog is showing and
 * holds the expected question, and return it. The tests read the container's fragment as k for
 * SURVEY and as l for PLAIN.
 */
package com.instabug.survey.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.common.models.f;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.selrevel.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ContextProvider2;
import survey.db.SurveyByIdCallable;
import survey.db.SurveyListInsertTask;
import survey.dispatch.SurveyDispatchTask;
import survey.dispatch.SurveyDispatcher;

/**
 * A store-rating survey that first asks whether the user likes the app opens on the rating popup;
 * one the user may not dismiss asks its two questions in plain dialogs, answered by their buttons only.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPopupTest {
    /**
     * A format string: %d takes the survey id, so each test stores its own survey. Both questions
     * are multiple choice, with the yes answer as first option and the no answer as second.
     */
    private static final String SURVEY = "{\"id\":%d,\"title\":\"Rate us\",\"type\":2,\"questions\":["
            + "{\"id\":1,\"title\":\"Do you like the app?\",\"type\":1,\"options\":[\"Yes\",\"No\"]},"
            + "{\"id\":2,\"title\":\"Rate it in the store?\",\"type\":1,\"options\":[\"Rate now\",\"Later\"]}]}";

    /**
     * The replace puts dismissible false after the survey's own "type":2, the only match, since
     * both questions use type 1.
     */
    private static final String PLAIN = SURVEY.replace("\"type\":2,", "\"type\":2,\"dismissible\":false,");

    private Application context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
    }

    /**
     * json must hold exactly one %d for String.format. The loop polls the recorded starts up to
     * 400 times at 25 ms, then builds and idles the activity so the first dialog is already up
     * when it returns.
     */
    private SurveyActivity dispatch(String json, long id) throws Exception {
        Survey survey = new Survey();
        survey.b(String.format(json, id));
        new SurveyListInsertTask(Collections.singletonList(survey)).run();
        new SurveyDispatchTask(SurveyDispatcher.getInstance(), survey).run();
        Intent started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            started = shadowOf(context).getNextStartedActivity();
            if (started == null) Thread.sleep(25);
        }
        assertNotNull(started);
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the question from the popup's own text-view id, which fits the SURVEY variant;
     * dialog() reads the PLAIN variant's platform message view instead.
     */
    private static Dialog popup(String question) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(R.id.instabug_text_view_question)).getText().toString());
        return dialog;
    }

    @Test
    public void yesAndRateNowLeadToTheStorePage() throws Exception {
        SurveyActivity activity = dispatch(SURVEY, 41);
        Dialog likes = popup("Do you like the app?");
        // Yes on the first question brings up a second dialog for the store question, whose no
        // button carries that question's second option.
        likes.findViewById(R.id.ib_survey_btn_yes).performClick();

        Dialog rate = popup("Rate it in the store?");
        assertEquals("Later", ((TextView) rate.findViewById(R.id.ib_survey_btn_no)).getText().toString());
        rate.findViewById(R.id.ib_survey_btn_yes).performClick();
        // Rate now, then the idle, leaves the rate-us page in the container.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof RateUsFragment);
    }

    @Test
    public void noIsKeptAsTheAnswerAndClosesTheSurvey() throws Exception {
        SurveyActivity activity = dispatch(SURVEY, 42);
        // The fragment is taken before the click so its survey can still be read after the
        // activity finishes.
        k popup = (k) activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        popup("Do you like the app?").findViewById(R.id.ib_survey_btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The kept answer is the option text, and the reload shows the survey stored as
        // READY_TO_SEND.
        assertEquals("No", popup.survey.questions.get(0).answer);
        assertTrue(activity.isFinishing());
        Survey stored = (Survey) new SurveyByIdCallable(42).run();
        assertEquals(f.READY_TO_SEND, stored.surveyState);
    }

    /**
     * This is the androidx AlertDialog, so the question is in android.R.id.message and the buttons
     * come from getButton rather than view ids.
     */
    private static AlertDialog dialog(String question) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void plainDialogsYesThenRateNowLeadToTheStorePage() throws Exception {
        SurveyActivity activity = dispatch(PLAIN, 51);
        // With dismissible false the container holds an l rather than a k.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof l);
        dialog("Do you like the app?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog rate = dialog("Rate it in the store?");
        // The negative button carries "Later", the store question's second option.
        assertEquals("Later", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof RateUsFragment);
    }

    @Test
    public void plainDialogsKeepNoAsTheAnswerAndCloseTheSurvey() throws Exception {
        SurveyActivity activity = dispatch(PLAIN, 52);
        l popup = (l) activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        dialog("Do you like the app?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The negative button gives the first question's second option, "No", and the survey
        // closes stored as READY_TO_SEND, the same outcome as the SURVEY variant.
        assertEquals("No", popup.survey.questions.get(0).answer);
        assertTrue(activity.isFinishing());
        Survey stored = (Survey) new SurveyByIdCallable(52).run();
        assertEquals(f.READY_TO_SEND, stored.surveyState);
    }
}
