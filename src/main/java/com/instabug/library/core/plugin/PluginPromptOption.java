package com.instabug.library.core.plugin;

import android.net.Uri;

import java.util.ArrayList;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

/**
 * One option of the invocation prompt as a plugin offers it: its order (a), title (b), description
 * (c), icon resource (d), the handler run when it is chosen (f), its report type (g: 0 bug,
 * 1 feedback, 3 question, 5 feature request), its sub-options (h) and whether it is offered (i).
 */
public class PluginPromptOption {

    /** Runs the option: the screenshot or report path it was invoked with (may be null) and its tags. */
    public interface b {
        void a(Uri uri, String... tags);
    }

    public int a;
    public String b;
    public String c;
    public int d;
    public b f;
    public int g;
    public ArrayList<PluginPromptOption> h = new ArrayList<>();
    public boolean i;

    /** The row the prompt shows for this option. */
    public InstabugDialogItem toDialogItem() {
        InstabugDialogItem item = new InstabugDialogItem();
        item.a = b;
        item.b = c;
        item.d = d;
        item.i = g;
        return item;
    }
}
