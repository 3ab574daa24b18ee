/*
 * Type code and UUID shared by renderable items.
 */
package gl.render;

import java.util.UUID;

public interface Identifiable {
    int getType();

    UUID getUuid();
}
