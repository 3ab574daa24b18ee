/*
 * Float property of a TransformedVector. Its value is the owner's source radius passed through the
 * owner's transformation with mapRadius, and it ignores the value argument it is given.
 */
package app.audio.pcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationRadiusProperty extends TransformedVector.FloatProperty {
    public final TransformedVector owner;

    @Override
    public float computeValue(float value) {
        return this.owner.transformation.mapRadius(this.owner.sourceRadius.value);
    }

    public DestinationRadiusProperty(TransformedVector transformedVector, float f, Function0<Unit> function0) {
        transformedVector.super(f, function0);
        this.owner = transformedVector;
    }
}
