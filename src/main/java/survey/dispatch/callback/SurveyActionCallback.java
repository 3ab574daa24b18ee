/*
 * Declares accessors for a timestamp and the associated survey object.
 */
package survey.dispatch.callback;

import com.instabug.survey.common.models.i;

public interface SurveyActionCallback {
    long getTimestamp();

    i getSurvey();
}
