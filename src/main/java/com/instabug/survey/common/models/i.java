package com.instabug.survey.common.models;

import java.io.Serializable;

/**
 * A user's state of a survey or announcement: its target (c), whether it was answered (e), when it
 * was dismissed (f_3) and shown (g), whether it was cancelled (h), the event index (j) and whether
 * it was already shown (k), and the number of sessions counted towards it (l).
 */
public class i implements Serializable {
    public g_2 c = new g_2();
    public boolean e;
    public long f_3;
    public long g;
    public boolean h;
    public int j;
    public boolean k;
    public int l;

    public i() {
    }

    public i(int eventIndex) {
        this.j = eventIndex;
    }
}
