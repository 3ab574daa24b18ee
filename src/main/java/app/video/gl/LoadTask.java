/*
 * Worker task that decodes the renderer's whole source into its current texture at a capped size.
 * It falls back to a bundled placeholder image when there is no source or the decode returns null.
 * It sets bitmapLoaded and posts onLoaded only when currentTarget is a GlImageTexture, as it is
 * after setSource.
 */
package app.video.gl;

import android.graphics.Bitmap;

import android.graphics.BitmapFactory;

import app.core.AppContext;

import ly.img.android.opengl.textures.GlImageTexture;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Loads the whole source into currentTarget when that is a bitmap texture, then notifies onLoaded.
 */
public final class LoadTask extends ThreadUtils.WorkerThreadRunnable {
    public final ChunkRenderer renderer;



    @Override
    public void run() {

        ImageSource source = renderer.source;

        if (source == null) {
            source = ImageSource.create(R.drawable.imgly_broken_or_missing_file);
        }

        // Caps each side at two-thirds of the GL maximum. If getMaxSize returned 4096, a 6000×4000
        // source would be requested at no more than 2730×2730.
        Bitmap bitmap =
                source.getBitmap(
                        Math.min(
                                renderer.sourceWidth, (int) (GlTexture.getMaxSize() / 1.5)),
                        Math.min(
                                renderer.sourceHeight, (int) (GlTexture.getMaxSize() / 1.5)),
                        true
                );

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.imgly_broken_or_missing_file);
        }

        GlTexture target = renderer.currentTarget;


        // Any other texture type is left untouched, so bitmapLoaded stays false and no redraw is
        // posted.
        GlImageTexture bitmapTarget = (GlImageTexture) ((target instanceof GlImageTexture) ? target : null);
        if (bitmapTarget != null) {
            bitmapTarget.setBitmap(bitmap);
            renderer.bitmapLoaded.set(true);
            ThreadUtils.MainThreadRunnable onLoaded = renderer.onLoaded;

            ThreadUtils.runOnMainThread(onLoaded);
        }
    }

    public LoadTask(String tag, String name, ChunkRenderer renderer) {
        super(name);
        this.renderer = renderer;
    }

}
