/*
 * Actions of the rating dialog's no, close and yes controls.
 */
package app.survey;

public interface SurveyActionListener {

    void onNoClicked();

    void onCloseClicked();

    void onYesClicked();
}
