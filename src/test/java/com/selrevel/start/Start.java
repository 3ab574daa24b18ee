package com.selrevel.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: opens the launcher activity, or the screen named by -Dscreen, under Robolectric
 * (README: mvn -q test-compile exec:exec@start [-Dscreen=...]). Robolectric is started by the JUnit runner.
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(ScreenCapture.class, "capture"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
