/*
 * Binds a single repro step into a fresh adapter and checks the numbered title, the description,
 * and the listener calls made by the row's click and by its delete button. The listener records
 * each preview or deleted step in order in events. The numbering prefix comes from
 * ConfigurationHolder's custom texts, a singleton, so it is reset after each test.
 */
package app.bug.repro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.selrevel.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bug.preview.ScreenshotPreviewData;
import app.core.settings.ConfigurationHolder;
import sdk.core.bug.model.ReproStep;

/** The repro steps of a report are listed numbered; a tap opens the step's screenshot, the bin deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ReproStepsAdapterTest {

    /**
     * Holds preview data and deleted steps in call order, so the tests read them by index.
     */
    private final ArrayList<Object> events = new ArrayList<>();

    private final ReproStepsListener listener = new ReproStepsListener() {
        @Override public void hideLoading() { }
        @Override public void onStepDeleted(int i, ReproStep reproStep) { events.add(reproStep); }
        @Override public void openStepPreview(ScreenshotPreviewData data) { events.add(data); }
        @Override public void showEmptyState() { }
        @Override public void showSteps(ArrayList<ReproStep> arrayList) { }
        @Override public Object getHost() { return null; }
        @Override public void finish2() { }
    };

    @After
    public void resetTexts() {
        // Clears the custom texts so one test's numbering prefix does not carry into the next.
        ConfigurationHolder.getInstance().customTextPlaceHolder = null;
    }

    /**
     * Creates a new adapter per call with the one step at position 0 and view type 0.
     */
    private ReproStepViewHolder bound(ReproStep step) {
        Context context = ApplicationProvider.getApplicationContext();
        ReproStepsAdapter adapter = new ReproStepsAdapter(listener);
        adapter.steps.add(step);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (ReproStepViewHolder) holder;
    }

    @Test
    public void aStepIsNumberedAndOpensItsScreenshotOrIsDeleted() {
        InstabugCustomTextPlaceHolder texts = new InstabugCustomTextPlaceHolder();
        // The title is this prefix followed by the step number: "Step " and 3 give "Step 3".
        texts.set(InstabugCustomTextPlaceHolder.Key.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, "Step ");
        ConfigurationHolder.getInstance().customTextPlaceHolder = texts;
        // The arguments used here are the step number 3, the description, a file name and the
        // screenshot path.
        ReproStep step = new ReproStep(3, "Opened settings", "s3.jpg", "/files/s3.jpg", null);

        ReproStepViewHolder holder = bound(step);
        assertEquals("Step 3", holder.titleView.getText().toString());
        assertEquals("Opened settings", holder.descriptionView.getText().toString());

        // A row click opens a preview carrying the numbered title, the screenshot path as its URI
        // and the description as the screen name.
        holder.itemView.performClick();
        ScreenshotPreviewData preview = (ScreenshotPreviewData) events.get(0);
        assertEquals("Step 3", preview.title);
        assertEquals("/files/s3.jpg", preview.screenshotUri);
        assertEquals("Opened settings", preview.screenName);

        holder.itemView.findViewById(R.id.ib_bug_repro_step_delete).performClick();
        // The delete button passes the very step object to onStepDeleted.
        assertSame(step, events.get(1));
    }

    @Test
    public void aStepWithoutDescriptionIsPreviewedUnderItsNumberedTitle() {
        // With no description, the description view shows an empty string.
        ReproStepViewHolder holder = bound(new ReproStep(1, null, "s1.jpg", "/files/s1.jpg", null));
        assertEquals("", holder.descriptionView.getText().toString());

        holder.itemView.performClick();
        ScreenshotPreviewData preview = (ScreenshotPreviewData) events.get(0);
        // The preview falls back to the holder's step number as its screen name.
        assertEquals(holder.stepNumber, preview.screenName);
    }
}
