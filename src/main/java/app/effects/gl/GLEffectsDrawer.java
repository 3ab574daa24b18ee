/*
 * Renders one video frame through a stack of timed GL effects and blits the result into a target
 * framebuffer. Each of the three entry points (drawFrame from a texture, drawFromBuffer from
 * decoded planes or bytes, drawWithMatrices from a texture with matrices) first writes the video
 * into frameBuffers slot 0, in the first two optionally through the frame renderer when a type-4
 * effect is active, and then calls drawEffects. drawEffects picks the effects whose range contains
 * the frame time, chains them through framebuffers so each reads the previous output, and blits
 * the last output to the target. Renderers are cached by the effect source's cache key, with the
 * frame renderer under a fixed key that pruning and release skip. Effect-local times come from
 * computeDuration through the WindowResolver.
 */
package app.effects.gl;

import android.opengl.GLES20;
import android.util.Log;
import android.util.Size;

import com.fenriro.sdk.playback.internal.VideoPlayerThread;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.gl.GlDrawVideoFrame;
import com.fenriro.sdk.ve.media.DecodeParams;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.gfx.blur.Blitter;
import app.gfx.blur.Transformer;
import app.gl.Framebuffer;
import app.gl.GlUtils;
import app.gl.Viewport;
import app.media.audio.Releasable;
import app.player.PlayerEvent;
import app.playback.PlayerThreadHolder;
import app.render.effect.GLTimedEffect;
import app.timeline.EffectTimeRange;
import app.timeline.VisualTimedEffect;
import gl.render.EffectSource;
import gl.render.NamedEffectSource;
import gl.render.Renderer;

public class GLEffectsDrawer implements Releasable {


    /**
     * Cache key of the frame renderer in effectRenderers; releaseUnused and release both skip it,
     * so the renderer passed in is never released by this class.
     */
    private static final String MASK_SHADER_KEY = "MASK_SHADER_KEY";
    public final EffectFrameRenderer renderer;
    public final WindowResolver windowResolver;

    /**
     * Wrappers built by setEffects from its first list, in input order; drawing scans from the
     * end, so for single-slot types the last listed active effect wins.
     */
    public final List<GLTimedEffect> effects;
    public final List<GLTimedEffect> overlays;

    public boolean mirrored;

    public final int width;
    public final int height;

    /**
     * One renderer per EffectSource cache key, so effects with equal keys share a renderer.
     */
    public final Map<String, Renderer> effectRenderers = new HashMap<>();

    /**
     * Slot 0 holds the input video; slot n holds the output of the n-th queued effect. drawEffects
     * grows the list on demand and it only shrinks through release.
     */
    public final List<Framebuffer> frameBuffers = new ArrayList<>();

    /**
     * These three lists are cleared and refilled on each drawEffects call.
     */
    public final List<GLTimedEffect> visibleEffects = new ArrayList<>();
    public final List<GLTimedEffect> visibleOverlays = new ArrayList<>();
    public final List<GLTimedEffect> drawQueue = new ArrayList<>();

    /**
     * One framebuffer per distinct Size, created on first request; used for the mask output and
     * for decoded frames whose size can differ from width by height.
     */
    public final Map<Size, Framebuffer> framebufferPool;
    public final Blitter compositor;
    public final GlDrawVideoFrame passthroughFrame;
    public final GlDrawVideoFrame compositeFrame;
    public final Transformer transform;
    /**
     * When set, an IllegalArgumentException from renderer creation is sent to the player listener
     * instead of the log; release sets it back to null.
     */
    public ErrorReporter errorReporter;

    public static GLEffectsDrawer create(
            EffectFrameRenderer renderer,
            WindowResolver windowResolver,
            List<VisualTimedEffect> effects,
            List<VisualTimedEffect> overlays,
            int width,
            int height,
            boolean isMirrored
    ) {
        return new GLEffectsDrawer(windowResolver, effects, overlays, width, height, renderer, isMirrored);
    }

