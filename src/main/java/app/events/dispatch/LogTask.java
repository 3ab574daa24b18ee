package app.events.dispatch;

/** Writes one debug log line, with the thread and time of the call, to the dispatcher's file. */
public class LogTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final String tag;
    private final String message;
    private final String threadName;
    private final long timeMillis;

    public LogTask(EventDispatcher dispatcher, String tag, String message, String threadName, long timeMillis) {
        this.dispatcher = dispatcher;
        this.tag = tag;
        this.message = message;
        this.threadName = threadName;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        dispatcher.append('D', tag, message, threadName, timeMillis);
    }
}
