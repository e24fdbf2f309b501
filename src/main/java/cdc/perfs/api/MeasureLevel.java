/*
 * Lists the measure levels a probe can carry; INFO is the only one.
 */
package cdc.perfs.api;

public enum MeasureLevel {
    INFO
}