    public GLEffectsDrawer(
            WindowResolver windowResolver,
            List<VisualTimedEffect> effects,
            List<VisualTimedEffect> overlays,
            int width,
            int height,
            EffectFrameRenderer frameRenderer,
            boolean mirrored) {
        this.windowResolver = windowResolver;
        this.effects = new ArrayList<>();
        this.overlays = new ArrayList<>();
        this.width = width;
        this.height = height;
        // Created up front because every draw path writes the video into slot 0 before drawEffects
        // reads it.
        frameBuffers.add(Framebuffer.create(width, height));
        framebufferPool = new HashMap<>();
        compositor = new Blitter(false);
        passthroughFrame = new GlDrawVideoFrame(true, width, height);
        compositeFrame = new GlDrawVideoFrame(false, width, height);
        transform = new Transformer();
        renderer = frameRenderer;
        effectRenderers.put(MASK_SHADER_KEY, renderer);
        this.mirrored = mirrored;
        // With null effects both lists stay empty and overlays is not read until setEffects is
        // called.
        if (effects != null) {
            setEffects(effects, overlays);
        }
    }

    /**
     * Returns the same framebuffer for every equal Size, since android.util.Size compares width
     * and height, so callers sharing a size also share its contents.
     */
    public final Framebuffer obtainFramebuffer(Size size) {
        if (!framebufferPool.containsKey(size))
            framebufferPool.put(size, Framebuffer.create(size));
        return framebufferPool.get(size);
    }

    /**
     * Clears both wrapper lists, prunes the renderer cache against each list in turn, then
     * rebuilds the wrappers; any key no longer cached after pruning gets a new renderer in
     * createRenderers.
     */
    public void setEffects(List<VisualTimedEffect> effects, List<VisualTimedEffect> overlays) {
        this.effects.clear();
        this.overlays.clear();
        releaseUnused(effects);
        releaseUnused(overlays);
        createRenderers(effects, this.effects);
        createRenderers(overlays, this.overlays);
    }

    /**
     * Reuses the cached renderer for each cache key or creates one at the full width by height and
     * caches it. Each drawable must be an EffectSource, or the cast throws. An effect whose
     * renderer cannot be created is left out of targetList and so is never drawn.
     */
    public final void createRenderers(List<VisualTimedEffect> effects, List<GLTimedEffect> targetList) {
        for (VisualTimedEffect effect : effects) {
            EffectSource effectSource = (EffectSource) effect.getDrawable();
            String cacheKey = effectSource.getCacheKey();
            Renderer effectRenderer = effectRenderers.get(cacheKey);
            if (effectRenderer == null) {
                try {
                    effectRenderer = effectSource.createEffectRenderer(new Size(width, height));
                    effectRenderers.put(cacheKey, effectRenderer);
                } catch (IllegalArgumentException exception) {
                    if (errorReporter != null) {
                        // The reporter is always the player thread's callback; the failure goes to its event channel
                        UUID effectId = effect.getUuid();
                        VideoPlayerThread playerThread = ((PlayerThreadHolder) errorReporter).playerThread;
                        playerThread.getPlayerListener().onStatus(new PlayerEvent.Effects(effectId, "Error while create effect renderer"));
                    } else {
                        Log.e("GLEffectsDrawer", "Error while create effect renderer", exception);
                        effectRenderer = null;
                    }
                } catch (IllegalStateException exception) {
                    // An IllegalStateException is only logged; the renderer stays null and the
                    // effect is skipped below.
                    Log.e("GLEffectsDrawer", "Cannot create effect renderer", exception);
                }
            }
            if (effectRenderer != null) {
                targetList.add(new GLTimedEffect(effectSource, effectRenderer, effect, effectSource.getRenderParamsProvider()));
            }
        }
    }

    /**
     * Collects the cache keys used by the given list, then releases and drops every cached
     * renderer whose key is absent, except MASK_SHADER_KEY.
     */
    public final void releaseUnused(List<VisualTimedEffect> effects) {
        Set<String> keys = new HashSet<>();
        for (VisualTimedEffect effect : effects) {
            keys.add(effect.getDrawable().getCacheKey());
        }

        Set<String> unusedKeys = new HashSet<>();
        for (Map.Entry<String, Renderer> entry : effectRenderers.entrySet()) {
            String key = entry.getKey();
            if (key.equals(MASK_SHADER_KEY) || keys.contains(key)) {
                continue;
            }
            unusedKeys.add(key);
            entry.getValue().release();
        }
        // Removal runs after the loop because removing from a HashMap while iterating its entrySet
        // would throw ConcurrentModificationException.
        for (String key : unusedKeys) {
            effectRenderers.remove(key);
        }
    }

