/*
 * Keeps one point, with a rotation, a radius and an offset, in two coordinate spaces: a source
 * side and a destination side, linked by a transformation and its inverse. Writing either side
 * stores the number and marks it clean, and its onSet callback marks the matching property on the
 * other side dirty. Reading a dirty position recomputes it lazily by mapping the other side's
 * position through the transformation or its inverse. Source context width and height turn raw
 * source coordinates into normalized ones, and some setters take normalized input and scale it
 * back. When threadSafe is true, reads and writes run under one reentrant lock, and instances are
 * handed out by and returned to a shared object pool.
 */
package app.audio.pcm

import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import app.lazy.list.pool.Resettable
import app.lazy.list.pool.Transformation2
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min

/**
 * threadSafe is checked on every call, so it decides per call whether the lock is taken; it
 * defaults to false, which is also what the pool factory produces.
 */
open class TransformedVector(var threadSafe: Boolean = false): PoolItem, Resettable {

    /**
     * One lock guards all properties; because it is reentrant, a locked method such as
     * setRawPositionsAndRadii can call setSourceRadius, which locks again, on the same thread
     * without blocking.
     */
    private val lock = ReentrantLock()

    /**
     * Builds a scalar property whose computeValue returns its input unchanged, so reading a dirty
     * rotation, radius or offset only clears the flag and returns the stored number; the onSet
     * block passed in is what links it to its counterpart.
     */
    private val onZero: (Float, ()-> Unit) -> FloatProperty = {value, onSet -> object: FloatProperty(value, onSet) {
        override fun computeValue(v: Float): Float = v
    }}

    /**
     * Builds a position cache; the getters call updateFromRaw with the cached array and store
     * whatever it returns back as the value.
     */
    private val onZero2: (FloatArray, (FloatArray) -> FloatArray, ()-> Unit) -> CachedValue<TransformedVector, FloatArray> = {value, updateFromRaw, onSet -> CachedValue(value, updateFromRaw, onSet)}

    /**
     * Divides x in sourceXValueNormalized and multiplies normalized x in setPositionsAndRadii; the
     * default 1.0 makes normalized and raw x equal.
     */
    var sourceContextWidth: Double = 1.0

    var sourceContextHeight: Double = 1.0

    /**
     * Both transformations live as long as the vector and are changed in place by
     * setTransformationUnlocked and reset, so the position caches that capture them always use the
     * current mapping.
     */
    val transformation = Transformation2.obtainPermanent()
    /**
     * Kept equal to the inverse of transformation by setTransformationUnlocked; the source
     * position cache uses it to map destination points back.
     */
    val inverseTransformation = Transformation2.obtainPermanent()

    // Setting one side marks the other side to be recomputed from it
    private var sourceRotation: FloatProperty = onZero(0.0f) {
        // A setter marks this side clean before calling onSet, so the counterpart becomes dirty;
        // onSet assigns the counterpart's flag directly instead of calling its onSet, so the
        // paired callbacks never trigger each other.
        if (threadSafe) {
            lock.withLock {
                destinationRotation.dirty = !sourceRotation.dirty
            }
        } else {
            destinationRotation.dirty = !sourceRotation.dirty
        }
    }
    private var destinationRotation: FloatProperty = onZero(0.0f) {
        if (threadSafe) {
            lock.withLock {
                sourceRotation.dirty = !destinationRotation.dirty
            }
        } else {
            sourceRotation.dirty = !destinationRotation.dirty
        }
    }

    private var sourceRadius: FloatProperty = onZero(0.0f) {
        if (threadSafe) {
            lock.withLock {
                destinationRadius.dirty = !sourceRadius.dirty
            }
        } else {
            destinationRadius.dirty = !sourceRadius.dirty
        }
    }
    private var destinationRadius: FloatProperty = onZero(0.0f) {
        if (threadSafe) {
            lock.withLock {
                sourceRadius.dirty = !destinationRadius.dirty
            }
        } else {
            sourceRadius.dirty = !destinationRadius.dirty
        }
    }

