/*
 * Pooled android.graphics.Matrix with helpers for angles, mirroring and rects. Instances come from
 * a shared 1000-slot pool through obtain. recycle2 hands them back: it ignores a second recycle
 * and only logs for permanent ones. reset, run when the pool reuses an instance, clears the
 * recycled flag and restores identity. Rotation and mirroring are found by mapping two fixed axis
 * segments and comparing their angles. TransformEvaluator blends two matrices entry by entry into
 * one shared permanent instance for animations.
 */
package app.lazy.list.pool;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import app.media.util2.TimeUtils2;

import java.util.Objects;

public class Transformation2 extends Matrix implements PoolItem, Resettable {
    public static final ObjectPool<Transformation2> POOL = new ObjectPool<>(1000, Transformation2::new);
    /**
     * Two segments from the origin, one along x to (1000,0) and one along y to (0,1000); mapping
     * them shows where the axes end up.
     */
    public static final float[] CORNER_POINTS = {0.0f, 0.0f, 1000.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1000.0f};
    public static final TransformEvaluator EVALUATOR = new TransformEvaluator();
    /**
     * Built on the first setTransform call and reused by later calls.
     */
    public Matrix cachedMatrix;
    /**
     * Scratch buffer for the mapped segments, written by computeRotation and isSkewed.
     */
    public final float[] points;
    public float[] pivot;
    /**
     * Nine matrix entries, filled by TransformEvaluator from this instance.
     */
    public float[] scratchValues;
    /**
     * Set by recycle2 and cleared by reset on reuse, so a second recycle before reuse is caught.
     */
    public volatile boolean recycled;
    /**
     * Set only by obtainPermanent; recycle2 logs an error for such instances.
     */
    public boolean permanent;
    /**
     * Next link in an owner chain; ObjectPool.release recycles it.
     */
    public PoolItem owner;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public Transformation2() {
        this.permanent = false;
        this.cachedMatrix = null;
        this.scratchValues = new float[9];
        this.points = new float[8];
        this.pivot = new float[]{0.0f, 0.0f};
        this.owner = null;
    }

    @Override // app.lazy.list.pool.PoolItem
    public PoolItem getOwner() {
        return this.owner;
    }

    @Override // app.lazy.list.pool.PoolItem
    public void setOwner(PoolItem poolItem) {
        this.owner = poolItem;
    }

    public static Transformation2 obtain() {
        // A reused instance has already been reset to identity with recycled cleared; a new one
        // starts as identity.
        return POOL.acquire();
    }

    public static Transformation2 obtainPermanent() {
        // Same as obtain, but flagged so that recycle2 logs an error.
        Transformation2 transformation = obtain();
        transformation.permanent = true;
        return transformation;
    }

    @Override // app.lazy.list.pool.PoolItem
    public void recycle2() {
        // A permanent instance only gets an error log here and is still returned to the pool.
        if (this.permanent) {
            StringBuilder message = new StringBuilder("recycle of a permanent Transformation is not allowed with recycle() use forcedRecycle() instead, ");
            message.append(TimeUtils2.getCallerLocation());
            Log.e("IllegalState", message.toString());
        }
        // A repeated recycle is logged and ignored, so the instance is not released twice.
        if (this.recycled) {
            StringBuilder message2 = new StringBuilder("recycle twice ");
            message2.append(TimeUtils2.getCallerLocation());
            Log.e("IllegalState", message2.toString());
            return;
        }
        this.recycled = true;
        POOL.release(this);
    }

    @Override // app.lazy.list.pool.PoolItem
    public void onReleased() {
    }

    @Override // app.lazy.list.pool.Resettable
    public void reset() {
        // Called by the pool on reuse: clears recycled and sets the matrix back to identity.
        this.recycled = false;
        super.reset();
    }

    // Maps the point (x, y) into the first two slots of out.
    public void map(float x, float y, float[] out) {
        out[0] = x;
        out[1] = y;
        // Maps in place, so out needs at least two slots.
        mapPoints(out, 0, out, 0, 1);
    }

    public synchronized float getRotation() {
        return computeRotation(false);
    }

    public synchronized float mapAngle(float angle) {
        // A mirrored matrix turns angles the other way: with rotation 30, angle 10 maps to 320
        // instead of 40.
        if (isSkewed()) {
            return 360.0f - angle - getRotation();
        }
        return angle + getRotation();
    }

