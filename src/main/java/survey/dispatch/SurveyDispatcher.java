/*
 * Lazily creates one shared SurveyDispatcher on the first synchronized getInstance call and holds
 * the dismissTask and showTask Runnable slots.
 */
package survey.dispatch;

public class SurveyDispatcher
{
    public static SurveyDispatcher instance;

    public Runnable dismissTask;
    public Runnable showTask;

    public static synchronized SurveyDispatcher getInstance() {
        if (instance == null) {
            instance = new SurveyDispatcher();
        }
        return instance;
    }
}
