/*
 * Builds an announcement from JSON, passes it to CoreUtils.showAnnouncement on a bare
 * FragmentActivity, and checks what ends up in the fragment container. Each test calls host()
 * first, so the container view with the looked-up id exists before anything is shown. The main
 * looper is then idled so that work posted to the main thread, such as a fragment transaction or a
 * dialog, has run before the assertions. Only the JSON type differs between the tests: 100 and 101
 * each put a fragment in the container, and 5 puts none there.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.fragment.versionupdate.e;
import com.instabug.survey.announcements.ui.fragment.whatsnew.d;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ContextProvider2;

/** An announcement from the backend is shown by its type: what's new (100) or version update (101). */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementScreensTest {

    private static FragmentActivity host() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // The tests look up the shown fragment by this same id through findFragmentById, so the
        // container must carry it.
        container.setId(R.id.instabug_fragment_container);
        activity.setContentView(container);
        return activity;
    }

    private static Announcement announcement(int type) throws Exception {
        Announcement announcement = new Announcement();
        // The JSON holds one announcement item whose description is the text both tests look for,
        // plus one feature whose title and description the first test checks; only the type number
        // changes from call to call.
        announcement.fromJson("{\"id\":7,\"type\":" + type + ",\"title\":\"Release\",\"announcement\":[{\"id\":1,"
                + "\"description\":\"What's new in 2.0\",\"features\":[{\"id\":2,\"title\":\"Dark mode\","
                + "\"description\":\"Easy on the eyes\"}]}]}");
        return announcement;
    }

    /**
     * Depth-first walk that appends the text of every TextView under view, including view itself,
     * in child order; a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void whatsNewShowsTheFeaturesAndClosesWithItsButton() throws Exception {
        FragmentActivity activity = host();

        CoreUtils.showAnnouncement(activity.getSupportFragmentManager(), announcement(100));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        // Type 100 must place an instance of d in the container.
        assertTrue(shown instanceof d);
        List<String> texts = new ArrayList<>();
        texts(shown.getView(), texts);
        assertTrue(texts.contains("What's new in 2.0"));
        assertTrue(texts.contains("Dark mode"));
        assertTrue(texts.contains("Easy on the eyes"));

        // No looper idle follows the click, so the activity has to be finishing as a direct result
        // of clicking the instabug_btn_submit view.
        shown.getView().findViewById(R.id.instabug_btn_submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionUpdateAsksInADialogThatClosesTheScreen() throws Exception {
        FragmentActivity activity = host();

        CoreUtils.showAnnouncement(activity.getSupportFragmentManager(), announcement(101));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof e);
        // The newest dialog is cast to AlertDialog, and its message must equal the announcement
        // item's description.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("What's new in 2.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The negative button is clicked and posted work is then run, after which the host
        // activity must be finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTypesShowNothing() throws Exception {
        FragmentActivity activity = host();

        CoreUtils.showAnnouncement(activity.getSupportFragmentManager(), announcement(5));
        shadowOf(Looper.getMainLooper()).idle();

        // Type 5 is neither 100 nor 101, so the container stays empty and the lookup returns null.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container));
    }
}
