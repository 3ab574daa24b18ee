/*
 * Computes a float for a TransformedVector from its destinationRotation value through the inverse
 * transformation's n method, ignoring the argument.
 */
package app.audio.pcm;

public final
class RadiusNormalizer extends TransformedVector.FloatProperty {
  public final TransformedVector owner;

  @Override
  public float computeValue(float _changeable_newValue) {
    return owner.inverseTransformation.n(owner.destinationRotation.value);
  }

  public RadiusNormalizer(TransformedVector outer, float value, a0.l.a.a interpolator) {
    outer.super(value, interpolator);
    this.owner = outer;
  }
}