    // Angle of the mapped x axis in degrees; for a mirrored matrix it is turned around.
    public final synchronized float computeRotation(boolean inMatrix) {
        float[] values = this.points;
        System.arraycopy(CORNER_POINTS, 0, values, 0, 8);
        mapPoints(this.points);
        values = this.points;
        // Angle of the mapped x segment; negatives are moved into [0, 360) below.
        float angle = (float) Math.toDegrees(Math.atan2(values[3] - values[1], values[2] - values[0]));
        // The y segment's angle minus 90 equals the x angle when there is no mirroring.
        float angle2 = (float) Math.toDegrees(Math.atan2(values[7] - values[5], values[6] - values[4])) - 90.0f;
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        // Axes more than 45 degrees apart mean a mirror. For scale(-1, 1) the x angle is 180 and
        // the y angle is 0, so the result is (360 - 180) % 360 = 180, or (540 - 180) % 360 = 0
        // with inMatrix.
        boolean mirrored = Math.abs((angle2 < 0.0f ? angle2 + 360.0f : angle2) - angle) > 45.0f;
        if (!mirrored) {
            return angle;
        }
        return ((inMatrix ? 540.0f : 360.0f) - angle) % 360.0f;
    }

    // Compares the mapped x axis with the mapped y axis turned back by 90 degrees.
    public boolean isSkewed() {
        // Same test as the mirror check in computeRotation: true for scale(-1, 1), false for a
        // plain 90 degree turn, where both angles are 90.
        System.arraycopy(CORNER_POINTS, 0, this.points, 0, 8);
        mapPoints(this.points);
        float[] values = this.points;
        float angle = (float) Math.toDegrees(Math.atan2(values[3] - values[1], values[2] - values[0]));
        float angle2 = (float) Math.toDegrees(Math.atan2(values[7] - values[5], values[6] - values[4])) - 90.0f;
        float abs = Math.abs((angle2 < 0.0f ? angle2 + 360.0f : angle2) - (angle < 0.0f ? angle + 360.0f : angle));
        return abs > 45.0f;
    }

    public Transformation2 invertedCopy() {
        // The caller owns the result and must recycle it. Getting this very instance back means it
        // was in the pool while still in use, which throws.
        Transformation2 obtain = obtain();
        if (obtain != this) {
            // If this matrix cannot be inverted, invert returns false and leaves the copy as
            // identity.
            invert(obtain);
            return obtain;
        }
        throw new RuntimeException("Transformation recycle error here: " + TimeUtils2.getCallerLocation() + "\n" + TimeUtils2.getStackLocation(1));
    }

    public void mapRectCentered(RectF r, boolean angleInRad) {
        // Keeps r centered on its mapped center, with half sizes from mapRadius of its sides;
        // angleInRad swaps width and height. Example: a 100 by 40 rect under uniform scale 2 gets
        // half sizes 100 and 40.
        float[] values = {r.centerX(), r.centerY()};
        float mapRadius = mapRadius(angleInRad ? r.height() : r.width()) / 2.0f;
        float mapRadius2 = mapRadius(angleInRad ? r.width() : r.height()) / 2.0f;
        mapPoints(values);
        r.set(values[0] - mapRadius, values[1] - mapRadius2, values[0] + mapRadius, values[1] + mapRadius2);
    }

    public void setTransform(float scale, float degree, boolean horizontalFlip, float[] pivot, float[] translationEnd) {
        // Reusing cachedMatrix avoids allocating a Matrix on each call.
        Matrix matrix = cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            cachedMatrix = matrix;
        }
        matrix.reset();
        // With one point pair this is a pure translation that moves pivot onto translationEnd.
        matrix.setPolyToPoly(pivot, 0, translationEnd, 0, 1);
        float scaleX = horizontalFlip ? -scale : scale;
        // Scale and rotate about translationEnd; a flip negates the x scale and mirrors the
        // degree, e.g. 30 becomes 330.
        matrix.postScale(scaleX, scale, translationEnd[0], translationEnd[1]);
        matrix.postRotate(horizontalFlip ? 360.0f - degree : degree, translationEnd[0], translationEnd[1]);
        set(matrix);
    }

    public void setPolyPoints(float[] src, float[] dst) {
        // Pair count is dst.length / 2, so src must hold at least as many pairs as dst.
        setPolyToPoly(src, 0, dst, 0, dst.length / 2);
    }

    public static class TransformEvaluator implements TypeEvaluator<Transformation2> {
        /**
         * One permanent instance reused for every result, so each evaluate overwrites the last;
         * callers keep a result by copying it.
         */
        public Transformation2 scratch;

        public TransformEvaluator() {
            this.scratch = Transformation2.obtainPermanent();
        }

        @Override // android.animation.TypeEvaluator
        public Transformation2 evaluate(float fraction, Transformation2 startValue, Transformation2 endValue) {
            // The blend is written into endValue's scratchValues buffer, not into endValue's
            // matrix, and then loaded into scratch.
            Matrix result = this.scratch;
            Objects.requireNonNull(result);
            startValue.getValues(startValue.scratchValues);
            float[] startValues = startValue.scratchValues;
            endValue.getValues(endValue.scratchValues);
            float[] endValues = endValue.scratchValues;
            int length = endValues.length;
            for (int i = 0; i < length; i++) {
                // Linear blend per entry: fraction 0.25 with entries 0 and 8 gives 2.
                endValues[i] = (1.0f - fraction) * startValues[i] + endValues[i] * fraction;
            }
            result.setValues(endValues);
            return this.scratch;
        }
    }
}
