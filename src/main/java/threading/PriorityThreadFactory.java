/*
 * Creates named threads that run at a fixed Android process priority.
 */
package threading;

public class PriorityThreadFactory extends NamedThreadFactory {

    public final int priority;

    public PriorityThreadFactory( String identifier,  int priority) {
        super(identifier);
        this.priority = priority;
    }

    public Thread newThread( Runnable runnable) {
        // The new thread runs the PriorityRunnable, which sets the priority and then runs the
        // original runnable.
        Runnable task = new PriorityRunnable(this, runnable);
        return super.newThread(task);
    }
}
