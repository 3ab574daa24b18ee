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
    /** Opens on a welcome page before the first question. */
    public boolean welcomePage;
    /** The user may close it before the end. */
    public boolean isCloseable = true;
    /** Opens straight on the full survey instead of its collapsed first page. */
    public boolean openDirectly;
    /** Its questions may be left unanswered. */
    public boolean optionalAnswers;
    public String thanksTitle;
    public String thanksSubtitle;
    /** A store rating that goes through Google Play's in-app review. */
    public boolean j;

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
        welcomePage = object.optBoolean("welcome_page");
        isCloseable = object.optBoolean("dismissible", true);
        openDirectly = object.optBoolean("open_directly");
        optionalAnswers = object.optBoolean("optional_answers");
        thanksTitle = object.optString("thanks_title", null);
        thanksSubtitle = object.optString("thanks_subtitle", null);
        j = object.optBoolean("in_app_review");
        JSONObject target = object.optJSONObject("target");
        if (target != null) {
            f_3.c.b(target.toString());
            JSONObject trigger = target.optJSONObject("trigger");
            triggerEvent = trigger == null ? "" : trigger.optString("user_event", "");
        }
    }

    /** The user answered it: it is answered and ready to send. */
    public void e() {
        f_3.e = true;
        surveyState = f.READY_TO_SEND;
    }

    /** Type 2: a store-rating survey. */
    public boolean isAppStoreRating() {
        return type == 2;
    }

    /** Type 1: a net-promoter-score survey. */
    public boolean isNpsSurvey() {
        return type == 1;
    }

    /** Store-rating surveys and those opening on a score question are shown full size. */
    public boolean isPrimaryPosition() {
        return type == 2 || (!questions.isEmpty() && questions.get(0).type == 3);
    }

    public boolean shouldOpenDirectly() {
        return openDirectly;
    }

    public boolean skipsAnswerValidation() {
        return optionalAnswers;
    }

    public String getThanksTitle() {
        return thanksTitle;
    }

    public String getThanksSubtitle() {
        return thanksSubtitle;
    }

    @Override
    public String toString() {
        return "Survey(id: " + a_4 + ", type: " + type + ", title: " + title + ")";
    }
}
