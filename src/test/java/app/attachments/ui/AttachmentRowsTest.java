/*
 * Drives the bug-report form in a Robolectric activity holding two attachments, a small PNG
 * screenshot and an empty MP4 file, and checks what each list row shows and what its taps open,
 * play or remove. setUp resets the shared singletons, starts a report, adds both attachments and
 * only then builds the container activity, so the form lists them from its first layout. row() and
 * tap() both drain the main looper before reading views. tap() also advances the clock past the
 * form's delayed click handling and returns whatever fragment then sits in the container.
 */
package app.attachments.ui;

import static app.core.LooperWait.await;
import static com.selrevel.UserTapsKt.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.annotation.AnnotationFragment;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import sdk.core.bug.BugReportManager;

/** The report form lists a screenshot and a recording as rows; a row's taps open, play or remove it. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentRowsTest {

    private Application context;
    private File screenshot;
    private File recording;
    private ReportingContainerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // commit() writes synchronously, so the cleared preferences are in place before the report
        // starts; the map and report clears stop state from an earlier test leaking in.
        PreferencesManager.getInstance().preferences.edit().clear().commit();
        SettingsManager.getInstance().getAttachmentsMap().clear();
        BugReportManager.getInstance().clear();
        screenshot = new File(context.getCacheDir(), "screenshot-1.png");
        // A 40×80 ARGB bitmap compressed as PNG gives the image row a real, non-empty image file
        // to load.
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        recording = new File(context.getCacheDir(), "recording-1.mp4");
        // The recording stays empty; the video test only checks that its path reaches the player.
        recording.createNewFile();
        BugReportManager.getInstance().startReport(context, "bug");
        // Adding the attachments after startReport puts them into the report the activity shows,
        // in this order: screenshot at position 0, recording at position 1.
        BugReportManager.getInstance().report.attachments.add(attachment(screenshot, Attachment.Type.EXTRA_IMAGE));
        BugReportManager.getInstance().report.attachments.add(attachment(recording, Attachment.Type.EXTRA_VIDEO));
        activity = Robolectric.buildActivity(ReportingContainerActivity.class).setup().get();
        // Runs the posted layout work so the RecyclerView has its adapter and bound rows before
        // any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.instabug_attachments_list);
    }

    /**
     * Sets only name, path and type; the name is what the image row exposes as its content
     * description.
     */
    private static Attachment attachment(File file, Attachment.Type type) {
        Attachment attachment = new Attachment();
        attachment.name = file.getName();
        attachment.localPath = file.getPath();
        attachment.type = type;
        return attachment;
    }

    private RecyclerView.ViewHolder row(int position) {
        // Idles first because an earlier tap or removal may have posted adapter updates that
        // change which holder sits at the position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertShownWithSize(row.itemView);
        return row;
    }

    /** A tap reaches the form's click runnable 200 ms later. */
    private Fragment tap(View view) {
        assertShownWithSize(view);
        view.performClick();
        // idleFor runs runnables due within 200 ms, and the following idle() runs whatever they
        // posted, such as the fragment transaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(Looper.getMainLooper()).idle();
        // This is the newly shown screen, or the form itself when the tap replaced nothing, as in
        // the remove test.
        return activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    @Test
    public void theFormShowsAScreenshotRowAndAVideoRow() {
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        ImageAttachmentViewHolder image = (ImageAttachmentViewHolder) row(0);
        assertEquals("screenshot-1.png", image.image.getContentDescription().toString());
        assertTrue(row(1) instanceof VideoAttachmentViewHolder);
    }

    @Test
    public void tappingTheScreenshotRowOpensItsAnnotationScreen() {
        Fragment shown = tap(((ImageAttachmentViewHolder) row(0)).itemLayout);

        assertTrue(shown instanceof AnnotationFragment);
        // The annotation screen receives the file's URI and its name as arguments, and its
        // back-stack entry is named "annotation".
        assertEquals(Uri.fromFile(screenshot), shown.requireArguments().getParcelable("image_uri"));
        assertEquals("screenshot-1.png", shown.requireArguments().getString("name"));
        assertEquals("annotation", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
    }

    @Test
    public void tappingTheVideoRowPlaysTheRecordingOverTheForm() {
        Fragment shown = tap(((VideoAttachmentViewHolder) row(1)).itemLayout);

        assertTrue(shown instanceof VideoPlayerFragment);
        assertEquals(recording.getPath(),
                shadowOf(((VideoPlayerFragment) shown).videoView).getVideoPath());
        // The form stays added under the tag "reporting", so the player is shown over it rather
        // than replacing it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("reporting").isAdded());
    }

    @Test
    public void aDoubleTapOnTheVideoRowOpensOnePlayer() {
        View video = ((VideoAttachmentViewHolder) row(1)).itemLayout;
        // The first click is not drained, so both clicks' delayed runnables fire in tap()'s one
        // idle; the test expects one player and one back-stack entry.
        video.performClick();
        tap(video);

        int players = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            players += fragment instanceof VideoPlayerFragment ? 1 : 0;
        }
        assertEquals(1, players);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void removingTheScreenshotDeletesItsFileAndItsRow() throws Exception {
        // Removing replaces nothing, so tap() returns the form itself.
        ReportingFragment form = (ReportingFragment) tap(((ImageAttachmentViewHolder) row(0)).removeButton);
        // Waits until the adapter reports one row, since the removal does not finish within the
        // tap's looper drain.
        await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(screenshot.exists());
        assertEquals(1, BugReportManager.getInstance().report.attachments.size());
        assertTrue(row(0) instanceof VideoAttachmentViewHolder);
        assertEquals("recording-1.mp4", form.attachments.get(0).name);
    }
}
