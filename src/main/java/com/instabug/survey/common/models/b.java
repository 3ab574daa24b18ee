package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Localization of a survey or announcement: whether it is localized (a), the locales it supports
 * and the locale it is currently in (c).
 */
public class b implements Serializable {
    public boolean a;
    public ArrayList<String> supportedLocales = new ArrayList<>();
    public String c;

    /** Reads the supported locales. */
    public void a(JSONArray locales) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        if (locales != null) {
            for (int i = 0; i < locales.length(); i++) {
                list.add(locales.getString(i));
            }
        }
        supportedLocales = list;
    }

    public JSONArray supportedLocalesJson() {
        return new JSONArray(supportedLocales);
    }
}
