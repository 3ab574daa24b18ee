/*
 * Snapshot of the user data attached to a session: device UUID, optional name and email, custom
 * attributes and user events, with attributes and events held as strings. capture builds it from
 * DeviceInfo, the shared EventCache and the provider's user attributes. The USER_DATA flag decides
 * whether name and email are read and which encoding is used for events and attributes. The flag
 * is read separately for each part, so a change during capture can mix both modes. equals,
 * hashCode and toString cover all six fields.
 */
package app.session.events;

import com.instabug.library.model.UserAttributes;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.FeatureFlags;
import com.instabug.library.Feature;
import app.events.EventCache;
import app.helpers.common.AppHelpers;
import app.session.detect.SessionTypeContract;
import app.session.detect.SessionTypeResolver;
import app.media2.CoreUtils;
import com.instabug.library.user.DeviceInfo;
import app.uuid.UserEvent;

public final class SessionUserData {
    public final String customAttributes;
    public final String uuid;
    public final String userEmail;
    public final String userEvents;
    public final String userName;
    public final boolean usersPageEnabled;

    /**
     * The provider must not be null and must be a SessionTypeResolver, because it is cast to one
     * below to build the attributes.
     */
    public static final SessionUserData capture(SessionTypeContract userDataProvider) {
        Object result;
        String userEvents;
        Intrinsics.checkNotNullParameter(userDataProvider, "userDataProvider");
        String uuid = DeviceInfo.getUuid();
        Intrinsics.checkNotNullExpressionValue(uuid, "getUUID()");
        String userEmail = null;
        String userName = null;
        // Name and email stay null while USER_DATA is off; usersPageEnabled stores the flag as
        // read just below.
        if (FeatureFlags.isFeatureEnabled(Feature.USER_DATA)) {
            userName = DeviceInfo.getUserName();
        }
        if (FeatureFlags.isFeatureEnabled(Feature.USER_DATA)) {
            userEmail = DeviceInfo.getUserEmail();
        }
        boolean isEnabled = FeatureFlags.isFeatureEnabled(Feature.USER_DATA);
        // This "[]" default survives only when the flag is off and the attributes give no other
        // string.
        String customAttributes = "[]";
        if (FeatureFlags.isFeatureEnabled(Feature.USER_DATA)) {
            // The cached events are copied into a new list, so encoding works on a snapshot rather
            // than on the shared cache's list.
            List<UserEvent> events = EventCache.getInstance().events;
            Intrinsics.checkNotNullExpressionValue(events, "getInstance()\n            .userEvents");
            List list = CollectionsKt.toList(events);
            Intrinsics.checkNotNullParameter(list, "<this>");
            // A throwable from encoding is caught and kept as a failure value instead of leaving
            // capture.
            try {
                result = UserEvent.toJsonArray(list).toString();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable error = Result.a(result);
            if (error != null) {
                String message = error.getMessage();
                // A null error message is logged as an empty string.
                if (message == null) {
                    message = "";
                }
                CoreUtils.logErrorWithThrowable("IBG-Core", Intrinsics.stringPlus("parsing user events got error: ", message), error);
            }
            // On failure the events fall back to "[]", so a parse error yields an empty JSON array
            // instead of an exception.
            userEvents = (String) (Result.a(result) != null ? "[]" : result);
        } else {
            // With USER_DATA off, events go through toJsonStringArray instead; unlike the branch
            // above, an exception here is not caught and leaves capture.
            List<UserEvent> events = EventCache.getInstance().events;
            Intrinsics.checkNotNullExpressionValue(events, "getInstance()\n            .userEvents");
            List<UserEvent> eventList = CollectionsKt.toList(events);
            Intrinsics.checkNotNullParameter(eventList, "<this>");
            userEvents = UserEvent.toJsonStringArray(eventList).toString();
            Intrinsics.checkNotNullExpressionValue(userEvents, "run(UserEvent::keysAsJsonArray).toString()");
        }
        // The flag is read again here, separately from the earlier reads.
        boolean isEnabled2 = FeatureFlags.isFeatureEnabled(Feature.USER_DATA);
        UserAttributes buildUserAttributes = ((SessionTypeResolver) userDataProvider).buildUserAttributes();
        if (isEnabled2) {
            // Enabled: null attributes or a null string form give "{}". Example: with no
            // attributes built, this branch yields "{}" while the disabled branch yields "[]".
            if (buildUserAttributes == null || (customAttributes = buildUserAttributes.toString()) == null) {
                customAttributes = "{}";
            }
        } else {
            // Disabled: the other string from the attributes replaces "[]" only when both it and
            // the attributes are non-null.
            if (buildUserAttributes != null) {
                String keys = buildUserAttributes.a();
                if (keys != null) {
                    customAttributes = keys;
                }
            }
        }
        return new SessionUserData(uuid, userName, userEmail, customAttributes, isEnabled, userEvents);
    }

    /**
     * Only uuid is required to be non-null; the other strings may be null.
     */
    public SessionUserData(String uuid, String userName, String userEmail, String customAttributes, boolean usersPageEnabled, String userEvents) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.userName = userName;
        this.userEmail = userEmail;
        this.customAttributes = customAttributes;
        this.usersPageEnabled = usersPageEnabled;
        this.userEvents = userEvents;
    }

    /**
     * True for either empty-JSON default used in capture, "[]" or "{}"; null gives false.
     */
    public final boolean isEmptyJsonValue(String value) {
        return Intrinsics.areEqual(value, "[]") || Intrinsics.areEqual(value, "{}");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionUserData)) {
            return false;
        }
        SessionUserData sessionUserData = (SessionUserData) obj;
        // Nullable strings match when both are null.
        return Intrinsics.areEqual(this.uuid, sessionUserData.uuid) && Intrinsics.areEqual(this.userName, sessionUserData.userName) && Intrinsics.areEqual(this.userEmail, sessionUserData.userEmail) && Intrinsics.areEqual(this.customAttributes, sessionUserData.customAttributes) && this.usersPageEnabled == sessionUserData.usersPageEnabled && Intrinsics.areEqual(this.userEvents, sessionUserData.userEvents);
    }

    /**
     * Uses a 31-multiplier hash over the same fields as equals, with null and false counting as 0.
     * Example: all nullable fields null and the flag false give uuid.hashCode() times 31 to the
     * fifth power.
     */
    public int hashCode() {
        int hashCode = this.uuid.hashCode() * 31;
        String name = this.userName;
        int eventsHash = 0;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.userEmail;
        int hashCode3 = (hashCode2 + (email == null ? 0 : email.hashCode())) * 31;
        String attributes = this.customAttributes;
        int hashCode4 = (hashCode3 + (attributes == null ? 0 : attributes.hashCode())) * 31;
        boolean pageEnabled = this.usersPageEnabled;
        int enabledHash = pageEnabled ? 1 : 0;
        int hashCode5 = (hashCode4 + enabledHash) * 31;
        String events = this.userEvents;
        if (events != null) {
            eventsHash = events.hashCode();
        }
        return hashCode5 + eventsHash;
    }

    public String toString() {
        // Fields are printed in constructor order, not declaration order.
        StringBuilder sb = AppHelpers.newStringBuilder("SessionUserData(uuid=");
        sb.append(this.uuid);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", usersPageEnabled=");
        sb.append(this.usersPageEnabled);
        sb.append(", userEvents=");
        sb.append(this.userEvents);
        sb.append(')');
        return sb.toString();
    }
}