    private var sourceOffset: FloatProperty = onZero(0.0f) {
        if (threadSafe) {
            lock.withLock {
                destinationOffset.dirty = !sourceOffset.dirty
            }
        } else {
            destinationOffset.dirty = !sourceOffset.dirty
        }
    }
    private var destinationOffset: FloatProperty = onZero(0.0f) {
        if (threadSafe) {
            lock.withLock {
                sourceOffset.dirty = !destinationOffset.dirty
            }
        } else {
            sourceOffset.dirty = !destinationOffset.dirty
        }
    }

    /**
     * Recomputes the source position by mapping the current destination position through the
     * inverse transformation, passing the cached array as output and returning that same array, so
     * no new array is allocated.
     */
    private var sourcePosition: CachedValue<TransformedVector, FloatArray> = onZero2(floatArrayOf(0f, 0f), {
        val destination = destinationPositionValue
        inverseTransformation.map(destination[0], destination[1], it)
        it
    }) {
        if (threadSafe) {
            lock.withLock {
                destinationPosition.dirty = !sourcePosition.dirty
            }
        } else {
            destinationPosition.dirty = !sourcePosition.dirty
        }
    }
    /**
     * Mirror of the source cache: maps the current source position forward through transformation,
     * with the destination array as output.
     */
    private var destinationPosition: CachedValue<TransformedVector, FloatArray> = onZero2(floatArrayOf(0f, 0f), {
        val source = sourcePositionValue
        transformation.map(source[0], source[1], it)
        it
    }) {
        if (threadSafe) {
            lock.withLock {
                sourcePosition.dirty = !destinationPosition.dirty
            }
        } else {
            sourcePosition.dirty = !destinationPosition.dirty
        }
    }

    /**
     * These public handles refer to the same objects as the private properties, so changing value
     * or dirty through them changes what the getters return, and such changes do not go through
     * the lock.
     */
    val sourcePositionCache: CachedValue<TransformedVector, FloatArray> = sourcePosition
    val destinationPositionCache: CachedValue<TransformedVector, FloatArray> = destinationPosition

    val sourceRotationCache: FloatProperty = sourceRotation
    val destinationRotationCache: FloatProperty = destinationRotation

    val sourceRadiusCache: FloatProperty = sourceRadius
    val destinationRadiusCache: FloatProperty = destinationRadius

    val sourceOffsetCache: FloatProperty = sourceOffset
    val destinationOffsetCache: FloatProperty = destinationOffset

    /**
     * Lazy read pattern shared by all Value getters: if dirty, clear the flag, recompute, store
     * and return; with threadSafe the whole sequence runs inside the lock so a setter on another
     * thread cannot interleave with it.
     */
    val sourceRotationValue: Float get() { return if (threadSafe) { lock.withLock { if (sourceRotation.dirty) { sourceRotation.dirty = false; sourceRotation.value = sourceRotation.computeValue(sourceRotation.value) }; sourceRotation.value } } else { if (sourceRotation.dirty) { sourceRotation.dirty = false; sourceRotation.value = sourceRotation.computeValue(sourceRotation.value) }; sourceRotation.value } }

    /**
     * Picks the radius to fit: a non-finite radius falls back to the offset, a non-finite offset
     * falls back to the radius, otherwise the larger wins. Example: radius 3 and offset 7 give 7;
     * radius NaN and offset 4 give 4.
     */
    val sourceRadiusFitValue: Float get() = if (sourceRadiusValue.isInfinite() || sourceRadiusValue.isNaN()) sourceOffsetValue else if (sourceOffsetValue.isInfinite() || sourceOffsetValue.isNaN()) sourceRadiusValue else max(sourceRadiusValue, sourceOffsetValue)

    val sourceOffsetValue: Float get() { return if (threadSafe) { lock.withLock { if (sourceOffset.dirty) { sourceOffset.dirty = false; sourceOffset.value = sourceOffset.computeValue(sourceOffset.value) }; sourceOffset.value } } else { if (sourceOffset.dirty) { sourceOffset.dirty = false; sourceOffset.value = sourceOffset.computeValue(sourceOffset.value) }; sourceOffset.value } }

