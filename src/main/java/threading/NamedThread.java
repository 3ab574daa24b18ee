package threading;

/**
 * A thread named from its factory's prefix plus a running number.
 */
public final class NamedThread extends Thread {
    public NamedThread(NamedThreadFactory namedThreadFactory, Runnable runnable) {
        super(runnable);
        String label = namedThreadFactory.namePrefix;
        // The counter is bumped before use, so the first thread from prefix "x" is named
        // "IBG-x-1".
        int threadNumber = namedThreadFactory.threadCounter.addAndGet(1);
        this.setName("IBG-" + label + "-" + threadNumber);
    }

    public void interrupt() {
        super.interrupt();
    }


}
