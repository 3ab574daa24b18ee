/*
 * Classifies a new session and gathers user attributes to send with it. resolveSessionType returns
 * BACKGROUND_SESSION when the start time has no foreground part. Otherwise it measures the gap
 * from the feature store's last foreground time to the new foreground start, checks it against the
 * session timeout, and returns SESSION_LEAD for a new billable session or STITCHED otherwise.
 * buildUserAttributes filters the report metadata and wraps it, or returns null.
 */
package app.session.detect;

import com.instabug.library.model.UserAttributes;
import com.instabug.library.model.v3Session.x_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.database.metadata.ReportMetadataProvider;
import app.media2.CoreUtils;
import app.session.events.StartTime;
import app.session.lifecycle.SessionFeatureStore;
import user.attributes.UserAttributeFilter;

public final class SessionTypeResolver implements SessionTypeContract {

    public static final SessionTypeResolver instance = new SessionTypeResolver();

    public x_2 resolveSessionType(StartTime startTime) {
        if(startTime.isForegroundMissing()) {
            return x_2.BACKGROUND_SESSION;
        }
        else {
            SessionFeatureStore featureStore = SessionFeatureStore.instance;
            long foregroundStartTime = startTime.foregroundMicroStartTime;
            boolean isSessionBillable = false;

            // When the feature flag read from the store is off, isSessionBillable stays false, so
            // every foreground session comes back STITCHED.
            if ((Boolean) SessionFeatureStore.enabledProperty.getValue(featureStore, SessionFeatureStore.delegatedProperties[0])) {
                long secondsSinceLastForeground;

                if (featureStore.getLastForegroundTime() != -1L) {
                    // Times are in microseconds. For example, a last foreground of 1_000_000_000
                    // and a new start of 1_600_000_000 give 600 seconds, which is stitched under
                    // an 1800-second timeout.
                    secondsSinceLastForeground = TimeUnit.MICROSECONDS.toSeconds(foregroundStartTime - featureStore.getLastForegroundTime());
                }
                else {
                    // A missing previous foreground is stored as -1 and copied through unchanged,
                    // and the check below treats it as a new billable session.
                    secondsSinceLastForeground = featureStore.getLastForegroundTime();
                }

                // a session started within the timeout of the previous one is stitched to it
                if (secondsSinceLastForeground != -1L && secondsSinceLastForeground <= ((Number) SessionFeatureStore.sessionTimeoutProperty.getValue(featureStore, SessionFeatureStore.delegatedProperties[2])).intValue()) {
                    CoreUtils.logVerbose("IBG-Core", "session stitched");
                }
                else {
                    CoreUtils.logVerbose("IBG-Core", "started new billable session");
                    isSessionBillable = true;
                }
            }

            if(isSessionBillable) {
                return x_2.SESSION_LEAD;
            }
            else {
                return x_2.STITCHED;
            }
        }
    }

    public UserAttributes buildUserAttributes() {
        HashMap<String, String> userAttr = ReportMetadataProvider.getMetadata();

        HashMap filteredAttr = (HashMap) new UserAttributeFilter().filterAttributes(userAttr);

        // An empty filtered map gives null rather than an empty attributes object.
        if(filteredAttr.isEmpty()) {
            filteredAttr = null;
        }

        if(filteredAttr != null) {
            UserAttributes attributes = new UserAttributes();
            attributes.b = filteredAttr;

            return attributes;
        }
        else {
            return null;
        }
    }
}