    /**
     * Scans from the end for an active type-4 effect, so with A (0 to 5 s) and B (2 to 8 s) both
     * type 4 and the frame at 3 s, B is used.
     */
    public void drawFrame(float videoTime, int cameraFbo, TimeBundle frameTime, Viewport viewport, DecodeParams decodeParams, int targetFbo, boolean mirrorOverride) {
        GLTimedEffect maskEffect = null;
        for (int i = effects.size() - 1; i >= 0; i--) {
            GLTimedEffect effect = effects.get(i);
            if (effect.contains(frameTime) && effect.getDrawableType() == 4) {
                maskEffect = effect;
                break;
            }
        }
        Framebuffer videoBuffer = frameBuffers.get(0);
        if (maskEffect != null) {
            renderer.setEffectLayer((NamedEffectSource) maskEffect.drawable);
            // drawUntilDone repeats the renderer pass until the renderer reports finished and
            // returns the size-keyed framebuffer holding the result, which is then drawn into slot
            // 0.
            Framebuffer maskBuffer = drawUntilDone(videoTime, cameraFbo, maskEffect, decodeParams, frameTime);
            compositeFrame.draw(maskBuffer.textureId, videoBuffer.framebufferId, false, decodeParams);
        } else {
            // Without a type-4 effect the input texture is copied straight into slot 0.
            passthroughFrame.draw(cameraFbo, videoBuffer.framebufferId, true, decodeParams);
        }
        drawEffects(videoTime, frameTime, viewport, videoBuffer, targetFbo, mirrorOverride);
    }

