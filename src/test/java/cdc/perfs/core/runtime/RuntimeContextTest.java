/*
 * Checks in a fresh thread that stop closes the innermost open measure, so nested starts stay
 * under one root until all of them are closed.
 */
package cdc.perfs.core.runtime;

import cdc.perfs.api.MeasureLevel;
import cdc.perfs.api.RuntimeManager;
import cdc.perfs.api.RuntimeProbe;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class RuntimeContextTest {

    @Test
    public void testStopEndsInnermostMeasure() throws InterruptedException {
        // In its own thread, so that PerfsTest's context stays fresh.
        RuntimeProbe probe = RuntimeManager.createProbe(RuntimeManager.getSource("Source1"), MeasureLevel.INFO);
        // Filled by the worker thread; join makes the values visible to the assertion.
        int[] counts = new int[2];
        Thread thread = new Thread(() -> {
            probe.start("A");
            probe.start("A.1");
            probe.stop();
            probe.start("A.2");
            // A.1 and A.2 both nest under A, so there is only one root here.
            counts[0] = RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount();
            probe.stop();
            probe.stop();
            probe.start("B");
            // B starts after A has closed, so it becomes the second root.
            counts[1] = RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount();
        });
        thread.start();
        thread.join();
        Assertions.assertArrayEquals(new int[] { 1, 2 }, counts);
    }
}
