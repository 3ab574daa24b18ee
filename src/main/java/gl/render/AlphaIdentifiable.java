/*
 * Identifiable item that also exposes an opacity value.
 */
package gl.render;

public interface AlphaIdentifiable extends Identifiable {
    float getOpacity();
}
