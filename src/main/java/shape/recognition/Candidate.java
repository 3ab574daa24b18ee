/*
 * A template path for ShapeScorer, with position holding its inset fraction.
 */
package shape.recognition;

import android.graphics.Path;

public class Candidate {
    public Path path;
    public float position;

    public Candidate() {
        this.path = new Path();
    }
}