    val sourcePositionXValue: Float get() = sourcePositionValue[0]
    val sourcePositionYValue: Float get() = sourcePositionValue[1]

    /**
     * The dirty flag is cleared before updateFromRaw runs, which ends the mutual recursion when
     * both positions are dirty: reading source calls the destination getter, whose update reads
     * source again and now gets the stored array as is. The array returned is the cache itself, so
     * writing into it changes the stored position.
     */
    val sourcePositionValue: FloatArray get() { return if (threadSafe) {  lock.withLock { if (sourcePosition.dirty) { sourcePosition.dirty = false; sourcePosition.value = sourcePosition.updateFromRaw(sourcePosition.value) }; sourcePosition.value } } else {  if (sourcePosition.dirty) { sourcePosition.dirty = false; sourcePosition.value = sourcePosition.updateFromRaw(sourcePosition.value) }; sourcePosition.value } }

    val sourceRadiusValue: Float get() { return if (threadSafe) { lock.withLock { if (sourceRadius.dirty) { sourceRadius.dirty = false; sourceRadius.value = sourceRadius.computeValue(sourceRadius.value) }; sourceRadius.value } } else { if (sourceRadius.dirty) { sourceRadius.dirty = false; sourceRadius.value = sourceRadius.computeValue(sourceRadius.value) }; sourceRadius.value } }

    /**
     * Same pattern as the source getters; since computeValue returns the stored number, a dirty
     * destination rotation is not derived from the source rotation.
     */
    val destinationRotationValue: Float get() { return if (threadSafe) {  lock.withLock { if (destinationRotation.dirty) { destinationRotation.dirty = false; destinationRotation.value = destinationRotation.computeValue(destinationRotation.value) }; destinationRotation.value } } else { if (destinationRotation.dirty) { destinationRotation.dirty = false; destinationRotation.value = destinationRotation.computeValue(destinationRotation.value) }; destinationRotation.value } }

    /**
     * Same selection as sourceRadiusFitValue for the destination pair; example: radius Infinity
     * and offset 2 give 2.
     */
    val destinationRadiusFitValue: Float get() = if (destinationRadiusValue.isInfinite() || destinationRadiusValue.isNaN()) destinationOffsetValue else if (destinationOffsetValue.isInfinite() || destinationOffsetValue.isNaN()) destinationRadiusValue else max(destinationRadiusValue, destinationOffsetValue)

    val destinationRadiusValue: Float get() { return if (threadSafe) { lock.withLock { if (destinationRadius.dirty) { destinationRadius.dirty = false; destinationRadius.value = destinationRadius.computeValue(destinationRadius.value) }; destinationRadius.value } } else {  if (destinationRadius.dirty) { destinationRadius.dirty = false; destinationRadius.value = destinationRadius.computeValue(destinationRadius.value) }; destinationRadius.value } }

    val destinationOffsetValue: Float get() { return if (threadSafe) { lock.withLock { if (destinationOffset.dirty) { destinationOffset.dirty = false; destinationOffset.value = destinationOffset.computeValue(destinationOffset.value) }; destinationOffset.value } } else {  if (destinationOffset.dirty) { destinationOffset.dirty = false; destinationOffset.value = destinationOffset.computeValue(destinationOffset.value) }; destinationOffset.value } }

    /**
     * X and Y each call the full position getter, so reading both takes the lock twice when
     * threadSafe.
     */
    val destinationPositionXValue: Float get() = destinationPositionValue[0]
    val destinationPositionYValue: Float get() = destinationPositionValue[1]

    val destinationPositionValue: FloatArray get() { return if (threadSafe) {  lock.withLock { if (destinationPosition.dirty) { destinationPosition.dirty = false; destinationPosition.value = destinationPosition.updateFromRaw(destinationPosition.value) }; destinationPosition.value } } else {  if (destinationPosition.dirty) { destinationPosition.dirty = false; destinationPosition.value = destinationPosition.updateFromRaw(destinationPosition.value) }; destinationPosition.value } }

