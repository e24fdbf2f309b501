/*
 * Static entry point that returns shared named sources from the runtime environment and builds
 * probes bound to a source and a level.
 */
package cdc.perfs.api;

import cdc.perfs.core.runtime.RuntimeEnvironment;

public final class RuntimeManager {

    private RuntimeManager() {
    }

    /**
     * The same name yields the same Source instance.
     */
    public static Source getSource(String name) {
        return RuntimeEnvironment.getInstance().getSource(name);
    }

    public static RuntimeProbe createProbe(Source source, MeasureLevel level) {
        return new RuntimeProbe(source, level);
    }
}
