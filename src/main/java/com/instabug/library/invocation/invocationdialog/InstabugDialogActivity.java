package com.instabug.library.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevel.R;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

import sdk.core.app.features.plugins.PluginRegistry;
import sdk.core.bug.BugReportManager;

/**
 * Hosts the invocation prompt: the options of the SDK's features (report a bug, suggest an
 * improvement, ask a question, ...). A chosen option with sub-options (remote categories) opens
 * them as the next level; a chosen leaf starts a report of its type and runs its handler with the
 * titles of the categories chosen on the way. An intent made with dismiss set closes the prompt.
 */
public class InstabugDialogActivity extends AppCompatActivity implements l.a {

    static final String EXTRA_TITLE = "dialog_title";
    static final String EXTRA_URI = "dialog_uri";
    static final String EXTRA_ITEMS = "dialog_items";
    static final String EXTRA_DISMISS = "dialog_dismiss";
    static final String STATE_PATH = "dialog_path";
    static final String STATE_LEVELS = "dialog_levels";

    /** The options of each level opened, the top level first. */
    public final ArrayList<ArrayList<PluginPromptOption>> levels = new ArrayList<>();
    /** The option chosen on each level opened before the current one, and last the one just chosen. */
    public final ArrayList<PluginPromptOption> path = new ArrayList<>();

    /**
     * The prompt with the given title (null: the default), screenshot or report file (may be null)
     * and rows (null: every feature's options); with dismiss set, an open prompt closes instead.
     */
    public static Intent y2(Context context, String title, Uri uri, ArrayList<InstabugDialogItem> items, boolean dismiss) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URI, uri);
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_DISMISS, dismiss);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_DISMISS, false)) {
            finish();
            return;
        }
        setContentView(R.layout.instabug_activity_dialog);
        ArrayList<PluginPromptOption> options = PluginRegistry.getPromptOptions(this);
        ArrayList<InstabugDialogItem> items = (ArrayList<InstabugDialogItem>) getIntent().getSerializableExtra(EXTRA_ITEMS);
        if (items != null) {
            // Only the features' options that the caller listed, by their type.
            ArrayList<PluginPromptOption> listed = new ArrayList<>();
            for (InstabugDialogItem item : items) {
                for (PluginPromptOption option : options) {
                    if (option.g == item.i) {
                        listed.add(option);
                    }
                }
            }
            options = listed;
        }
        levels.add(options);
        if (savedInstanceState != null) {
            // Rebuild the levels and the chosen options that the restored fragments show.
            int[] chosen = savedInstanceState.getIntArray(STATE_PATH);
            int depth = savedInstanceState.getInt(STATE_LEVELS, 1);
            for (int i = 0; chosen != null && i < chosen.length; i++) {
                PluginPromptOption option = levels.get(i).get(chosen[i]);
                path.add(option);
                if (levels.size() < depth) {
                    levels.add(option.h);
                }
            }
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, l.newInstance(getIntent().getStringExtra(EXTRA_TITLE), rows(options)))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int[] chosen = new int[path.size()];
        for (int i = 0; i < path.size(); i++) {
            chosen[i] = levels.get(i).indexOf(path.get(i));
        }
        outState.putIntArray(STATE_PATH, chosen);
        outState.putInt(STATE_LEVELS, levels.size());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(EXTRA_DISMISS, false)) {
            finish();
        }
    }

    static ArrayList<InstabugDialogItem> rows(ArrayList<PluginPromptOption> options) {
        ArrayList<InstabugDialogItem> items = new ArrayList<>();
        for (PluginPromptOption option : options) {
            items.add(option.toDialogItem());
        }
        return items;
    }

    private l current() {
        return (l) getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    @Override
    public void v0(InstabugDialogItem item) {
        l prompt = current();
        ArrayList<PluginPromptOption> options = levels.get(levels.size() - 1);
        int position = prompt == null ? -1 : prompt.getSelectedPosition();
        if (position >= 0 && position < options.size()) {
            while (path.size() >= levels.size()) {
                path.remove(path.size() - 1);
            }
            path.add(options.get(position));
        }
    }

    @Override
    public void S0(InstabugDialogItem item, View mainPromptContainer, View pbiContainer) {
        if (path.size() < levels.size()) {
            return;
        }
        PluginPromptOption chosen = path.get(path.size() - 1);
        if (chosen.h != null && !chosen.h.isEmpty()) {
            levels.add(chosen.h);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, l.newInstance(chosen.b, rows(chosen.h)))
                    .addToBackStack(null)
                    .commit();
            return;
        }
        // The handler is the top-level option's; the categories chosen below it are the tags.
        PluginPromptOption top = path.get(0);
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 1; i < path.size(); i++) {
            tags.add(path.get(i).b);
        }
        String type = reportType(top.g);
        if (type != null) {
            BugReportManager.getInstance().startReport(this, type);
        }
        if (top.f != null) {
            top.f.a((Uri) getIntent().getParcelableExtra(EXTRA_URI), tags.toArray(new String[0]));
        }
    }

    /** The report an option of the given type starts; null for options that start none. */
    static String reportType(int type) {
        switch (type) {
            case 0:
                return "bug";
            case 1:
                return "feedback";
            case 3:
                return "ask a question";
            default:
                return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            while (path.size() >= levels.size()) {
                path.remove(path.size() - 1);
            }
        }
        super.onBackPressed();
    }
}
