/*
 * Names a worker thread RecordStartThread and supplies a RecordStartHandler bound to this thread
 * as its handler.
 */
package app.camera.control;

import android.os.Handler;

import t.j.b.d.worker.BaseWorkThread;

public class RecordStartThread extends BaseWorkThread {

    public RecordStartThread() {
        super("RecordStartThread");
    }

    @Override
    public Handler createHandler() {
        return new RecordStartHandler(this);
    }
}
