/*
 * Checks that a bug sent from the SDK reporting form carries the view tree of the screen it was
 * reported from. The screen's image must be stored in the hierarchy directory, and an image left
 * there earlier must be removed. A local server records uploaded bugs; setup clears preferences
 * and pending reports and starts it, and teardown stops it. The test opens the prompt, picks the
 * first option, fills and sends the form, then waits for the upload and walks its JSON tree.
 */
package app.viewhierarchy.task;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.selrevel.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.core.settings.PreferencesManager;
import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import sdk.core.bug.BugReportManager;
import standin.sdkserver.SdkServerStandIn;

/** A bug chosen in the prompt inspects the screen it was reported from; the report carries its view tree. */
@RunWith(RobolectricTestRunner.class)
public class ViewHierarchyInspectionTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // Preferences are cleared synchronously before the server starts, so no setting from an
        // earlier test reaches this report.
        PreferencesManager.getInstance().preferences.edit().clear().commit();
        server.start();
        BugReportManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Depth-first search for a node that has the given id and its own image. A node without a
     * nodes array is a leaf, and the search returns at the first match.
     */
    private static boolean contains(JSONObject node, String id) throws Exception {
        if (id.equals(node.optString("id")) && node.has("image")) {
            return true;
        }
        JSONArray nodes = node.optJSONArray("nodes");
        for (int i = 0; nodes != null && i < nodes.length(); i++) {
            if (contains(nodes.getJSONObject(i), id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theReportedScreensViewsAndImagesGoWithTheReport() throws Exception {
        // A file is placed in the images directory before the report. The final assertion expects
        // the inspection to have removed it.
        File stale = new File(ViewHierarchyStorage.getDirectory(context), "0_9_9.png");
        assertTrue(stale.createNewFile());
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent started = shadowOf(context).getNextStartedActivity();
        // Any activity started before the reporting form is skipped, so the loop stops at the
        // form's intent.
        while (!ReportingContainerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(context).getNextStartedActivity();
        }
        ReportingContainerActivity form = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        ((EditText) form.findViewById(R.id.instabug_edit_text_email)).setText("ana@example.com");
        ((EditText) form.findViewById(R.id.instabug_edit_text_message)).setText("The list is cut off");
        // The email and message are filled first, and then the send button is clicked.
        form.findViewById(R.id.instabug_btn_send).performClick();

        // Waits for the first upload, then requires exactly one bug.
        await(() -> !server.bugs().isEmpty());
        assertEquals(1, server.bugs().size());
        // view_hierarchy arrives as a JSON string inside the bug, so it is parsed a second time.
        JSONObject tree = new JSONObject(server.bugs().get(0).getString("view_hierarchy"));
        // The screen recorded is the prompt activity, where the bug option was picked, not the
        // reporting form.
        assertEquals(InstabugDialogActivity.class.getName(), tree.getString("screen"));
        assertTrue(tree.has("image"));
        // Some node in the tree has id 0 and an image of its own.
        assertTrue(contains(tree, "0"));
        JSONObject options0 = tree.getJSONArray("nodes").getJSONObject(0);
        // The root's first child must name the prompt's options list as its id. The whole tree is
        // the failure message, so a mismatch shows what arrived.
        assertTrue(String.valueOf(tree), options0.toString().contains("\"id\":\"instabug_prompt_options_list\""));
        File images = ViewHierarchyStorage.getDirectory(context);
        // The root's image name must resolve to a non-empty file in the same directory.
        assertTrue(new File(images, tree.getString("image")).length() > 0);
        assertFalse("an earlier inspection's image is cleared", stale.exists());
    }
}
