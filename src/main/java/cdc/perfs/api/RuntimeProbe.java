/*
 * Probe that records nested measures in the calling thread's context: start opens a measure under
 * whichever one is still open, and stop closes the innermost.
 */
package cdc.perfs.api;

import cdc.perfs.core.runtime.RuntimeEnvironment;

public final class RuntimeProbe {
    private final Source source;
    private final MeasureLevel level;

    RuntimeProbe(Source source, MeasureLevel level) {
        this.source = source;
        this.level = level;
    }

    public Source getSource() {
        return source;
    }

    public MeasureLevel getLevel() {
        return level;
    }

    /**
     * Always reports enabled; the level is not consulted.
     */
    public boolean isEnabled() {
        return true;
    }

    public void start(String details) {
        RuntimeEnvironment.getInstance().getCurrentContext().startMeasure(this, details);
    }

    /**
     * Must follow a start on the same thread, since it closes that thread's innermost open
     * measure.
     */
    public void stop() {
        RuntimeEnvironment.getInstance().getCurrentContext().stopMeasure();
    }
}
