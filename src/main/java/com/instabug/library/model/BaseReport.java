package com.instabug.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A report being written: its type ("bug", "feedback" or "ask a question"), the state captured when
 * it started, what the user typed and the files attached to it.
 */
public class BaseReport {
    public String type;
    public State state;
    public String email;
    public String title;
    public String message;
    public final List<Attachment> attachments = new ArrayList<>();
    /** Tags the chosen prompt option gives the report ("Suggest an Improvement", its categories). */
    public ArrayList<String> tags = new ArrayList<>();
    /** The file the report was invoked with (a screenshot), when there is one. */
    public String reportPath;
    /** Whether the view hierarchy of the screen the report was started from is captured. */
    public boolean inspectionEnabled;
    /** The view tree of that screen, as JSON, once its inspection is done. */
    public String viewHierarchy;
    public com.instabug.bug.model.c viewHierarchyState;

    public BaseReport(String type, State state) {
        this.type = type;
        this.state = state;
    }
}
