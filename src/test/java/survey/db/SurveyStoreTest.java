/*
 * Runs the survey database tasks and callables one after another on the calling thread. The
 * sequence is a list insert, then reads of all surveys, by id, time-triggered and ready to send,
 * then a session-counter update, a save, a delete and existence checks. The two surveys differ
 * only by their trigger event, and that event decides which one counts as time-triggered.
 */
package survey.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.common.models.f;
import com.instabug.survey.models.Survey;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;

/** Fetched surveys are stored in surveys_table, read back, counted, selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SurveyStoreTest {

    /**
     * Builds a survey from JSON through b. The test below expects the empty user event to be the
     * case the time-triggered query selects.
     */
    private static Survey survey(long id, String trigger) throws Exception {
        Survey survey = new Survey();
        survey.b("{\"id\":" + id + ",\"title\":\"Survey " + id + "\",\"type\":1,\"target\":{\"trigger\":"
                + "{\"user_event\":\"" + trigger + "\"},\"primitive_types\":[{\"key\":\"app_version\","
                + "\"operator\":\"equal\",\"value\":\"1.0\"}]}}");
        return survey;
    }

    @Before
    public void setUp() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void surveysAreStoredUpdatedAndDeleted() throws Exception {
        Survey timed = survey(7, "");
        Survey onEvent = survey(8, "purchase");
        new SurveyListInsertTask(Arrays.asList(timed, onEvent)).run();

        List<?> all = (List<?>) new AllSurveysCallable().run();
        assertEquals(2, all.size());
        Survey stored = (Survey) new SurveyByIdCallable(7).run();
        assertEquals("Survey 7", stored.title);
        assertEquals(1, stored.f_3.c.d().size());

        List<?> timeTriggered = (List<?>) new TimeTriggeredSurveysCallable().run();
        assertEquals(1, timeTriggered.size());
        assertEquals(7, ((Survey) timeTriggered.get(0)).a_4);

        // These changes are made on the in-memory objects and reach the table only through the
        // update and save tasks. The reads by id and of ready-to-send surveys then confirm them.
        timed.f_3.l = 3;
        new SessionCounterUpdateTask(timed).run();
        onEvent.surveyState = f.READY_TO_SEND;
        new SurveySaveTask(onEvent).run();
        assertEquals(3, ((Survey) new SurveyByIdCallable(7).run()).f_3.l);
        List<?> ready = (List<?>) new ReadyToSendSurveysCallable().run();
        assertEquals(1, ready.size());
        assertEquals(8, ((Survey) ready.get(0)).a_4);

        // Deletion is by id only, so survey 8 must survive the removal of survey 7.
        new SurveyDeleteTask(7).run();
        assertFalse((Boolean) new SurveyExistsCallable(7).run());
        assertNull(new SurveyByIdCallable(7).run());
        assertTrue((Boolean) new SurveyExistsCallable(8).run());
    }
}
