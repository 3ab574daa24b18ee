/*
 * Draws a sample stroke with the current brush settings. updatePreview turns size, hardness and
 * color into a Brush, records a fixed four-point path as a one-chunk painting, and wraps it in a
 * PathPainter with relativeContext. It also sets a hardware layer paint that recolors everything
 * drawn, and onDraw stamps the brush bitmap along the path. onSizeChanged builds relativeContext
 * and then calls updatePreview. The setters only store values, which show after the next
 * updatePreview.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.sdk.core.backend.brush.preview.PathPainter;

import app.audio.pcm.RectScaler;

import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class BrushToolPreviewView extends RecyclerView {
    public PathPainter pathPainter;
    public double size = 0.05f;
    public int color = 0xFFFFFFFF;
    public float hardness = 1f;
    public RectScaler relativeContext;
    public Painting painting = new Painting();

    public BrushToolPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Needed so that onDraw is called for this view group.
        setWillNotDraw(false);
    }

    public final void updatePreview() {
        Brush brush = new Brush(size, hardness, color);

        // Clearing the chunks keeps each preview to the single stroke started below.
        painting.chunks.clear();
        PaintChunk chunk = painting.startPaintChunk(brush);

        painting.addPoint(0f, 0f);
        painting.addPoint(0.25f, 1f);
        painting.addPoint(0.50f, 0f);
        painting.addPoint(1f, 1f);

        painting.finishChunk();

        pathPainter = new PathPainter(chunk, relativeContext);

        PaintChunk targetChunk = pathPainter.chunk;
        Brush currentBrush;
        // This is -1 as an int, opaque white 0xFFFFFFFF, and it stays when there is no chunk or
        // brush.
        int brushType = (int) 0xFFFFFFFFL;
        if (targetChunk == null || (currentBrush = targetChunk.brush) == null) {
            brushType = (int) 0xFFFFFFFFL;
        } else {
            brushType = currentBrush.type;
        }

        Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int red = Color.red(brushType);
        int green = Color.green(brushType);
        int blue = Color.blue(brushType);
        // Each output color channel is a constant taken from brushType while alpha passes through,
        // so every drawn pixel becomes the flat brush color with its own coverage; the paint's
        // alpha then scales the whole layer by the color's alpha.
        float[] array = new float[]{
                0, 0, 0, 0, red,
                0, 0, 0, 0, green,
                0, 0, 0, 0, blue,
                0, 0, 0, 1, 0
        };
        activePaint.setColorFilter(new ColorMatrixColorFilter(array));
        activePaint.setAlpha(Color.alpha(brushType));
        setLayerType(View.LAYER_TYPE_HARDWARE, activePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PathPainter painter = this.pathPainter;
        if (painter != null) {
            float distance = 0f;
            // Holds the painter's lock for the whole pass, since updatePath and the loop both
            // change its pathMeasure, position and tangent.
            synchronized (painter) {
                painter.updatePath();
                float length = painter.pathMeasure.getLength();
                RectScaler context = painter.relativeContext;
                if (context == null) {
                    throw new RuntimeException("call setChunk(...) before use");
                }
                BrushDrawer drawer = painter.drawer;
                if (drawer == null) {
                    throw new RuntimeException("call setChunk(...) before use");
                }
                PaintChunk chunk = painter.chunk;
                if (chunk == null) {
                    throw new RuntimeException("call setChunk(...) before use");
                }
                // stamp the brush bitmap along the preview path
                double step = Math.max(chunk.brush.spacing, 1.0 / context.minSide) * context.minSide;
                for (; distance < length; distance += (float) step) {
                    painter.pathMeasure.getPosTan(distance, painter.position, painter.tangent);
                    float[] position = painter.position;
                    painter.position = position;
                    // Each point becomes a fraction of relativeContext and is then scaled into the
                    // drawer's own context, shifted by the radius so the bitmap is centered on the
                    // point.
                    double relativeX = (position[0] - context.offsetX) / context.width;
                    double relativeY = (position[1] - context.offsetY) / context.height;
                    Bitmap bitmap = (Bitmap) drawer.getBrushBitmap().getValue();
                    RectScaler drawerContext = drawer.getRelativeContext();
                    canvas.drawBitmap(bitmap,
                            (float) (relativeX * drawerContext.width + drawerContext.offsetX - drawer.getRadius()),
                            (float) (relativeY * drawerContext.height + drawerContext.offsetY - drawer.getRadius()),
                            drawer.getPaint());
                }
                painter.pathMeasure.setPath(null, false);
            }
        }
    }

    public RectScaler getRelativeContext() {


        return relativeContext;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = 10;
        // size is added as is to the pixel radius: with size 0.05 and density 2 the inset is
        // ceil(20.05) = 21 px on every side.
        double pixelSize = size + getResources().getDisplayMetrics().density * radius;
        int borderWidth = (int) Math.ceil(pixelSize);
        relativeContext = new RectScaler(RectRecycler.obtainRect(borderWidth, borderWidth, w - borderWidth, h - borderWidth));

        updatePreview();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHardness(float hardness) {

        this.hardness = hardness;
    }

    public void setSize(double size) {

        this.size = size;
    }
}
