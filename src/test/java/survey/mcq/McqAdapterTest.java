/*
 * Parses a survey with one multiple-choice question of three options and sets its answer to the
 * second option. It builds the adapter with a listener that records the tapped text. The adapter
 * must start with that answer's position selected and render rows by position. On a tap it must
 * move the selection and report the option's text.
 */
package survey.mcq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fetched multiple-choice question lists its options; a tap selects one and reports its text. */
@RunWith(RobolectricTestRunner.class)
public class McqAdapterTest {

    @Test
    public void optionsAreListedAndATapSelectsOne() throws Exception {
        Survey survey = new Survey();
        survey.b("{\"id\":3,\"title\":\"Feedback\",\"questions\":[{\"id\":11,\"title\":\"How do you share?\","
                + "\"type\":0,\"options\":[\"Stories\",\"Posts\",\"Messages\"]}]}");
        Question question = survey.questions.get(0);
        // Set before the adapter is built, since the starting selection follows the answer:
        // "Posts" is index 1 of the three options.
        question.answer = "Posts";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        List<String> picked = new ArrayList<>();

        McqAdapter adapter = new McqAdapter(activity, question, (view, text) -> picked.add(text));

        assertEquals(3, adapter.getCount());
        assertEquals(1, adapter.selectedPosition);
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(2, null, parent);
        TextView text = row.findViewById(R.id.survey_optional_answer_textview);
        assertEquals("Messages", text.getText().toString());

        text.performClick();
        assertEquals(2, adapter.selectedPosition);
        assertEquals(List.of("Messages"), picked);
    }
}
