package com.instabug.library.invocation.invocationdialog;

import java.io.Serializable;

/**
 * One option of the invocation prompt: its title (a), description (b), icon resource (d, 0 for
 * none) and kind (i: 0 report a bug, 1 suggest an improvement, 3 ask a question, 5 request a
 * feature).
 */
public class InstabugDialogItem implements Serializable {
    public String a;
    public String b;
    public int d;
    public int i;
}
