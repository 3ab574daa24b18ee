package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.survey.common.models.f;
import com.instabug.survey.common.models.i;

/**
 * A survey as the backend publishes it: its id (a_4), title, questions and type, whether it is paused (g),
 * the user's state of it with its target and session counter (f_3), the event that triggers it
 * ("" for a time-triggered survey) and its sync state.
 */
public class Survey implements Serializable {
    public long a_4;
    public String title;
    public ArrayList<Question> questions = new ArrayList<>();
    public int type;
    public boolean g;
    public i f_3 = new i();
    public String triggerEvent = "";
    public f surveyState;

    /** Reads a survey as the backend sends it. */
    public void b(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        a_4 = object.optLong("id");
        title = object.optString("title", null);
        type = object.optInt("type");
        g = object.optBoolean("paused");
        JSONArray items = object.optJSONArray("questions");
        for (int index = 0; items != null && index < items.length(); index++) {
            JSONObject item = items.getJSONObject(index);
            Question question = new Question();
            question.id = item.optLong("id");
            question.title = item.optString("title", null);
            question.type = item.optInt("type");
            JSONArray options = item.optJSONArray("options");
            if (options != null) {
                question.d = new ArrayList<>();
                for (int option = 0; option < options.length(); option++) {
                    question.d.add(options.getString(option));
                }
            }
            questions.add(question);
        }
        JSONObject target = object.optJSONObject("target");
        if (target != null) {
            f_3.c.b(target.toString());
            JSONObject trigger = target.optJSONObject("trigger");
            triggerEvent = trigger == null ? "" : trigger.optString("user_event", "");
        }
    }

    @Override
    public String toString() {
        return "Survey(id: " + a_4 + ", type: " + type + ", title: " + title + ")";
    }
}
