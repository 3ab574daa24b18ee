/*
 * Checks delivery on the shared IntegerEventPublisher instance. Each post reaches every current
 * subscriber in the order they subscribed. An exception thrown in onNext goes to that subscriber's
 * onError without stopping delivery to the next subscriber. An unsubscribed subscriber hears
 * nothing more.
 */
package app.usersteps;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.event.bus.Subscriber;
import app.event.bus.Subscription;

/** Posted events reach every subscriber; a failing one hears its error, and an unsubscribed one nothing. */
public class IntegerEventPublisherTest {

    @Test
    public void postedValuesReachTheSubscribers() {
        List<String> heard = new ArrayList<>();
        Subscription failing = IntegerEventPublisher.instance.subscribe(new Subscriber<Integer>() {
            @Override public void onError(Throwable throwable) { heard.add("error " + throwable.getMessage()); }
            @Override public void onNext(Integer value) { throw new IllegalStateException("bad " + value); }
        });
        Subscription listening = IntegerEventPublisher.instance.subscribe(new Subscriber<Integer>() {
            @Override public void onError(Throwable throwable) { }
            @Override public void onNext(Integer value) { heard.add("got " + value); }
        });

        // Post 3 reaches both subscribers: the first one's exception comes back as error bad 3
        // before the second hears got 3.
        IntegerEventPublisher.instance.post(3);
        IntegerEventPublisher.instance.unsubscribe(failing);
        // With the first subscriber removed, 4 reaches only the second.
        IntegerEventPublisher.instance.post(4);
        // Both are unsubscribed, so the shared instance keeps no subscriber from this test.
        IntegerEventPublisher.instance.unsubscribe(listening);

        assertEquals(List.of("error bad 3", "got 3", "got 4"), heard);
    }
}
