/*
 * Exercises the singleton RuntimeEnvironment through RuntimeManager: looking up a name twice
 * yields an equal source, and a probe started while another runs nests instead of adding a root
 * measure. Both tests read shared global state, so they expect no other sources or measures to
 * exist beforehand.
 */
package cdc.test.perfs.core;

import cdc.perfs.api.MeasureLevel;
import cdc.perfs.api.RuntimeManager;
import cdc.perfs.api.RuntimeProbe;
import cdc.perfs.api.Source;
import cdc.perfs.core.runtime.RuntimeEnvironment;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class PerfsTest {

    @Test
    public void testSources() {
        Source source1 = RuntimeManager.getSource("Source1");
        Assertions.assertEquals(source1, source1);
        Assertions.assertEquals(source1, RuntimeManager.getSource("Source1"));
        // Holds whichever test runs first, since both use the name "Source1" and repeated lookups
        // register no second source.
        Assertions.assertTrue(RuntimeEnvironment.getInstance().getSources().size() == 1);
    }

    @Test
    public void testRunTimeProbe() {
        Source source = RuntimeManager.getSource("Source1");
        RuntimeProbe p1 = RuntimeManager.createProbe(source, MeasureLevel.INFO);
        Assertions.assertEquals(p1.getLevel(), MeasureLevel.INFO);
        Assertions.assertEquals(p1.getSource(), source);
        Assertions.assertTrue(p1.isEnabled());

        RuntimeProbe p2 = RuntimeManager.createProbe(source, MeasureLevel.INFO);
        Assertions.assertTrue(p2.isEnabled());

        Assertions.assertTrue(RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount() == 0);

        p1.start("S-3");
        Assertions.assertTrue(RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount() == 1);

        p2.start("S-3.1");
        // p2 starts while p1 is still running, so its measure is not a new root.
        Assertions.assertTrue(RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount() == 1);

        p2.stop();
        Assertions.assertTrue(RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount() == 1);

        p1.stop();
        // Stopping keeps the finished root measure counted in the context.
        Assertions.assertTrue(RuntimeEnvironment.getInstance().getCurrentContext().getRootMeasuresCount() == 1);
    }

}
