/*
 * Places (x, y) at (width - x - 1) * height + (height - y - 1), which reverses both axes of a
 * column-by-column layout. In a 4x3 frame, (0, 0) lands at 3 * 3 + 2 = 11, the last index.
 */
package gl.render;

public final class MirrorIndexMapper implements CameraFrameRenderer.IndexMapper {
    public static final MirrorIndexMapper INSTANCE;

    static {
        MirrorIndexMapper mirrorIndexMapper = new MirrorIndexMapper();
        INSTANCE = mirrorIndexMapper;
    }

    public MirrorIndexMapper() {
    }

    @Override
    public final int map(int width, int height, int x, int y) {
        return (((width - (x + CameraFrameRenderer.ZERO_INDEX)) - 1) * height) + ((height - (y + CameraFrameRenderer.ZERO_INDEX)) - 1);
    }
}
