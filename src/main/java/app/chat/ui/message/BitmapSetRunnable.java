/*
 * Main-thread step that shows a loaded bitmap in the ImageLoadRunnable's view and may scroll the
 * list to its end.
 */
package app.chat.ui.message;

import android.graphics.Bitmap;

public class BitmapSetRunnable implements Runnable {

    public final BitmapReadyListener holder;
    public final Bitmap bitmap;

    public BitmapSetRunnable(BitmapReadyListener holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        holder.owner.view.setImageBitmap(bitmap);

        ImageLoadRunnable imageLoadRunnable = holder.owner;
        if (imageLoadRunnable.scrollToEnd) {
            MessageListAdapter adapter = imageLoadRunnable.adapter;
            // enabled acts as a one-shot flag. The first qualifying image selects the last row,
            // index 7 when there are 8 items, and clears the flag so later images do not scroll.
            if (adapter.enabled) {
                adapter.listView.setSelection(adapter.getCount() - 1);
                holder.owner.adapter.enabled = false;
            }
        }
    }

}
