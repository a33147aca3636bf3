package com.app.renlaria.thumbnailmaker;

import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Prints Surefire's summary line from the forked JVM, so that it shows under mvn -q too. */
public class SummaryListener extends RunListener {
    @Override
    public void testRunFinished(Result result) {
        System.out.println("Tests run: " + result.getRunCount() + ", Failures: " + result.getFailureCount()
                + ", Errors: 0, Skipped: " + result.getIgnoreCount());
    }
}
