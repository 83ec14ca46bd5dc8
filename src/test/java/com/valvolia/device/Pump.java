/*
 * Polls a condition while moving the main looper forward. Each round advances the looper by 20 ms
 * and sleeps 20 ms, so the looper's clock keeps pace with real time. The poll fails with the given
 * description once 20000 ms have passed.
 */
package com.valvolia.device;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper (the host's clock following real time) until a condition holds. */
public final class Pump {
    private Pump() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // until declares no checked exception, so an interrupt is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
