/*
 * Per-thread tree of timed measures: startMeasure adds a new measure under the open one, or as a
 * root when none is open, and stopMeasure stamps its end time and makes its parent current again.
 */
package cdc.perfs.core.runtime;

import java.util.ArrayList;
import java.util.List;

import cdc.perfs.api.RuntimeProbe;

public final class RuntimeContext {
    private final List<Measure> roots = new ArrayList<>();
    /**
     * Innermost open measure, or null when none is open.
     */
    private Measure current;

    public void startMeasure(RuntimeProbe probe, String details) {
        final Measure measure = new Measure(current, probe, details);
        if (current == null) {
            roots.add(measure);
        } else {
            current.children.add(measure);
        }
        current = measure;
    }

    public void stopMeasure() {
        // Requires an open measure; with none, current is null and this throws
        // NullPointerException.
        current.end = System.nanoTime();
        current = current.parent;
    }

    /**
     * Counts only top-level measures, not nested ones.
     */
    public int getRootMeasuresCount() {
        return roots.size();
    }

    private static final class Measure {
        private final Measure parent;
        private final RuntimeProbe probe;
        private final String details;
        private final List<Measure> children = new ArrayList<>();
        /**
         * The begin time is taken when the measure is constructed, just before it joins the tree.
         */
        private final long begin = System.nanoTime();
        private long end;

        Measure(Measure parent, RuntimeProbe probe, String details) {
            this.parent = parent;
            this.probe = probe;
            this.details = details;
        }
    }
}
