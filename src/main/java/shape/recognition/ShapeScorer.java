/*
 * Scores a drawn path against shape templates by drawing both into 28 by 28 bitmaps. The
 * constructor normalizes the path once, measures its length and counts its stroked pixels overall
 * and per half. bestMatch builds twelve nested rectangle or oval templates once per type, scores
 * each at 18 rotations through scoreCandidate and returns the largest Match. The single Paint is
 * recoloured before every draw, so each bitmap uses the colour set just before it.
 */
package shape.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import app.chat2.ShapeTemplates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a shape scorer that matches each path against a list of shape templates
 * and chooses the best match depending on a certain score.
 */
public class ShapeScorer {

    public final Path path;
    public Paint paint;

    /**
     * Set only by the constructor and copied into every Match, so callers compare halves of the
     * drawn path, never of a candidate.
     */
    public int totalPixels, leftPixels, topPixels, rightPixels, bottomPixels;
    public float length;


    public ShapeScorer(Path path) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        // Normalize path to center and scale
        this.path = PathNormalizer.normalize(path);

        PathMeasure pathMeasure = new PathMeasure(this.path, false);
        length = pathMeasure.getLength();

        // Get total pixels of the drawn path
        int size = 28;
        Bitmap pathBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(pathBitmap);
        paint.setColor(Color.RED);
        mCanvas.drawPath(this.path, paint);
        int[] bitmap = new int[size * size];
        pathBitmap.getPixels(bitmap, 0, size, 0, 0, size, size);
        for (int i = 0; i < bitmap.length; i++) {
            // Only pixels exactly equal to Color.RED are counted.
            if (bitmap[i] == Color.RED) {
                totalPixels++;
                // Pixels are row-major. An index below 392 lies in rows 0 to 13 and counts as top,
                // and a column below 14 counts as left. Example: index 400 is row 14, column 8, so
                // it counts as bottom and left.
                if (i < bitmap.length / 2) {
                    topPixels++;
                } else {
                    bottomPixels++;
                }

                if (i % size < size / 2) {
                    leftPixels++;
                } else {
                    rightPixels++;
                }
            }
        }
    }

    public Match bestMatch(com.instabug.library.annotation.recognition.e type) {
        List<Candidate> candidates = null;
        RectF bounds;
        int size = 28;
        // Initialize the templates
        if (type == com.instabug.library.annotation.recognition.e.RECT) {
            candidates = ShapeTemplates.rectTemplates;
            if (candidates == null) {
                candidates = ShapeTemplates.rectTemplates = new ArrayList<>();
                bounds = new RectF(0, 0, size, size);
                int difference = 12;
                // Each of the 12 templates narrows by one unit per side and keeps the full height:
                // the first spans x 1 to 27 and the last 12 to 16. position is left / 28, from
                // about 0.036 to 0.43.
                for (int i = 0; i < difference; i++) {
                    Candidate candidate = new Candidate();
                    bounds.left += 1;
                    bounds.right -= 1;
                    candidate.path.addRect(bounds, Path.Direction.CW);
                    candidates.add(candidate);
                    candidate.position = bounds.left / size;
                }
            }
        } else if (type == com.instabug.library.annotation.recognition.e.OVAL) {
            candidates = ShapeTemplates.ovalTemplates;
            if (candidates == null) {
                candidates = ShapeTemplates.ovalTemplates = new ArrayList<>();
                bounds = new RectF(0, 0, size, size);
                int difference = 12;
                for (int i = 0; i < difference; i++) {
                    Candidate candidate = new Candidate();
                    bounds.left += 1;
                    bounds.right -= 1;
                    candidate.path.addOval(bounds, Path.Direction.CW);
                    candidates.add(candidate);
                    candidate.position = bounds.left / size;
                }
            }
        }

        // Score each candidate against the path and find the best match
        List<Match> matches = new ArrayList<>();

        // For any type other than RECT or OVAL no templates exist, so matches stays empty and
        // Collections.max throws NoSuchElementException.
        if (candidates != null && !candidates.isEmpty()) {
            for (Candidate candidate : candidates) {
                // Match against the path in each angle
                int angleStep = 10;
                int angleDifference = 18;
                // 18 steps of 10 degrees reach 170. These centred templates look the same after a
                // half turn, so larger angles would only repeat them. rotate refits each result
                // into the 28-unit box.
                for (int angle = 0; angle < angleDifference; angle++) {
                    Path rotatePath = PathNormalizer.rotate(candidate.path, angle * angleStep);
                    Match match = scoreCandidate(rotatePath, path);
                    match.angle = angle * angleStep;
                    match.position = candidate.position;
                    matches.add(match);
                    if (type == com.instabug.library.annotation.recognition.e.OVAL && candidate.position == 0) {
                        break;
                    }
                }
            }
        }

        //noinspection ConstantConditions
        Match bestMatch = Collections.max(matches);
        //noinspection unused
        float average = averageScore(matches);
        return bestMatch;
    }

    /**
     * Mean of the match scores; an empty list gives NaN from 0 / 0.
     */
    public final float averageScore(List<Match> matches) {
        float value = 0.0f;
        for (Match match : matches) {
            value += match.score;
        }
        return value / matches.size();
    }

    /**
     * Draws the candidate and then the path into one fresh bitmap and classifies each pixel by its
     * blended colour. Both paths must already be placed in the 28-unit box.
     */
    public final Match scoreCandidate(Path candidate, Path path) {
        Match match;
        int size = 28;
        // initialize a *MUTABLE* bitmap to draw into.
        Bitmap myBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(myBitmap);

        // Draw the candidate with opaque black
        paint.setColor(0xFF000000);
        mCanvas.drawPath(candidate, paint);

        int[] bitmap1 = new int[size * size];
        myBitmap.getPixels(bitmap1, 0, size, 0, 0, size, size);

        int candidatePixels = 0;
        for (int i = 0; i < bitmap1.length; i++) {
            // This is counted before the path is drawn, so it is the candidate's full pixel count.
            if (bitmap1[i] == 0xFF000000) {
                candidatePixels++;
            }
        }
        // Draw path with a semi-transparent white
        paint.setColor(0x80FFFFFF);

        mCanvas.drawPath(path, paint);
        int[] bitmap2 = new int[myBitmap.getWidth() * myBitmap.getHeight()];
        myBitmap.getPixels(bitmap2, 0, myBitmap.getWidth(), 0, 0, size, size);

        // Return the scores of this candidate
        match = new Match();
        float coveredPixels = 0f;
        float missedPixels = 0;
        float shapePixels = 0f;
        for (int j : bitmap2) {
            if (j == 0xFF808080) {
                coveredPixels++;//number of covered pixels (where the semi-transparent white mixes with the opaque black)
            } else if (j == 0x80FFFFFF) {
                shapePixels++;//number of drawn pixels outside the candidate (semi-transparent white only)
            } else if (j == 0xFF000000) {
                missedPixels++;//number of candidate pixels not covered by the path
            }
        }

        match.grayPixels = (int) coveredPixels;
        // score averages the hit ratio, 1 - missRatio and 1 - coverage. Example: 100 candidate
        // pixels with 80 covered and 20 missed, plus 10 outside pixels out of 90 drawn, give
        // coverage 0.11, missRatio 0.2 and score (0.8 + 0.8 + 0.89) / 3 = 0.83. A zero pixel count
        // yields NaN or Infinity.
        match.coverage = shapePixels / totalPixels;
        match.missRatio = missedPixels / candidatePixels;
        match.score = (coveredPixels / candidatePixels + (1 - match.missRatio + 1 - match.coverage)) / 3f;

        match.leftPixels = leftPixels;
        match.topPixels = topPixels;
        match.rightPixels = rightPixels;
        match.bottomPixels = bottomPixels;
        match.length = length;
        return match;
    }
}
