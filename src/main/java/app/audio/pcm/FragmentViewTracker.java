/*
 * Turns MotionEvents plus a transformation matrix into gesture deltas such as pan, pinch span,
 * rotation and scale, and detects double taps. Trackers are pooled: obtainPooled reuses a recycled
 * instance from a six-slot array and re-runs init, and recycle2 puts it back along with its
 * parent. Pointer history lives in two static GestureState objects, one for multi-touch trackers
 * and one for the rest, so all trackers of a kind share it. init resets that history on
 * ACTION_DOWN or on a pointer-count change, and getState compares the live pointers with the
 * snapshot taken at the last reset.
 */
package app.audio.pcm;

import android.graphics.Matrix;
import android.view.MotionEvent;

import java.lang.reflect.Array;

import app.lazy.list.pool.PoolItem;
import app.lazy.list.pool.Transformation2;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class FragmentViewTracker implements PoolItem {

    // Recycled trackers, reused by obtainPooled
    public static final FragmentViewTracker[] pool = new FragmentViewTracker[6];
    /**
     * Identity matrix used by obtain and for the multi-touch parent that every single-touch
     * tracker creates.
     */
    public static final Matrix defaultMatrix = new Matrix();

    public MotionEvent event;
    /**
     * Raw event coordinates set by setMappedPoint; while non-null, GestureState.capture puts this
     * point in place of the second pointer.
     */
    public float[] mappedPoint;
    public boolean multiTouch = false;
    /**
     * Tracker that answers isTapped; a multi-touch tracker is its own parent.
     */
    public FragmentViewTracker parent;
    public Transformation2 matrix;
    /**
     * True while the tracker sits in the pool; obtainPooled only reuses instances with this flag
     * set.
     */
    public boolean recycled;
    /**
     * Set by resetState so that a later setMappedPoint captures the history again with the new
     * point included.
     */
    public boolean needsRefresh;
    public PoolItem owner = null;

    /**
     * Wall-clock time of the last ACTION_DOWN; set to zero by any event without exactly one
     * pointer, so the next down sees a huge diff and cannot count as a quick tap.
     */
    public static long lastTouchTime = 0L;
    public static final FragmentViewTracker.GestureState singleState = new FragmentViewTracker.GestureState();
    public static final FragmentViewTracker.GestureState multiState = new FragmentViewTracker.GestureState();

    /**
     * Set on a multi-touch ACTION_UP that comes within 200 ms of the last down and has a
     * distanceDiff below 15.
     */
    public static boolean quickTap = false;

    /**
     * Copies quickTapConfirmed at that up, so a tap that completed a double tap cannot start
     * another one.
     */
    public static boolean quickTapPending = false;

    /**
     * Double tap: set on ACTION_DOWN when a quick tap that did not itself complete a double tap
     * came before it. Example: down at 0, up at 80, down at 150 gives a diff of 150 from the first
     * down, so the flag is set; a third quick tap then finds quickTapPending true and clears it.
     */
    public static boolean quickTapConfirmed = false;

    /**
     * Maps the pointer through this tracker's matrix into a new array, leaving the event
     * unchanged.
     */
    public float[] getMappedPoint(int pointIndex) {
        float[] mapped = new float[]{this.event.getX(pointIndex), this.event.getY(pointIndex)};
        this.matrix.mapPoints(mapped);
        return mapped;
    }

    /**
     * Puts the pointer as destination values into a pooled TransformedVector that uses the given
     * transformation, then tests the rect against the vector's source position. The finally
     * releases the vector even if mapping throws.
     */
    public boolean isPointerInside(int pointIndex, MultiRect rect, Transformation2 matrix) {
        TransformedVector.Companion pool = TransformedVector.Companion;
        TransformedVector tv = pool.acquire();

        boolean result;
        try {
            tv.setTransformation(matrix, 1.0D, 1.0D);
            tv.setDestinationValues(this.event.getX(pointIndex), this.event.getY(pointIndex), 0.0F, 0.0F);
            float px = tv.getSourcePositionXValue();
            float py = tv.getSourcePositionYValue();
            result = rect.contains(px, py);
        } finally {
            pool.release(tv);
        }

        return result;
    }

    /**
     * Maps x and y through the inverse of the matrix so the point is stored in raw event
     * coordinates like the pointers. The inverted transformation is recycled straight away.
     */
    public void setMappedPoint(float x, float y) {
        this.mappedPoint = new float[]{x, y};
        Transformation2 inverse = this.matrix.invertedCopy();
        inverse.mapPoints(this.mappedPoint);
        inverse.recycle2();
        // After a reset, capturing again lets the new point stand in for the second pointer in the
        // snapshot.
        if (this.needsRefresh) {
            this.resetState();
        }

    }

    /**
     * Exponential smoothing with factor 0.1, written in place into previousSmoothed, which is then
     * returned. Example: previous 10 and computed 20 give 10 + (20 - 10) * 0.1 = 11.
     */
    public static float[] smoothArray(float[] computed, float[] previousSmoothed) {
        int i;
        float prev;
        // Only smooth when there is a previous array of the same size; otherwise the new values are used as is
        if (previousSmoothed != null && previousSmoothed.length == computed.length) {
            float amount = 0.1F;
            for (i = 0; i < computed.length; ++i) {
                prev = previousSmoothed[i];
                previousSmoothed[i] = (computed[i] - previousSmoothed[i]) * amount + prev;
            }
            // The returned array is stored by the caller as the new history, so it is both the
            // result and the next call's previous values.
            computed = previousSmoothed;
        }

        return computed;
    }

    public FragmentViewTracker(MotionEvent event, Matrix matrix, boolean multiTouch) {
        this.init(event, matrix, multiTouch);
    }

    /**
     * Prepares a new or pooled tracker. Event and matrix must be set before getState, which reads
     * both, and the state is computed before the ACTION_DOWN reset, so tap checks compare against
     * the previous gesture. A single-touch tracker also obtains a multi-touch parent on the same
     * event; the parent runs the tap logic and updates the shared multi-touch state.
     */
    public final void init(MotionEvent event, Matrix matrix, boolean multiTouch) {
        this.recycled = false;
        this.needsRefresh = false;
        this.mappedPoint = null;
        this.multiTouch = multiTouch;
        if (multiTouch) {
            this.parent = this;
        } else {
            this.parent = obtainPooled(event, defaultMatrix, true);
        }

        this.event = event;
        // The Transformation2 survives pooling; only its values are replaced.
        if (this.matrix == null) {
            this.matrix = Transformation2.obtainPermanent();
        }

        this.matrix.set(matrix);
        // Computing the state also refreshes the live pointer snapshot when the pointer count
        // matches. Here the result is used only for distanceDiff and is recycled below.
        TransformDiff state = this.getState();
        long diff = System.currentTimeMillis() - lastTouchTime;
        switch(this.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (multiTouch) {
                quickTapConfirmed = quickTap && !quickTapPending && diff < 200L && state.distanceDiff < 15.0F;
            }

            quickTap = false;
            quickTapPending = false;
            this.resetState();
            lastTouchTime = System.currentTimeMillis();
            break;
        case MotionEvent.ACTION_UP:
            if (multiTouch && diff < 200L && state.distanceDiff < 15.0F) {
                quickTap = true;
                quickTapPending = quickTapConfirmed;
            }
        case MotionEvent.ACTION_MOVE:
        default:
            break;
        }

        state.recycle2();
        if (this.getPointerCount() != 1) {
            lastTouchTime = 0L;
        }

        GestureState gs = multiTouch ? multiState : singleState;
        // Resets history when the stored pointer count differs from this event's count, except on
        // ACTION_UP. A snapshot that holds a mapped point counts as one pointer.
        if (((!gs.hasSecond)? gs.points.length : 1) != this.getPointerCount() && !this.isActionUp()) {
            this.resetState();
        }
    }

    public static FragmentViewTracker obtain(MotionEvent event) {
            return obtainPooled(event, defaultMatrix, false);
    }

    /**
     * Scans the pool and empties every non-null slot it passes; the first recycled instance found
     * is re-initialised and returned, otherwise a new tracker is built.
     */
    public static FragmentViewTracker obtainPooled(MotionEvent event, Matrix matrix, boolean multiTouch) {

            synchronized(pool) {
                for(int i = 0; i < pool.length; ++i) {
                    FragmentViewTracker inst = pool[i];
                    if (inst != null) {
                        pool[i] = null;
                        if (inst.recycled) {
                            inst.init(event, matrix, multiTouch);
                            return inst;
                        }
                    }
                }
            }

            return new FragmentViewTracker(event, matrix, multiTouch);

    }

    public int getPointerCount() {
        return this.event.getPointerCount();
    }

    /**
     * A single-touch tracker asks its parent, which was obtained as multi-touch and therefore
     * reads the same static quickTap flag.
     */
    public boolean isTapped() {
        return this.multiTouch ? quickTap : this.parent.isTapped();
    }

    public int getActionMasked() {
        // ACTION_MASK removes the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // stay distinct from DOWN and UP.
        return this.event.getAction() & MotionEvent.ACTION_MASK;
    }

    /**
     * The caller receives a pooled TransformDiff and is responsible for it; init recycles it after
     * reading distanceDiff.
     */
    public FragmentViewTracker.TransformDiff getState() {
        return (this.multiTouch ? multiState : singleState).compute(this);
    }

    public boolean isActionUp() {
        return this.getActionMasked() == MotionEvent.ACTION_UP;
    }

    /**
     * Clears this kind's smoothing history, then snapshots the current event into the shared
     * GestureState and its previous chain. Both then hold the same points, so the next compute
     * yields zero deltas and a scale of 1.
     */
    public final void resetState() {
        FragmentViewTracker.GestureState gs;
        if (this.multiTouch) {
            FragmentViewTracker.GestureState.multiSmoothed = null;
            gs = multiState;
        } else {
            FragmentViewTracker.GestureState.singleSmoothed = null;
            gs = singleState;
        }

        gs.capture(this);
        this.needsRefresh = true;
    }

    @Override
    public void recycle2() {
        // The flag makes this idempotent. It is set before the parent is recycled, so a
        // multi-touch tracker, being its own parent, stops the recursion. When all six slots are
        // full, the tracker is simply not pooled.
        if (!this.recycled) {
            this.recycled = true;
            if (this.parent != null) {
                this.parent.recycle2();
            }

            synchronized(pool) {
                for(int i = 0; i < pool.length; ++i) {
                    FragmentViewTracker inst = pool[i];
                    if (inst == null) {
                        pool[i] = this;
                        return;
                    }
                }


            }
        }
    }

    @Override
    public void onReleased() {

    }

    @Override
    public void setOwner(PoolItem myOwner) {
        owner = myOwner;
    }

    @Override
    public PoolItem getOwner() {
        return owner;
    }

    /**
     * Result of GestureState.compute: live state compared with the reset snapshot, with centers
     * mapped through the matrix.
     */
    public static class TransformDiff implements PoolItem {

        /**
         * Twenty reusable diffs; compute takes from this pool and recycle2 returns to it.
         */
        public static final TransformDiff[] pool = new TransformDiff[20];


        public volatile boolean recycled = false;
        public PoolItem owner = null;
        /**
         * compute stores the smoothed live span here.
         */
        public float sumDistance;
        /**
         * Smoothed live span minus snapshot span, mapped through the matrix; positive when the
         * pointers spread apart.
         */
        public float distanceDiff;
        /**
         * Live angle minus snapshot angle, in degrees.
         */
        public float angleDiff;
        /**
         * Live center minus snapshot center, after mapping.
         */
        public float xDiff;
        public float yDiff;
        /**
         * Smoothed ratio of live span to snapshot span; for example, 150 over 100 gives 1.5 before
         * smoothing.
         */
        public float scale;
        /**
         * Mapped center of the live pointers.
         */
        public float currentX;
        public float currentY;
        /**
         * Mapped center of the snapshot taken at the last reset.
         */
        public float startX;
        public float startY;
        /**
         * Unmapped live point: the second pointer, or the first when a mapped point stands in; NaN
         * when only one point is stored.
         */
        public float lastX;
        public float lastY;


        public TransformDiff() {
        }

        public final FragmentViewTracker.TransformDiff set(float sumDistance, float distanceDiff, float angleDiff, float xDiff, float yDiff, float scale, float currentX, float currentY, float startX, float startY, float lastX, float lastY) {
            this.sumDistance = sumDistance;
            this.distanceDiff = distanceDiff;
            this.angleDiff = angleDiff;
            this.xDiff = xDiff;
            this.yDiff = yDiff;
            this.scale = scale;
            this.currentX = currentX;
            this.currentY = currentY;
            this.startX = startX;
            this.startY = startY;
            this.lastX = lastX;
            this.lastY = lastY;
            return this;
        }

        @Override
        public void recycle2() {
            if (!this.recycled) {
                this.recycled = true;

                    synchronized(pool) {
                        for(int i = 0; i < pool.length; ++i) {
                            TransformDiff inst = pool[i];
                            if (inst == null) {
                                pool[i] = this;
                                return;
                            }
                        }

                    }
                }

        }

        @Override
        public void onReleased() {

        }

        @Override
        public void setOwner(PoolItem myOwner) {
            owner = myOwner;
        }

        @Override
        public PoolItem getOwner() {
            return owner;
        }

        @Override
        public String toString() {
            return "TransformDiff{isRecycled=" + this.recycled + ", distanceDiff=" + this.distanceDiff + ", angleDiff=" + this.angleDiff + ", xDiff=" + this.xDiff + ", yDiff=" + this.yDiff + ", scale=" + this.scale + ", currentX=" + this.currentX + ", currentY=" + this.currentY + ", startX=" + this.startX + ", startY=" + this.startY + '}';
        }
    }

    /**
     * Pointer snapshot with an optional previous snapshot. In the static instances, this level
     * holds the state captured at the last reset and previous holds the latest matching event.
     */
    public static class GestureState {
        public FragmentViewTracker.GestureState previous;
        public boolean hasSecond = false;
        public float[][] points;
        public Transformation2 matrix;
        public static float[] singleSmoothed;
        public static float[] multiSmoothed;

        public GestureState() {

            // Starts as one zeroed point in a [1][2] array, so center gives (0,0) and span gives 1
            // until the first capture.
            this.points = (float[][])Array.newInstance(Float.TYPE, new int[]{1, 2});
            this.matrix = Transformation2.obtainPermanent();
        }

        public FragmentViewTracker.TransformDiff compute(FragmentViewTracker tracker) {
            FragmentViewTracker.GestureState previous = this.previous;

            if (previous == null) {
                previous = new FragmentViewTracker.GestureState();
                previous.capture(tracker);
                this.previous = previous;
            } else if (tracker.getPointerCount() == (previous.hasSecond ? 1 : previous.points.length)) {
                previous.capture(tracker);
            }

            this.matrix.set(tracker.matrix);
            float[] currentCenter = this.center();
            float[] previousCenter = previous.center();
            float distanceDiff = previous.span() - this.span();
            // angleOf maps the points itself, so the angle is measured in matrix space; it gives 0
            // unless exactly two points are stored.
            float angleDiff = previous.angleOf(this.matrix) - this.angleOf(this.matrix);
            this.matrix.mapPoints(previousCenter);
            this.matrix.mapPoints(currentCenter);
            // mapRadius scales the length through the matrix, and signum keeps the sign of the raw
            // difference.
            distanceDiff = Math.signum(distanceDiff) * this.matrix.mapRadius(distanceDiff);
            float sumDistance = previous.span() / this.span();
            float[] smoothedValues = new float[]{previous.span(), distanceDiff, sumDistance};
            // Smoothing is applied only when no mapped point stands in for the second pointer.
            // Example: history [100, 20, 1.2] and new values [110, 40, 1.4] give [101, 22, 1.22].
            if (!this.hasSecond) {
                smoothedValues = tracker.multiTouch ? (multiSmoothed = FragmentViewTracker.smoothArray(smoothedValues, multiSmoothed)) : (singleSmoothed = FragmentViewTracker.smoothArray(smoothedValues, singleSmoothed));
            }

            float lastX = previous.points.length > 1 ? (previous.hasSecond ? previous.points[0][0] : previous.points[1][0]) : Float.NaN;
            float lastY = previous.points.length > 1 ? (previous.hasSecond ? previous.points[0][1] : previous.points[1][1]) : Float.NaN;
            FragmentViewTracker.TransformDiff result;
            // Same scan as the tracker pool: non-null slots are emptied as they are passed, and
            // the first recycled diff is reset and filled; otherwise a new one is made.
            synchronized(TransformDiff.pool) {
                int i;
                for(i = 0; i < TransformDiff.pool.length; ++i) {
                    FragmentViewTracker.TransformDiff inst = TransformDiff.pool[i];
                    if (inst != null) {
                        TransformDiff.pool[i] = null;
                        if (inst.recycled) {
                            inst.recycled = false;
                            return inst.set(smoothedValues[0], smoothedValues[1], angleDiff, previousCenter[0] - currentCenter[0], previousCenter[1] - currentCenter[1], smoothedValues[2], previousCenter[0], previousCenter[1], currentCenter[0], currentCenter[1], lastX, lastY);
                        }
                    }
                }

                result = new FragmentViewTracker.TransformDiff();
                result.set(smoothedValues[0], smoothedValues[1], angleDiff, previousCenter[0] - currentCenter[0], previousCenter[1] - currentCenter[1], smoothedValues[2], previousCenter[0], previousCenter[1], currentCenter[0], currentCenter[1], lastX, lastY);
            }

            return result;
        }

        /**
         * Refreshes the previous chain first, so after a reset both levels hold the same points.
         */
        public void capture(FragmentViewTracker tracker) {
            if (this.previous != null) {
                this.previous.capture(tracker);
            }

            this.hasSecond = tracker.mappedPoint != null;
            // With a mapped point there are two slots, slot 0 from the event and slot 1 from the
            // mapped point; otherwise there is one slot per pointer.
            this.points = new float[this.hasSecond ? 2 : tracker.getPointerCount()][];

            int pointCount = Math.min(tracker.getPointerCount(), this.points.length);

            for(int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                float[] currentPoint = this.points[pointIndex];
                if (currentPoint == null) {
                    this.points[pointIndex] = currentPoint = new float[2];
                }

                currentPoint[0] = tracker.event.getX(pointIndex);
                currentPoint[1] = tracker.event.getY(pointIndex);
            }

            // The mapped point takes the place of the second pointer
            if (this.hasSecond) {
                float[] secondPoint = new float[]{tracker.mappedPoint[0], tracker.mappedPoint[1]};
                this.points[1] = secondPoint;
            }

        }

        public float angleOf(Matrix matrix) {
            if (this.points.length == 2) {
                float[] buf = new float[]{this.points[0][0], this.points[0][1], this.points[1][0], this.points[1][1]};
                matrix.mapPoints(buf);
                // Direction from the second point to the first, folded into 0 to 360. Example:
                // first (0,0) and second (0,10) give atan2(-10, 0) = -90, which becomes 270.
                float angle = (float)Math.toDegrees(Math.atan2(buf[1] - buf[3], buf[0] - buf[2]));
                return angle < 0.0F ? angle + 360.0F : angle;
            } else {
                return 0.0F;
            }
        }

        public float[] center() {
            if (this.hasSecond) {
                return new float[]{this.points[1][0], this.points[1][1]};
            } else {
                // Midpoint for two event pointers; the mapped point itself when present; otherwise
                // the first pointer.
                return this.points.length == 2 ? new float[]{(this.points[0][0] + this.points[1][0]) * 0.5F, (this.points[0][1] + this.points[1][1]) * 0.5F} : new float[]{this.points[0][0], this.points[0][1]};
            }
        }

        /**
         * Distance between two points, floored at 1 so the ratio in compute never divides by zero.
         * Example: (0,0) and (3,4) give 5; any other point count gives 1.
         */
        public float span() {
            if (this.points.length == 2) {
                float xL = this.points[0][0] - this.points[1][0];
                float xs = this.points[0][0] - this.points[1][0];
                float squareX = xL * xs;
                float yL = this.points[0][1] - this.points[1][1];

                float distance = (this.points[0][1] - this.points[1][1]) * yL + squareX;
                return Math.max((float)Math.sqrt((double)distance), 1.0F);
            } else {
                return 1.0F;
            }
        }
    }
}
