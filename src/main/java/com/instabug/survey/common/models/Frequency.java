package com.instabug.survey.common.models;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How often a survey or announcement may be shown again: d is the number of days between showings.
 */
public class Frequency implements Serializable {
    public int d;

    public static Frequency fromJson(JSONObject json) {
        Frequency frequency = new Frequency();
        if (json != null) {
            frequency.d = json.optInt("showing_surveys_interval");
        }
        return frequency;
    }
}
