/*
 * Classifies a drawn path as a line, an arrow, a rectangle, an oval or NONE. A ShapeScorer
 * normalizes the path into the 28-unit box and supplies the best oval and rectangle matches. The
 * line family is scored here by rotating a synthetic arrow template through a full turn. The
 * family with the strictly highest score wins. A winner still becomes NONE when too much of the
 * drawing falls outside the template or too much of the template is left uncovered.
 */
package shape.recognition;

import android.graphics.Path;
import android.graphics.PointF;

import app.chat2.ShapeTemplates;
import com.instabug.library.annotation.recognition.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a shape detector that depends mainly on the ShapeScorer class.
 */
public class ShapeDetector {


    /**
     * This will detect the shape in the passed path, if possible.
     */
    public Result2 detect(Path path) {
        Result2 result = new Result2();
        ShapeScorer scorer = new ShapeScorer(path);

        Match lineMatch;
        Match ovalMatch = scorer.bestMatch(com.instabug.library.annotation.recognition.e.OVAL);

        float side = 28;
        float sideTriangle = 9;
        int step = 10;

        Path path1 = scorer.path;
        List<Match> matches = new ArrayList<>();
        PointF start = new PointF(0, side / 2);
        PointF end = new PointF(side, side / 2);
        float deg = (ShapeTemplates.angleBetween(end.x, end.y, start.x, start.y));
        PointF p0 = ShapeTemplates.pointAt(sideTriangle, deg + 225, end);
        PointF p1 = ShapeTemplates.pointAt(sideTriangle, deg + 135, end);

        Path arrow = new Path();
        // arrow shaft
        arrow.moveTo(start.x, start.y);
        arrow.lineTo(end.x, end.y);
        // arrow head
        arrow.moveTo(p0.x, p0.y);
        arrow.lineTo(end.x, end.y);
        arrow.lineTo(p1.x, p1.y);
        // 36 steps of 10 degrees cover 0 to 350, so each match sits at index angle / 10; the
        // opposite-angle lookup below depends on that.
        for (int angle = 0; angle < 36; angle++) {
            Path rotateCandidate = PathNormalizer.rotate(arrow, angle * step);
            Match m = scorer.scoreCandidate(rotateCandidate, path1);
            m.angle = angle * step;
            matches.add(m);
        }
        //noinspection ConstantConditions
        lineMatch = Collections.max(matches);
        int lineAngle = lineMatch.angle;
        // BOTTOM when more drawn pixels lie in the lower half; equal counts give TOP.
        g_2 lineEdge = lineMatch.bottomPixels > lineMatch.topPixels ? g_2.BOTTOM : g_2.TOP;
        // Outside the near-horizontal ranges, the match is swapped for the one 180 degrees away
        // when the angle is above 180 with a BOTTOM edge or below 180 with a TOP edge. Example:
        // angle 90 with TOP takes index (90 + 180) / 10 = 27, the 270 match.
        if ((lineAngle < 0 || lineAngle > 20) && (lineAngle > 360 || lineAngle < 340) && (lineAngle < 160 || lineAngle > 200) &&
                ((lineAngle <= 180 || lineEdge != g_2.TOP) && (lineAngle >= 180 || lineEdge != g_2.BOTTOM))) {
            lineMatch = matches.get((lineAngle < 180 ? lineAngle + 180 : lineAngle - 180) / 10);
            //noinspection unused
            float average = scorer.averageScore(matches);
        }

        Match boxMatch = scorer.bestMatch(com.instabug.library.annotation.recognition.e.RECT);

        // A tie goes against the line family; between rectangle and oval, an equal score picks the
        // oval.
        if (lineMatch.score > boxMatch.score && lineMatch.score > ovalMatch.score) {
            // length is measured on the normalized path, so 100 means a stroke far longer than the
            // 28-unit box.
            if (lineMatch.coverage > 0.5f || lineMatch.missRatio > 0.5f || lineMatch.length >= 100) {
                result.type = com.instabug.library.annotation.recognition.e.NONE;
            } else {
                // Now we only have a line or an arrow
                // To decide between a line or an arrow, the pixel counts of opposite halves (top/bottom and left/right) are compared
                boolean line;
                // An arrowhead adds pixels on one side. Example: 30 top and 45 bottom pixels
                // differ by 15, so the result is ARROW.
                line = Math.abs(lineMatch.topPixels - lineMatch.bottomPixels) < 10 &&
                        Math.abs(lineMatch.rightPixels - lineMatch.leftPixels) < 10;
                result.type = line ? com.instabug.library.annotation.recognition.e.LINE : com.instabug.library.annotation.recognition.e.ARROW;
                result.angle = lineMatch.angle;
            }
        } else if (boxMatch.score > ovalMatch.score) {
            if (boxMatch.coverage > 0.5f || boxMatch.missRatio > 0.5f) {
                result.type = com.instabug.library.annotation.recognition.e.NONE;
            } else {
                result.type = com.instabug.library.annotation.recognition.e.RECT;
                result.angle = boxMatch.angle;
                // score carries the template's inset fraction, not the match score; line and arrow
                // results leave it at 0.
                result.score = boxMatch.position;
            }
        } else {
            if (ovalMatch.coverage > 0.5f || ovalMatch.missRatio > 0.5f) {
                result.type = com.instabug.library.annotation.recognition.e.NONE;
            } else {
                result.type = com.instabug.library.annotation.recognition.e.OVAL;
                result.angle = ovalMatch.angle;
                result.score = ovalMatch.position;
            }
        }
        return result;
    }


    /**
     * Fields that are not set keep Java defaults, so NONE results report angle 0 and score 0.
     */
    public static class Result2 {
        public com.instabug.library.annotation.recognition.e type;
        public int angle;
        public float score;
    }
}
