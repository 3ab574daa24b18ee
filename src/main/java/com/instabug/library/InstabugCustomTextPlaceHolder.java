package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

/** Texts the host app sets to replace the SDK's own strings, one per key. */
public class InstabugCustomTextPlaceHolder {
    public enum Key {
        REPORT_BUG,
        REPORT_FEEDBACK,
        REPORT_QUESTION,
        REPORT_BUG_DESCRIPTION,
        REPORT_FEEDBACK_DESCRIPTION,
        REPORT_QUESTION_DESCRIPTION,
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        COMMENT_FIELD_HINT_FOR_FEEDBACK,
        COMMENT_FIELD_HINT_FOR_QUESTION,
        CONVERSATIONS_LIST_TITLE,
        REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE,
        VIDEO_RECORDING_FAB_BUBBLE_HINT,
        SURVEYS_WELCOME_SCREEN_TITLE,
        SURVEYS_WELCOME_SCREEN_SUBTITLE,
        SURVEYS_WELCOME_SCREEN_BUTTON,
        SURVEYS_STORE_RATING_THANKS_TITLE,
        SURVEYS_STORE_RATING_THANKS_SUBTITLE
    }

    private final Map<Key, String> texts = new EnumMap<>(Key.class);

    public void set(Key key, String text) {
        texts.put(key, text);
    }

    public String get(Key key) {
        return texts.get(key);
    }
}
