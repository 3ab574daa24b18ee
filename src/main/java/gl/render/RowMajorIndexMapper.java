/*
 * Places (x, y) at x * height + (height - y - 1), a column-by-column layout with y reversed. In a
 * 4x3 frame, (0, 0) goes to index 2 and (0, 2) to index 0.
 */
package gl.render;

public final class RowMajorIndexMapper implements CameraFrameRenderer.IndexMapper {
    public static final RowMajorIndexMapper INSTANCE;

    static {
        RowMajorIndexMapper rowMajorIndexMapper = new RowMajorIndexMapper();
        INSTANCE = rowMajorIndexMapper;
    }

    public RowMajorIndexMapper() {
    }

    @Override
    public final int map(int width, int height, int x, int y) {
        return (x * height) + ((height - (y + CameraFrameRenderer.ZERO_INDEX)) - 1);
    }
}
