package com.instabug.survey.common.models;

/**
 * Sync state of a survey or announcement, stored by its name in the surveyState column.
 */
public enum f {
    READY_TO_SEND,
    SYNCED
}
