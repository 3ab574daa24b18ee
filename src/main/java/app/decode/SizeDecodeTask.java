/*
 * Runs on another thread to read an image's size from its decoder and hand it back through a
 * ThreadUtils.ResultHolder.
 */
package app.decode;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class SizeDecodeTask implements Runnable {

    public final ThreadUtils.ResultHolder holder;
    public final ImageSource imageSource;

    @Override
    public final void run() {
        ImageSource imageSource = this.imageSource;
        ThreadUtils.ResultHolder holder = this.holder;
        holder.result = imageSource.getDecoder().getSize();
        // The size is stored before the done flag is set, so a waiter that sees the flag finds the
        // result already in place.
        holder.done.set(true);
    }

    public SizeDecodeTask(ImageSource imageSource, ThreadUtils.ResultHolder holder) {
        this.imageSource = imageSource;
        this.holder = holder;
    }
}
