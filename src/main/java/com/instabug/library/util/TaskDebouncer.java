package com.instabug.library.util;

import threading.BackgroundExecutor;

/**
 * Runs a task in the background unless one was handed over within the timeout before it; tasks
 * in between are dropped.
 */
public class TaskDebouncer {

    private final long timeoutMillis;
    private long lastRun;

    public TaskDebouncer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public synchronized void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        if (lastRun == 0L || now - lastRun >= timeoutMillis) {
            lastRun = now;
            BackgroundExecutor.execute(task);
        }
    }
}
