/*
 * Collects the visual user steps of one screen in a blocking deque and notes whether a resume step
 * has been added; getLastStep reads the newest entry.
 */
package app.usersteps;

import com.instabug.library.visualusersteps.VisualUserStep;

import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class StepRecorder {

    public final String id;
    public String screenName;
    public String type;
    public StepInfo currentStep;
    public boolean resumed;

    public volatile boolean active = false;

    public Deque<VisualUserStep> steps;

    public void addStep(VisualUserStep step) {
        steps.add(step);
        // The null check on g guards the comparisons; any other value leaves resumed as it was.
        if (step.g != null && (step.g.equals("ACTIVITY_RESUMED") || step.g.equals("FRAGMENT_RESUMED"))) {
            this.resumed = true;
        }
    }

    public StepRecorder(String screenName, String id, String str) {
        // The second argument is stored in type and the third in id.
        this.screenName = screenName;
        this.type = id;
        this.steps = new LinkedBlockingDeque();
        this.id = str;
    }

    public VisualUserStep getLastStep() {
        Deque<VisualUserStep> deque = this.steps;
        if (deque == null || deque.size() <= 0) {
            return null;
        }
        return this.steps.peekLast();
    }
}
