/*
 * Marker interface with no methods; SurveyFetcher stores one as its listener.
 */
package survey.network;

public interface SurveyFetchListener {
}