    /**
     * Builds the visible lists for frameTime, queues a subset of them, runs the queue as a
     * framebuffer chain starting from videoBuffer, renders the blended types, and finally blits
     * the chain's last output into targetFbo through the given viewport.
     */
    public final void drawEffects(float videoTime, TimeBundle frameTime, Viewport viewport, Framebuffer videoBuffer, int targetFbo, boolean mirrorOverride) {
        Framebuffer resultBuffer;
        this.visibleEffects.clear();
        this.visibleOverlays.clear();
        this.drawQueue.clear();
        int performanceIdx2 = 0;
        while (performanceIdx2 < this.effects.size()) {
            GLTimedEffect effect = this.effects.get(performanceIdx2);
            performanceIdx2++;
            GLTimedEffect effect2 = effect;
            if (effect2.contains(frameTime)) {
                this.visibleEffects.add(effect2);
            }
        }
        int performanceIdx22 = 0;
        while (performanceIdx22 < this.overlays.size()) {
            GLTimedEffect effect = this.overlays.get(performanceIdx22);
            performanceIdx22++;
            GLTimedEffect effect3 = effect;
            if (effect3.contains(frameTime)) {
                this.visibleOverlays.add(effect3);
            }
        }
        int tIdx = 0;
        // With nothing visible, the video buffer is blitted unchanged.
        if (this.visibleEffects.size() <= 0 && this.visibleOverlays.size() <= 0) {
            resultBuffer = videoBuffer;
        } else {
            boolean tmp = false;
            boolean good = false;
            boolean number = false;
            // Only the topmost effect of types 1, 0 and 9 is drawn; types 6 and 8 are all drawn
            for (int i = this.visibleEffects.size() - 1; i >= 0; i--) {
                GLTimedEffect effect = this.visibleEffects.get(i);
                if (effect.getDrawableType() == 1 && !tmp) {
                    tmp = true;
                    // tIdx is 0 and the loop runs backwards, so each insert at the front leaves
                    // queued effects in their list order.
                    this.drawQueue.add(tIdx, effect);
                }

                if (effect.getDrawableType() == 0 && !good) {
                    good = true;
                    this.drawQueue.add(tIdx, effect);
                }

                if (effect.getDrawableType() == 9 && !number) {
                    this.drawQueue.add(tIdx, effect);
                    number = true;
                }

                // Types not tested here, including 4, are never queued.
                if (effect.getDrawableType() == 6) {
                    this.drawQueue.add(tIdx, effect);
                }

                if (effect.getDrawableType() == 8) {
                    this.drawQueue.add(tIdx, effect);
                }
            }

            // Also inserted at the front, so overlays end up ahead of the effects: effects [E1,
            // E2] with overlays [O1, O2] give the chain O1, O2, E1, E2.
            for (int i = this.visibleOverlays.size() - 1; i >= 0; --i) {
                this.drawQueue.add(tIdx, this.visibleOverlays.get(i));
            }

            Framebuffer targetBuffer = videoBuffer;
            int bufInd = 0;

            // Each queued effect reads the previous pass and renders into the next framebuffer
            while (bufInd < this.drawQueue.size()) {
                GLTimedEffect effect = this.drawQueue.get(bufInd);
                ++bufInd;
                // Keeps frameBuffers at least one larger than the number of passes run so far, so
                // slot bufInd exists for this pass.
                while (bufInd >= this.frameBuffers.size()) {
                    this.frameBuffers.add(Framebuffer.create(this.width, this.height));
                }

                Framebuffer eff = this.frameBuffers.get(bufInd);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, eff.framebufferId);
                // Cleared so each pass draws onto an empty target rather than a previous frame's
                // output.
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                int duration = this.computeDuration(effect, frameTime);
                // Pass n reads the texture of slot n-1 and writes slot n: three queued effects
                // read slots 0, 1, 2 and write slots 1, 2, 3. The elapsed milliseconds are divided
                // by 1000, so 1800 becomes 1.8.
                effect.renderFrame(targetBuffer.textureId, eff.framebufferId, (float)duration / 1000.0F, videoTime);
                targetBuffer = eff;
            }

            Framebuffer outBuf = targetBuffer;
            // The effects below are not in drawQueue and do not get a
            // framebuffer. They render with 0 as both input and target while blending is on.
            GLES20.glEnable(GLES20.GL_BLEND);

            for (int i = 0; i < this.visibleEffects.size(); i++) {
                GLTimedEffect effect = this.visibleEffects.get(i);
                // Type 5 always renders here; types 2, 7 and 10 render only when mirrored is set.
                // tIdx is still 0, so both input and target are 0.
                if (mirrored && (effect.getDrawableType() == 2 || effect.getDrawableType() == 7 || effect.getDrawableType() == 10) || effect.getDrawableType() == 5) {
                    effect.renderFrame(tIdx, tIdx, 0.0F, videoTime);
                }
            }

            GLES20.glDisable(GLES20.GL_BLEND);
            resultBuffer = outBuf;
        }
        // The final pass targets the caller's framebuffer, applies its viewport and clears it
        // before the blit.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFbo);
        viewport.apply();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlUtils.logGlError("DRAW INTERNAL CLEAR");
        Blitter blitter = this.compositor;
        // mirrorOverride is the flag passed first to the blitter, and both matrix arguments are
        // the blitter's own matrix.
        blitter.draw(mirrorOverride, resultBuffer.textureId, blitter.matrix, blitter.matrix);
    }

    /**
     * Same as drawFrame, except the type-4 pass uploads the byte buffer and renders once, and the
     * plain path converts the planes itself.
     */
    public void drawFromBuffer(
            float videoTime,
            DecodeParams decodeParams,
            int[] planes,
            ByteBuffer buffer,
            TimeBundle frameTime,
            Viewport viewport,
            int targetFbo,
            boolean mirror
    ) {
        GLTimedEffect maskEffect = null;
        for (int i = effects.size() - 1; i >= 0; i--) {
            GLTimedEffect gLTimedEffect = effects.get(i);
            if (gLTimedEffect.contains(frameTime) && gLTimedEffect.getDrawableType() == 4) {
                maskEffect = gLTimedEffect;
                break;
            }
        }
        Framebuffer videoFrame = frameBuffers.get(0);
        if (maskEffect != null) {
            renderer.setEffectLayer((NamedEffectSource) maskEffect.drawable);
            renderer.uploadFrame(buffer, decodeParams);
            Framebuffer videoFb = obtainFramebuffer(renderer.getFrameSize());
            // Milliseconds since the mask effect began, as seconds; the pass reads texture 0 and
            // writes the size-keyed framebuffer.
            float overrideTime = computeDuration(maskEffect, frameTime) / 1000.0F;
            maskEffect.renderFrame(0, videoFb.framebufferId, overrideTime, videoTime);
            compositeFrame.draw(videoFb.textureId, videoFrame.framebufferId, false, decodeParams);
        } else {
            // The planes are converted at the decoded frame size into their own framebuffer, so
            // the viewport below matches that size, not width by height.
            Framebuffer offsc = obtainFramebuffer(decodeParams.frameSize);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, offsc.framebufferId);
            GLES20.glViewport(0, 0, decodeParams.width, decodeParams.height);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            transform.transform(decodeParams.colorFormat, false, planes, GlUtils.identityMatrix, GlUtils.identityMatrix);
            compositeFrame.draw(offsc.textureId, videoFrame.framebufferId, true, decodeParams);
        }
        drawEffects(videoTime, frameTime, viewport, videoFrame, targetFbo, mirror);
    }

    /**
     * Draws the texture with the caller's matrices into slot 0 at full size; no type-4 lookup is
     * made on this path.
     */
    public void drawWithMatrices(
            float videoTime,
            int textureId,
            TimeBundle frameTime,
            Viewport viewport,
            float[] videoMatrix,
            float[] texMatrix,
            int targetFbo,
            boolean mirror
    ) {
        Framebuffer videoFrame = frameBuffers.get(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, videoFrame.framebufferId);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        compositor.draw(true, textureId, videoMatrix, texMatrix);
        drawEffects(videoTime, frameTime, viewport, videoFrame, targetFbo, mirror);
    }

    /**
     * Maps the effect start and the frame time onto one scale through the resolver and returns
     * their difference, clamped at zero. With ZeroOffsetResolver, a start at 1200 and a frame at
     * 3000 give 1800, and a frame at 900 gives 0.
     */
    public final int computeDuration(EffectTimeRange timeRange, TimeBundle frameTime) {
        int offset = windowResolver.resolveWindow(timeRange.getStartWindow(), timeRange.getStartTime());
        int time = windowResolver.resolveWindow(frameTime.getWindow(), frameTime.getTime());
        return Math.max(time - offset, 0);
    }


    /**
     * isFinished is polled before each pass, and a pass is rendered into the size-keyed
     * framebuffer either way. While the poll says unfinished it recurses, adding a stack frame
     * each time, so the renderer must eventually report finished.
     */
    public final Framebuffer drawUntilDone(float videoTime, int cameraFbo, GLTimedEffect maskEffect, DecodeParams decodeParams, TimeBundle frameTime) {
        boolean unfinished = !renderer.isFinished(cameraFbo, decodeParams);
        Framebuffer maskFb = obtainFramebuffer(renderer.getFrameSize());
        float videoTimeSec = (float) computeDuration(maskEffect, frameTime) / 1000.0f;
        maskEffect.renderFrame(0, maskFb.framebufferId, videoTimeSec, videoTime);
        GlUtils.logGlError("DRAW");
        if (unfinished) {
            return drawUntilDone(videoTime, cameraFbo, maskEffect, decodeParams, frameTime);
        }
        return maskFb;
    }

    /**
     * Releases cached effect renderers other than the frame renderer, every chain and pooled
     * framebuffer, and the drawing helpers.
     */
    @Override
    public void release() {
        errorReporter = null;
        for (Map.Entry<String, Renderer> effectRenderEntry : effectRenderers.entrySet()) {
            if (!effectRenderEntry.getKey().equals(MASK_SHADER_KEY)) {
                effectRenderEntry.getValue().release();
            }
        }
        for (Framebuffer fb : frameBuffers) {
            fb.release();
        }
        passthroughFrame.release();
        compositeFrame.release();
        transform.release();
        compositor.release();
        for (Framebuffer fb : framebufferPool.values()) {
            fb.release();
        }
    }

    /**
     * Carries no methods; createRenderers casts the reporter to PlayerThreadHolder to reach the
     * player listener.
     */
    public interface ErrorReporter {
    }

    /**
     * Maps a window index and a time within it to one integer time, so computeDuration can
     * subtract two results.
     */
    public interface WindowResolver {
        int resolveWindow(int offsetWindow, int offsetTime);
    }
}
