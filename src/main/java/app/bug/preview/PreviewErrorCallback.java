/*
 * RxJava error consumer for bitmap previews: it logs the throwable's message under the IBG-BR tag,
 * then tells the preview view the preview failed.
 */
package app.bug.preview;

import io.reactivex.functions.Consumer;
import app.media2.CoreUtils;

public class PreviewErrorCallback implements Consumer<Object> {
    public final PreviewView2 view;

    public PreviewErrorCallback(PreviewView2 previewView2) {
        this.view = previewView2;
    }

    @Override
    public void accept(Object error) {
        CoreUtils.logError("IBG-BR", new StringBuilder("Error: ").append(((Throwable) error).getMessage()).append(", while previewing bitmap").toString());
        this.view.onPreviewFailed();
    }
}
