/*
 * Named measurement source whose string form is its name.
 */
package cdc.perfs.api;

public final class Source {
    private final String name;

    public Source(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
