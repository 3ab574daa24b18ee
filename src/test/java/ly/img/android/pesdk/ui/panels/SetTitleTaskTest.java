/*
 * Runs SetTitleTask on one TextView three times, each time through ThreadUtils.runOnMainThread,
 * and reads the text right after each call, so the test needs the task to have run by the time the
 * call returns.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.selrevel.R;
import ly.img.android.pesdk.utils.ThreadUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio panel's title line: title and artist together, else whichever is known. */
@RunWith(RobolectricTestRunner.class)
public class SetTitleTaskTest {

    @Test
    public void titleAndArtistShareTheLineAndOneAloneStandsForItself() {
        Context context = ApplicationProvider.getApplicationContext();
        TextView view = new TextView(context);

        ThreadUtils.runOnMainThread(new SetTitleTask(view, "Song", "Band"));
        assertEquals(context.getString(R.string.vesdk_audio_composition_title, "Song", "Band"), view.getText().toString());

        // With no title only the artist shows, not formatted through the string resource.
        ThreadUtils.runOnMainThread(new SetTitleTask(view, null, "Band"));
        assertEquals("Band", view.getText().toString());

        // With neither value known the view ends up empty, holding nothing from the previous call.
        ThreadUtils.runOnMainThread(new SetTitleTask(view, null, null));
        assertEquals("", view.getText().toString());
    }
}