    /**
     * Divides by the smaller context side so radius and offset scale evenly; example: width 800,
     * height 600 and offset 150 give 150 / 600 = 0.25.
     */
    val sourceOffsetValueNormalized : Double get() = sourceOffsetValue / minScale

    /**
     * Example: x 400 in an 800-wide context gives 0.5; with the default 1.0 sizes the result
     * equals the raw coordinate.
     */
    val sourceXValueNormalized : Double get() = sourcePositionXValue / sourceContextWidth
    val sourceYValueNormalized : Double get() = sourcePositionYValue / sourceContextHeight

    val sourceRadiusValueNormalized : Double get() = sourceRadiusValue / minScale

    val sourceRadiusFitValueNormalized : Double get() = sourceRadiusFitValue / minScale

    /**
     * A zero side makes the normalized radius and offset divisions return infinity or NaN.
     */
    val minScale : Double get() = min(sourceContextWidth, sourceContextHeight)

    /**
     * Keeps the stored numbers: resets both transformations, returns the context to 1 by 1 and
     * marks every property dirty, so the next position read runs the recursion described at
     * sourcePositionValue while scalar reads return their old numbers.
     */
    override fun reset() {
        inverseTransformation.reset()
        transformation.reset()
        sourceContextWidth = 1.0
        sourceContextHeight = 1.0
        sourceRadius.dirty = true
        sourceOffset.dirty = true
        sourcePosition.dirty = true
        sourceRotation.dirty = true
        destinationRadius.dirty = true
        destinationOffset.dirty = true
        destinationPosition.dirty = true
        destinationRotation.dirty = true
    }

    /**
     * Locks when threadSafe; the defaults reset the transformation and use a 1 by 1 context.
     */
    open fun setTransformation(value: Transformation2? = null, width: Double = 1.0, height: Double = 1.0) {
        if (threadSafe) {
            lock.withLock {
                setTransformationUnlocked(value, width, height)
            }
        } else {
            setTransformationUnlocked(value, width, height)
        }
    }

    /**
     * Takes no lock, so with threadSafe the caller must already hold it, as setTransformation
     * does. A null value resets transformation, any other is copied into it, and the inverse is
     * refreshed from the result before the flags change.
     */
    fun setTransformationUnlocked(value: Transformation2?, width: Double, height: Double) {
        sourceContextWidth = width
        sourceContextHeight = height
        if(value == null) {
            transformation.reset()
        } else {
            transformation.set(value)
        }
        transformation.invert(inverseTransformation)
        // The side that was set last stays valid, the other one is recomputed
        destinationRadius.dirty = !sourceRadius.dirty
        destinationOffset.dirty = !sourceOffset.dirty
        // For positions this is where the new mapping takes effect: the dirty side is remapped on
        // its next read; when the source flag is dirty, for instance after reset, the destination
        // is marked clean and kept as stored.
        destinationPosition.dirty = !sourcePosition.dirty
        destinationRotation.dirty = !sourceRotation.dirty
    }

    /**
     * Defaults read the current source position and rotation, so omitted arguments are written
     * back unchanged; the NaN radius and offset leave both radii untouched.
     */
    fun setRawPositions(
        sourcePositionX: Float = sourcePositionXValue,
        sourcePositionY: Float = sourcePositionYValue,
        sourceRotation: Float = sourceRotationValue
    ) = setRawPositionsAndRadii(sourcePositionX, sourcePositionY, Float.NaN, Float.NaN, sourceRotation)

