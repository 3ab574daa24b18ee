/*
 * Bundles a state handler, a width and height, and a CallSet of GL operations; every field is
 * final, so the size is fixed at construction and the operations set is never replaced.
 */
package app.sdk.core.backend.render.pipeline.operation;

import app.audio.pcm.CallSet;
import editor.sdk.core.studio.engine.operator.base.GlOperation;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/** The camera preview's operations in drawing order, sized to the preview. */
public class RenderPipeline {
    public final StateHandler stateHandler;
    public final int width;
    public final int height;
    public final CallSet<GlOperation> operations = new Operations();

    public RenderPipeline(StateHandler stateHandler, int width, int height) {
        this.stateHandler = stateHandler;
        this.width = width;
        this.height = height;
    }

    /**
     * Adds no members of its own to CallSet; it gives the operations field a named concrete type.
     */
    public static final class Operations extends CallSet<GlOperation> {
    }
}
