/*
 * A transparent overlay that turns a touch into a camera focus area and draws a square at the
 * touched spot. Each touch builds a 50dp square around the finger and maps it into camera area
 * coordinates. It then resets the drawn square to opaque white and registers this view with the
 * CameraController as its focus target. onDraw paints the square with the current color and alpha,
 * and the setters change those values and redraw.
 */
package ly.img.android.acs;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ui.preview.CameraController;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class FocusRectView extends View implements CameraController.FocusTarget {
    public final Paint paint = new Paint();
    public float density = this.getResources().getDisplayMetrics().density;
    public float focusAlpha;
    public Animator animator = null;
    public int focusColor;
    public MultiRect focusRect;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        synchronized (this) {
            // 50dp in pixels, for example 150 at density 3, so the square reaches 75 px on each
            // side of the touch.
            int size = Math.round(this.density * 50.0F);
            ArrayList areas = new ArrayList();
            MultiRect touchRect = MultiRect.obtainFromInts((int) (event.getX() - (float) (size / 2)), (int) (event.getY() - (float) (size / 2)), (int) (event.getX() + (float) (size / 2)), (int) (event.getY() + (float) (size / 2)));
            // map the touched rect from view pixels into the camera's -1000..1000 area space
            MultiRect areaRect = MultiRect.obtainFromFloats(2000.0F * touchRect.left / (float) width - 1000.0F, 2000.0F * touchRect.top / (float) height - 1000.0F, 2000.0F * touchRect.right / (float) width - 1000.0F, 2000.0F * touchRect.bottom / (float) height - 1000.0F);
            // For example, a 150 px square centred at x 540 in a 1080 px wide view spans about
            // -139 to 139. Each area is given weight 1000.
            areas.add(new Camera.Area(areaRect.toRoundedRect(), 1000));
            // Stops any running animation so it cannot overwrite the new alpha and color.
            if (this.animator != null) {
                this.animator.cancel();
            }

            this.focusRect = touchRect;
            this.focusAlpha = 1.0F;
            // -1 is 0xFFFFFFFF, which is opaque white.
            this.focusColor = -1;
            this.invalidate();
            CameraController controller = CameraController.getInstance();
            if (controller != null) {
                controller.focusView = this;
                synchronized (controller) {
                    if ((CameraController.focusEnabled ? CameraController.focusHandler : null) != null) {
                        ((CameraController.CameraSettingsState) null).applyFocus(controller.settingsState, areas);
                    }
                }
            }
            // Only the area rect is recycled; touchRect stays in use as focusRect for drawing.
            areaRect.recycle2();
        }

        return handled;
    }

    public FocusRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Deprecated
    public float getFocusAlpha() {
        return this.focusAlpha;
    }

    public int getFocusColor() {
        return this.focusColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn at zero alpha, which also skips the null focusRect before the first
        // touch.
        if ((double) this.focusAlpha != 0.0D) {
            this.paint.setStrokeWidth(this.density * 2.0F);
            this.paint.setColor(this.focusColor);
            // Alpha is set after the color because setColor replaces it. The 0 to 1 value is
            // scaled to 0 to 255, so 0.5 gives 128.
            this.paint.setAlpha(Math.round(this.focusAlpha * 255.0F));
            canvas.drawRect(this.focusRect, this.paint);
        }

    }

    @Deprecated
    public void setFocusAlpha(float focusAlpha) {
        this.focusAlpha = focusAlpha;
        this.invalidate();
    }

    @Deprecated
    public void setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        this.invalidate();
    }
}
