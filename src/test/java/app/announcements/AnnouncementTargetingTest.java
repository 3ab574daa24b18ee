/*
 * Calls AnnouncementValidator and SurveyUtils directly, without the Android runtime: the version
 * checks and SurveyUtils' string checks on conditions from the helper below, and the interaction
 * check on a new Announcement.
 */
package app.announcements;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.c;

import org.junit.Test;

import app.sdk.survey.common.SurveyUtils;

/** The announcements' version, string and interaction rules. */
public class AnnouncementTargetingTest {

    /**
     * Every condition has the key app_version_v2; only operator and value vary, and the string
     * checks reuse it with their own values.
     */
    private static c condition(String operator, String value) {
        c condition = new c();
        condition.a_4 = "app_version_v2";
        condition.b = operator;
        condition.c_3 = value;
        return condition;
    }

    @Test
    public void versionConditionsCompareTheVersionName() {
        // 2.10.1-beta must exceed 2.9, which holds only if parts compare as numbers (10 > 9), and
        // must equal 2.10.1, so the -beta suffix is dropped. A non-numeric value such as latest
        // fails greater_than, and v2 normalizes to null.
        AnnouncementValidator validator = new AnnouncementValidator("2.10.1-beta", 42);
        assertTrue(validator.checkAppVersionCondition(condition("greater_than", "2.9")));
        assertTrue(validator.checkAppVersionCondition(condition("equal", "2.10.1")));
        assertFalse(validator.checkAppVersionCondition(condition("less_than", "2.10.1")));
        assertFalse(validator.checkAppVersionCondition(condition("greater_than", "latest")));
        assertNull(validator.normalizeVersion("v2"));
    }

    @Test
    public void stringConditionsAndInteractions() {
        assertTrue(SurveyUtils.matchesStringCondition(condition("contains", "@example"), "a@example.com"));
        assertFalse(SurveyUtils.matchesStringCondition(condition("not_equal", "a"), "a"));
        // A null value fails even an equal condition.
        assertFalse(SurveyUtils.matchesStringCondition(condition("equal", "a"), null));

        AnnouncementValidator validator = new AnnouncementValidator("1.0", 1);
        Announcement announcement = new Announcement();
        // A new Announcement passes; once h.k is set it no longer does.
        assertTrue(validator.checkUserInteractions(announcement));
        announcement.h.k = true;
        assertFalse("an announcement shows once", validator.checkUserInteractions(announcement));
    }
}
