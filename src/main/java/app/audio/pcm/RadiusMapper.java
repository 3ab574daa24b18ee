/*
 * Computes a float for a TransformedVector by passing its destinationOffset value through the
 * inverse transformation's mapRadius, ignoring the argument.
 */
package app.audio.pcm;

public final
class RadiusMapper extends TransformedVector.FloatProperty {
  public final TransformedVector owner;

  @Override
  public float computeValue(float _changeable_newValue) {
    return owner.inverseTransformation.mapRadius(owner.destinationOffset.value);
  }

  public RadiusMapper(TransformedVector outer, float value, a0.l.a.a interpolator) {
    outer.super(value, interpolator);
    this.owner = outer;
  }
}