    /**
     * Raw source-space values. If only the radius or only the offset is finite, it goes through
     * setRadius, which keeps the current ratio; if both are finite each is set; if neither is, the
     * radii stay. Rotation and position are written even when not finite.
     */
    open fun setRawPositionsAndRadii(
        sourcePositionX: Float,
        sourcePositionY: Float,
        sourceRadius: Float,
        sourceOffset: Float,
        sourceRotation: Float
    ) {
        if (threadSafe) {
            lock.withLock {
                if (sourceRadius.isFinite() && !sourceOffset.isFinite()) {
                    setRadius(sourceRadius)
                } else if (!sourceRadius.isFinite() && sourceOffset.isFinite()) {
                    setRadius(sourceOffset)
                } else if (sourceRadius.isFinite() && sourceOffset.isFinite()) {
                    setSourceRadius(sourceRadius)
                    setSourceOffset(sourceOffset)
                }
                setSourceRotation(sourceRotation)
                // Writes straight into the cached array, then clears dirty and calls onSet so the
                // destination position is remapped on its next read.
                sourcePosition.value[0] = sourcePositionX
                sourcePosition.value[1] = sourcePositionY
                sourcePosition.dirty = false
                sourcePosition.onSet()
            }
        } else {
            if (sourceRadius.isFinite() && !sourceOffset.isFinite()) {
                setRadius(sourceRadius)
            } else if (!sourceRadius.isFinite() && sourceOffset.isFinite()) {
                setRadius(sourceOffset)
            } else if (sourceRadius.isFinite() && sourceOffset.isFinite()) {
                setSourceRadius(sourceRadius)
                setSourceOffset(sourceOffset)
            }
            setSourceRotation(sourceRotation)
            sourcePosition.value[0] = sourcePositionX
            sourcePosition.value[1] = sourcePositionY
            sourcePosition.dirty = false
            sourcePosition.onSet()
        }
    }

    /**
     * Normalized source values: radius and offset are multiplied by minScale, x by width and y by
     * height. Example: width 800, height 600, x 0.5, y 0.25 and radius 0.1 give x 400, y 150 and
     * radius 60. Unlike the raw setter, a non-finite rotation or coordinate is skipped and keeps
     * its current value.
     */
    open fun setPositionsAndRadii(
        sourcePositionX: Double,
        sourcePositionY: Double,
        sourceRadius: Double,
        sourceOffset: Double,
        sourceRotation: Float
    ) {
        if (threadSafe) {
            lock.withLock {
                if (sourceRadius.isFinite() && !sourceOffset.isFinite()) {
                    setRadius((sourceRadius * minScale).toFloat())
                } else if (!sourceRadius.isFinite() && sourceOffset.isFinite()) {
                    setRadius((sourceOffset * minScale).toFloat())
                } else if (sourceRadius.isFinite() && sourceOffset.isFinite()) {
                    setSourceRadius((sourceRadius * minScale).toFloat())
                    setSourceOffset((sourceOffset * minScale).toFloat())
                }
                if (sourceRotation.isFinite()) {
                    setSourceRotation(sourceRotation)
                }
                if (sourcePositionX.isFinite()) {
                    // Each coordinate clears dirty and calls onSet on its own, so setting both
                    // marks the destination dirty twice with the same result.
                    sourcePosition.value[0] = (sourcePositionX * sourceContextWidth).toFloat()
                    sourcePosition.dirty = false
                    sourcePosition.onSet()
                }
                if (sourcePositionY.isFinite()) {
                    sourcePosition.value[1] = (sourcePositionY * sourceContextHeight).toFloat()
                    sourcePosition.dirty = false
                    sourcePosition.onSet()
                }
            }
        } else {
            if (sourceRadius.isFinite() && !sourceOffset.isFinite()) {
                setRadius((sourceRadius * minScale).toFloat())
            } else if (!sourceRadius.isFinite() && sourceOffset.isFinite()) {
                setRadius((sourceOffset * minScale).toFloat())
            } else if (sourceRadius.isFinite() && sourceOffset.isFinite()) {
                setSourceRadius((sourceRadius * minScale).toFloat())
                setSourceOffset((sourceOffset * minScale).toFloat())
            }
            if (sourceRotation.isFinite()) {
                setSourceRotation(sourceRotation)
            }
            if (sourcePositionX.isFinite()) {
                sourcePosition.value[0] = (sourcePositionX * sourceContextWidth).toFloat()
                sourcePosition.dirty = false
                sourcePosition.onSet()
            }
            if (sourcePositionY.isFinite()) {
                sourcePosition.value[1] = (sourcePositionY * sourceContextHeight).toFloat()
                sourcePosition.dirty = false
                sourcePosition.onSet()
            }
        }
    }

