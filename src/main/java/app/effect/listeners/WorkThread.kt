/*
 * Defines a thread whose runnable is a WorkRunnable built from the given work.
 */
package app.effect.listeners

class WorkThread(work: () -> Unit) : Thread(WorkRunnable(work))
