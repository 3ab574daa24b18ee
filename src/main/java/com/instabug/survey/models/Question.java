package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a survey: its id, title and type, the options offered (d) and the user's answer.
 */
public class Question implements Serializable {
    public long id;
    public String title;
    public int type;
    public ArrayList<String> d;
    public String answer;

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
