/*
 * Holds a dispatcher and a survey as a Runnable whose synchronized run does no work itself but
 * hands a SurveyDispatchRunnable built from this task to BackgroundExecutor.
 */
package survey.dispatch;

import com.instabug.survey.models.Survey;

import threading.BackgroundExecutor;

public class SurveyDispatchTask implements Runnable
{

    public final SurveyDispatcher dispatcher;
    public final Survey survey;

    public SurveyDispatchTask(SurveyDispatcher surveyDispatcher, Survey survey)
    {

        this.dispatcher = surveyDispatcher;
        this.survey = survey;
    }

    @Override
    public synchronized void run()
    {
        BackgroundExecutor.execute(new SurveyDispatchRunnable(this));
    }
}