    /**
     * Sets the larger of radius and offset to the new value and scales the other so their current
     * ratio stays. Example: radius 10 and offset 5 give ratio 2, so setRadius(20) yields radius 20
     * and offset 10; radius 5 and offset 10 give ratio 0.5, yielding radius 10 and offset 20. Each
     * inner setter takes the lock itself.
     */
    fun setRadius(sourceRadius: Float) {
        var sourceRatio = sourceRadiusValue / sourceOffsetValue
        // A zero offset gives infinity and two zeros give NaN; both fall back to 1, so for example
        // radius 0 and offset 0 both become the new value.
        sourceRatio = if (!sourceRatio.isFinite()) 1f else sourceRatio
        if(sourceRadiusValue >= sourceOffsetValue) {
            setSourceRadius(sourceRadius)
            setSourceOffset(sourceRadius / sourceRatio)
        } else {
            setSourceRadius(sourceRadius * sourceRatio)
            setSourceOffset(sourceRadius)
        }
    }

    /**
     * Passes a NaN offset, so setPositionsAndRadii sends the scaled radius through setRadius and
     * the current ratio is kept.
     */
    open fun setScaledPositionsAndRadii(
        sourcePositionX: Double,
        sourcePositionY: Double,
        sourceRadius: Double,
        sourceRotation: Float
    ) = setPositionsAndRadii(sourcePositionX, sourcePositionY, sourceRadius, Double.NaN, sourceRotation)

    /**
     * Every argument defaults to NaN, meaning leave unchanged; the offset is always NaN, so a
     * finite radius goes through setDestinationRadiusLimited.
     */
    open fun setDestinationValues(
        destinationPositionX: Float = Float.NaN,
        destinationPositionY: Float = Float.NaN,
        destinationRadius: Float = Float.NaN,
        destinationRotation: Float = Float.NaN
    ) = setValuePositions(destinationPositionX, destinationPositionY, destinationRadius, Float.NaN, destinationRotation)

    /**
     * The two coordinates and the rotation are written to the destination side, whatever the
     * parameter names say. Radii follow the same four cases as the source setters, and the
     * position is marked clean and onSet called only if at least one coordinate was finite, after
     * which the source position is remapped through the inverse.
     */
    open fun setValuePositions(
        sourcePositionX: Float,
        sourcePositionY: Float,
        destinationRadius: Float,
        destinationOffset: Float,
        sourceRotation: Float
    ) {
        if (threadSafe) {
            lock.withLock {
                if (destinationRadius.isFinite() && !destinationOffset.isFinite()) {
                    setDestinationRadiusLimited(destinationRadius)
                } else if (!destinationRadius.isFinite() && destinationOffset.isFinite()) {
                    setDestinationRadiusLimited(destinationOffset)
                } else if (destinationRadius.isFinite() && destinationOffset.isFinite()) {
                    setDestinationRadius(destinationRadius)
                    setDestinationOffset(destinationOffset)
                }
                if (sourceRotation.isFinite()) {
                    setDestinationRotation(sourceRotation)
                }
                // Example: x 12 with y NaN stores x only, keeps the old y and still marks the
                // source position dirty.
                var updated = false
                if (sourcePositionX.isFinite()) {
                    updated = true
                    destinationPosition.value[0] = sourcePositionX
                }
                if (sourcePositionY.isFinite()) {
                    updated = true
                    destinationPosition.value[1] = sourcePositionY
                }
                if (updated) {
                    destinationPosition.dirty = false
                    destinationPosition.onSet()
                }
            }
        } else {
            if (destinationRadius.isFinite() && !destinationOffset.isFinite()) {
                setDestinationRadiusLimited(destinationRadius)
            } else if (!destinationRadius.isFinite() && destinationOffset.isFinite()) {
                setDestinationRadiusLimited(destinationOffset)
            } else if (destinationRadius.isFinite() && destinationOffset.isFinite()) {
                setDestinationRadius(destinationRadius)
                setDestinationOffset(destinationOffset)
            }
            if (sourceRotation.isFinite()) {
                setDestinationRotation(sourceRotation)
            }
            var updated = false
            if (sourcePositionX.isFinite()) {
                updated = true
                destinationPosition.value[0] = sourcePositionX
            }
            if (sourcePositionY.isFinite()) {
                updated = true
                destinationPosition.value[1] = sourcePositionY
            }
            if (updated) {
                destinationPosition.dirty = false
                destinationPosition.onSet()
            }
        }
    }

