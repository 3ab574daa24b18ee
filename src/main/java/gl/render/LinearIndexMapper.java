/*
 * Places source pixel (x, y) at index height * x + y, so output rows follow source columns. In a
 * 4x3 frame, (1, 2) goes to 3 * 1 + 2 = 5.
 */
package gl.render;

public final class LinearIndexMapper implements CameraFrameRenderer.IndexMapper {
    public static final LinearIndexMapper INSTANCE;

    static {
        LinearIndexMapper linearIndexMapper = new LinearIndexMapper();
        INSTANCE = linearIndexMapper;
    }

    public LinearIndexMapper() {
    }

    @Override
    public final int map(int width, int height, int x, int y) {
        return (height * x) + (y + CameraFrameRenderer.ZERO_INDEX);
    }
}
