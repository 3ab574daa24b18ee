package app.announcements;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.c;

import app.media2.CoreUtils;

/**
 * The app's version as the announcements' targeting compares it, and the checks of an
 * announcement's version condition and of what the user already did with it.
 */
public class AnnouncementValidator {
    public final String appVersionName;
    public final String appVersionCode;

    public AnnouncementValidator(String appVersionName, Integer appVersionCode) {
        this.appVersionName = appVersionName;
        this.appVersionCode = String.valueOf(appVersionCode);
    }

    /** The version's leading digits and dots ("2.1.0-beta" gives "2.1.0"); null when it has none. */
    public String normalizeVersion(String version) {
        if (version == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("^\\d+(\\.\\d+)*").matcher(version.trim());
        return matcher.find() ? matcher.group() : null;
    }

    /** Compares the app's version name with the condition's version. */
    public boolean checkAppVersionCondition(c condition) {
        String conditionVersion = normalizeVersion(condition.c_3);
        String appVersion = normalizeVersion(appVersionName);
        if (conditionVersion == null || appVersion == null || condition.b == null) {
            return false;
        }
        int comparison = CoreUtils.compareVersions(appVersion, conditionVersion);
        switch (condition.b) {
            case "greater_than":
                return comparison > 0;
            case "equal":
                return comparison == 0;
            case "less_than":
                return comparison < 0;
            case "not_equal":
                return comparison != 0;
            default:
                return false;
        }
    }

    /** An announcement shows once: not after it was shown, answered or cancelled. */
    public boolean checkUserInteractions(Announcement announcement) {
        return !announcement.h.k && !announcement.h.e && !announcement.h.h;
    }
}