    /**
     * Destination counterpart of setRadius; example: radius 8 and offset 4 with a new value 12
     * give radius 12 and offset 6, and a non-finite ratio falls back to 1.
     */
    fun setDestinationRadiusLimited(destinationRadius: Float) {
        var destinationRatio = destinationRadiusValue / destinationOffsetValue
        destinationRatio = if (!destinationRatio.isFinite()) 1f else destinationRatio
        if(destinationRadiusValue >= destinationOffsetValue) {
            setDestinationRadius(destinationRadius)
            setDestinationOffset(destinationRadius / destinationRatio)
        } else {
            setDestinationRadius(destinationRadius * destinationRatio)
            setDestinationOffset(destinationRadius)
        }
    }

    /**
     * Each single-value setter stores the number, marks it clean and runs onSet, which marks the
     * other side's matching property dirty.
     */
    fun setSourceRotation(value: Float) {
        if (threadSafe) {
            lock.withLock {
                sourceRotation.value = value
                sourceRotation.dirty = false
                sourceRotation.onSet()
            }
        } else {
            sourceRotation.value = value
            sourceRotation.dirty = false
            sourceRotation.onSet()
        }
    }

    fun setDestinationRotation(value: Float) {
        if (threadSafe) {
            lock.withLock {
                destinationRotation.value = value
                destinationRotation.dirty = false
                destinationRotation.onSet()
            }
        } else {
            destinationRotation.value = value
            destinationRotation.dirty = false
            destinationRotation.onSet()
        }
    }

    /**
     * Converts integer sizes to the context width and height and sets the transformation, locking
     * when threadSafe.
     */
    open fun updateTransformation(
        surfaceToScreenWefts: Transformation2?,
        width: Int,
        height: Int
    ) = setTransformation(surfaceToScreenWefts, width.toDouble(), height.toDouble())

    fun setDestinationRadius(value: Float) {
        if (threadSafe) {
            lock.withLock {
                destinationRadius.value = value
                destinationRadius.dirty = false
                destinationRadius.onSet()
            }
        } else {
            destinationRadius.value = value
            destinationRadius.dirty = false
            destinationRadius.onSet()
        }
    }

    fun setSourceOffset(value: Float) {
        if (threadSafe) {
            lock.withLock {
                sourceOffset.value = value
                sourceOffset.dirty = false
                sourceOffset.onSet()
            }
        } else {
            sourceOffset.value = value
            sourceOffset.dirty = false
            sourceOffset.onSet()
        }
    }

    fun setDestinationOffset(value: Float) {
        if (threadSafe) {
            lock.withLock {
                destinationOffset.value = value
                destinationOffset.dirty = false
                destinationOffset.onSet()
            }
        } else {
            destinationOffset.value = value
            destinationOffset.dirty = false
            destinationOffset.onSet()
        }
    }

    fun setSourceRadius(value: Float) {
        if (threadSafe) {
            lock.withLock {
                sourceRadius.value = value
                sourceRadius.dirty = false
                sourceRadius.onSet()
            }
        } else {
            sourceRadius.value = value
            sourceRadius.dirty = false
            sourceRadius.onSet()
        }
    }

