/*
 * Base for GL layers that set themselves up lazily inside renderLayer. The first call, or any call
 * after the release listener raises needsRebuild, creates a new listener and reruns each lazy
 * property's initializer. Drawing then waits until shouldRedraw reports true, at which point
 * onGlInit runs once before drawContent.
 */
package app.pipette.base;

import app.model.rect.RectInfo;
import render.core.gl.GlReleaseListener;

import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class GlObservingLayer extends GlLayerBase {
    public GlReleaseListener rebindListener;
    public boolean needsRebuild = true;
    public boolean needsDraw = true;
    public boolean pendingRender;

    public abstract void drawContent(RectInfo requested);

    public void onGlInit() {
    }

    public void onRebound2() {
    }

    public GlObservingLayer(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final void finalize() throws Throwable {
    }

    @Override
    public void onAttach() {
        setSuspended(true);
        redraw();
    }

    @Override
    public void onDetach() {
        setSuspended(false);
        redraw();
    }

    public final boolean renderLayer(RectInfo requested) {
        // Cleared before drawing; if it is set true again during drawContent, the call returns
        // false.
        this.pendingRender = false;

        if (needsRebuild) {
            needsRebuild = false;
            needsDraw = true;
            rebindListener = new GlReleaseListener() {
                @Override
                public void onRebound() {
                    super.onRebound();
                    needsRebuild = true;
                    needsDraw = true;
                    onRebound2();
                }

                @Override
                public void onRelease() {
                    needsRebuild = true;
                    needsDraw = true;
                }
            };

            for (GlLayerBase.LayerLazyProperty<?> property : getLazyProperties()) {
                property.setValue(property.getInitializer().invoke());
            }
        }

        if (needsDraw) {
            // While shouldRedraw is false, needsDraw stays set and the call returns false, so the
            // next call retries.
            needsDraw = !shouldRedraw();
            if (needsDraw) return false;
            onGlInit();
        }

        drawContent(requested);

        return !pendingRender;
    }
}
