/*
 * Tracks export progress as the average held in progressData, which is built from one progress
 * sample per index and shown to a ProgressListener. updateProgress merges each new sample into the
 * sample set and then notifies. getProgress reads the average. resetExport clears the samples when
 * an export ends. Every read or write of the samples locks progressData, so the set is never read
 * while it is being replaced.
 */
package ly.img.android.pesdk.backend.model.state;

import app.audio.pcm.WeightedAverage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Model State containing all information about the export progress and the export state(running, finished, etc).
 */
public class ProgressState extends ImglyState {
    public AtomicBoolean exporting = new AtomicBoolean(false);
    public WeightedAverage progressData = new WeightedAverage();
    public AtomicBoolean fullProgress = new AtomicBoolean(false);

    public ProgressListener progressListener = null;

    public ThreadUtils.MainThreadRunnable mainThreadNotifier = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            // The field is read once into a local, so a listener cleared after the null check is
            // never called.
            ProgressListener listener = progressListener;
            if (listener != null) {
                listener.onProgress(getProgress());
            }
        }
    };

    public ProgressState() {
        new AtomicBoolean(false);
    }

    public boolean isExporting() {
        return exporting.get();
    }

    /**
     * Returns the current progress.
     * 0f for 0%
     * 1f for 100%
     *
     * @return the current progress
     */
    public float getProgress() {
        WeightedAverage data = progressData;
        synchronized (data) {
            return data.average().floatValue();
        }
    }

    /**
     * Resets the export and removes progress from the model state.
     */
    public synchronized void resetExport() {
        // compareAndSet runs the finish event and the clearing only once, even if several threads
        // reset at the same time.
        if (exporting.compareAndSet(true, false)) {
            notifyChanged("ProgressState.EXPORT_FINISH", false);
            // reset the progress
            WeightedAverage data = progressData;
            synchronized (data) {
                data.entries.clear();
            }
        }
    }


    public void updateProgress(int index, long current, long max) {
        WeightedAverage data = progressData;
        synchronized (data) {
            WeightedAverage.Sample newEntry = data.new Sample(max, current, index);

            // copy the old values
            TreeSet<WeightedAverage.Sample> nSet = new TreeSet<WeightedAverage.Sample>(data.entries);

            List<WeightedAverage.Sample> inValids = new ArrayList<WeightedAverage.Sample>();
            // set when an entry with the same index already has an equal or higher progress
            boolean keepOld = false;

            // check if we need to remove some entries
            for (WeightedAverage.Sample entry : nSet) {
                // A report for a lower index drops all samples with higher indices; for example, a
                // report for index 1 removes the samples at indices 2 and 3.
                if (entry.index > index) {
                    inValids.add(entry);
                    continue;
                }
                if (entry.index < index) {
                    continue;
                }

                BigDecimal oldValue = entry.value.divide(entry.weight, WeightedAverage.mathContext);
                BigDecimal newValue = newEntry.value.divide(newEntry.weight, WeightedAverage.mathContext);
                BigDecimal max2 = oldValue.max(newValue);

                // The old sample is replaced only by a strictly larger ratio: 0.5 followed by 0.75
                // is replaced, while 0.5 followed by 0.5 or 0.25 keeps the old one.
                if (max2.equals(newValue) && !max2.equals(oldValue)) {
                    inValids.add(entry);
                } else {
                    keepOld = true;
                    break;
                }
            }

            if (!keepOld) {
                nSet.removeAll(inValids);
                nSet.add(newEntry);

                data.entries = nSet;
            }
        }
        // The progress event and the listener call happen even when the sample was rejected.
        notifyChanged("ProgressState.EXPORT_PROGRESS", false);
        if (progressListener != null) {
            ThreadUtils.runOnMainThread(mainThreadNotifier);
        }
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
