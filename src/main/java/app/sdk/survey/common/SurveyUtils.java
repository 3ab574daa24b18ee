package app.sdk.survey.common;

import com.instabug.survey.common.models.c;
import com.instabug.survey.common.models.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.storage.meta.ReportMetadataProvider;
import app.survey.announcement.task.AnnouncementRepository;
import com.instabug.survey.announcements.models.Announcement;

/**
 * The targeting rules that surveys and announcements share: string conditions, the user's custom
 * attributes and events, and the user's states of announcements that are no longer published.
 */
public final class SurveyUtils {
    /** States of announcements the server stopped publishing, kept for the running process. */
    public static final List<i> savedStates = new ArrayList<>();

    private SurveyUtils() {
    }

    /** The user's state of a stored announcement; null when it is not stored or was never shown. */
    public static i getAnnouncementState(long announcementId, String uuid, int actionType) {
        for (Announcement announcement : AnnouncementRepository.getAnnouncements()) {
            if (announcement.id == announcementId && (announcement.h.k || announcement.h.e)) {
                return announcement.h;
            }
        }
        return null;
    }

    public static synchronized void saveAnnouncementStates(List<i> states) {
        savedStates.addAll(states);
    }

    /** "equal", "not_equal", "contains" and "not_contain"; a null value or operator never matches. */
    public static boolean matchesStringCondition(c condition, String value) {
        if (value == null || condition.c_3 == null || condition.b == null) {
            return false;
        }
        switch (condition.b) {
            case "equal":
                return value.equals(condition.c_3);
            case "not_equal":
                return !value.equals(condition.c_3);
            case "contains":
                return value.contains(condition.c_3);
            case "not_contain":
                return !value.contains(condition.c_3);
            default:
                return false;
        }
    }

    /** Each condition names a custom attribute of the user; the results combine with the operator. */
    public static boolean checkCustomAttributes(ArrayList conditions, String operator) {
        Map<String, String> attributes = ReportMetadataProvider.getMetadata();
        boolean valid = "and".equals(operator);
        for (int index = 0; index < conditions.size(); index++) {
            c condition = (c) conditions.get(index);
            boolean matches = matchesStringCondition(condition, attributes.get(condition.a_4));
            valid = index == 0 ? matches : "or".equals(operator) ? valid || matches : valid && matches;
        }
        return valid;
    }

    /**
     * Each condition compares how often the user logged an event with its value. No event is
     * counted in this build (the SDK's event cache is not part of it), so each count is 0.
     */
    public static boolean checkUserEvents(ArrayList conditions, String operator) {
        boolean valid = "and".equals(operator);
        for (int index = 0; index < conditions.size(); index++) {
            c condition = (c) conditions.get(index);
            boolean matches = compareCount(0, condition);
            valid = index == 0 ? matches : "or".equals(operator) ? valid || matches : valid && matches;
        }
        return valid;
    }

    private static boolean compareCount(int count, c condition) {
        if (condition.b == null || condition.c_3 == null) {
            return false;
        }
        int expected = Integer.parseInt(condition.c_3);
        switch (condition.b) {
            case "greater_than":
                return count > expected;
            case "equal":
                return count == expected;
            case "less_than":
                return count < expected;
            case "not_equal":
                return count != expected;
            default:
                return false;
        }
    }
}