    /**
     * Reads the destination position, remapping it from the source first if dirty, and shifts it;
     * example: (10, 20) moved by (5, -3) becomes (15, 17), and the source position becomes dirty.
     */
    open fun translateDestinationPosition(x: Float, y: Float) {
        if (threadSafe) {
            lock.withLock {
                val sourcePositionX = destinationPositionXValue + x
                val sourcePositionY = destinationPositionYValue + y
                destinationPosition.value[0] = sourcePositionX
                destinationPosition.value[1] = sourcePositionY
                destinationPosition.dirty = false
                destinationPosition.onSet()
            }
        } else {
            val sourcePositionX = destinationPositionXValue + x
            val sourcePositionY = destinationPositionYValue + y
            destinationPosition.value[0] = sourcePositionX
            destinationPosition.value[1] = sourcePositionY
            destinationPosition.dirty = false
            destinationPosition.onSet()
        }
    }

    /**
     * Stores both destination coordinates as given, NaN included, whereas setValuePositions skips
     * non-finite ones.
     */
    open fun setDestinationPosition(sourcePositionX: Float, sourcePositionY: Float) {
        if (threadSafe) {
            lock.withLock {
                destinationPosition.value[0] = sourcePositionX
                destinationPosition.value[1] = sourcePositionY
                destinationPosition.dirty = false
                destinationPosition.onSet()
            }
        } else {
            destinationPosition.value[0] = sourcePositionX
            destinationPosition.value[1] = sourcePositionY
            destinationPosition.dirty = false
            destinationPosition.onSet()
        }
    }

    /**
     * Calling every getter here clears dirty flags and may remap positions, so printing a vector
     * can change its cached state; the radius entries show the fit values.
     */
    override fun toString(): String {
        return "TransformedVector(" +
                "sourceContextWidth=$sourceContextWidth, sourceContextHeight=$sourceContextHeight, " +
                "transformation=$transformation, " +
                "sourceRotationRaw=${sourceRotationValue}, destinationRotationRaw=${destinationRotationValue}, " +
                "sourceRadiusRaw=${sourceRadiusFitValue}, destinationRadiusRaw=${destinationRadiusFitValue}, " +
                "sourcePositionRaw=${sourcePositionValue.contentToString()}, destinationPositionRaw=${destinationPositionValue.contentToString()})"
    }

    /**
     * Pool shared by all instances; its factory builds vectors with threadSafe false, so a caller
     * that needs locking sets the flag after obtaining one.
     */
    companion object : ObjectPool<TransformedVector>(1000, { TransformedVector() })

    /**
     * Scalar property: value is the stored number, onSet the callback that dirties the
     * counterpart, and computeValue the refresh the getters apply when dirty is set.
     */
    @Suppress("UNUSED")
    abstract inner class FloatProperty(
        var value: Float,
        var onSet: () -> Unit
    ) {
        // true when the value has to be recomputed before it is read
        var dirty: Boolean = true

        // The one implementation, in onZero, returns its argument.
        abstract fun computeValue(v: Float): Float
    }

    /**
     * Position cache holding a FloatArray; dirty starts true as in FloatProperty, so a new vector
     * has every property marked for refresh.
     */
    @Suppress("UNUSED")
    inner class CachedValue<R, T>(
        var value: T,
        var updateFromRaw: (T) -> T,
        var onSet: () -> Unit
    ) {
        // true when the value has to be recomputed before it is read
        var dirty: Boolean = true
    }

    /**
     * Returns this vector to the companion pool.
     */
    override fun recycle2() {
        TransformedVector.release(this)
    }

    override fun onReleased() {}

    private var parent: PoolItem? = null

    /**
     * Stores the owner that getOwner reports; null clears it.
     */
    override fun setOwner(newOwner: PoolItem?) {
        this.parent = newOwner
    }

    override fun getOwner(): PoolItem? = parent

    @Suppress("removal")
    fun finalize() {
        Objects.requireNonNull(Companion)
    }
}
