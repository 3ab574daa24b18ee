package app.editor.sdk.core.backend.brush.preview;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.audio.pcm.RectScaler;

import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;

/**
 * Lays one paint chunk out as a path in a view: the chunk's points (0..1 of the context rect) are
 * joined in order, and the brush tool's preview stamps the chunk's brush along it.
 */
public class PathPainter {
    public final PaintChunk chunk;
    public final RectScaler relativeContext;
    public final BrushDrawer drawer;
    public final PathMeasure pathMeasure = new PathMeasure();
    public float[] position = new float[2];
    public final float[] tangent = new float[2];

    public PathPainter(PaintChunk chunk, RectScaler relativeContext) {
        this.chunk = chunk;
        this.relativeContext = relativeContext;
        this.drawer = new BrushDrawer(chunk.brush, relativeContext);
    }

    /** Builds the path through the chunk's points, in view coordinates, and measures it. */
    public synchronized void updatePath() {
        Path path = new Path();
        float[] point = new float[2];
        float[] points = chunk.points.elements;
        int size = chunk.points.size;
        for (int i = 0; i + 1 < size; i += 2) {
            point[0] = points[i];
            point[1] = points[i + 1];
            relativeContext.toScreen(point);
            if (i == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
        }
        pathMeasure.setPath(path, false);
    }
}
