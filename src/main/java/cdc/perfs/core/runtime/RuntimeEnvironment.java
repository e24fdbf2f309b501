/*
 * Process-wide singleton holding one Source per name, shared by all threads, and a separate
 * RuntimeContext for each thread, created on that thread's first request.
 */
package cdc.perfs.core.runtime;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cdc.perfs.api.Source;

public final class RuntimeEnvironment {
    private static final RuntimeEnvironment INSTANCE = new RuntimeEnvironment();
    private final Map<String, Source> sources = new ConcurrentHashMap<>();
    private final ThreadLocal<RuntimeContext> contexts = ThreadLocal.withInitial(RuntimeContext::new);

    private RuntimeEnvironment() {
    }

    public static RuntimeEnvironment getInstance() {
        return INSTANCE;
    }

    public Source getSource(String name) {
        // Concurrent computeIfAbsent builds at most one Source per name, so repeated calls return
        // the same instance.
        return sources.computeIfAbsent(name, Source::new);
    }

    public Collection<Source> getSources() {
        // Returns the map's live values view, not a snapshot.
        return sources.values();
    }

    public RuntimeContext getCurrentContext() {
        return contexts.get();
    }
}
