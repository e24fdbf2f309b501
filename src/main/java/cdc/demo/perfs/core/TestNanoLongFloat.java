/*
 * Measures precision loss when a nanosecond long is converted to float seconds and back, with main
 * reporting each count whose round trip drifts by more than a relative 1e-5.
 */
package cdc.demo.perfs.core;

public final class TestNanoLongFloat {

    private TestNanoLongFloat() {
    }

    public static float nanoLongToSecondFloat(long nanos) {
        return (float) (1e-9 * nanos);
    }

    public static long secondFloatToNanoLong(float seconds) {
        return Math.round(seconds * 1E9);
    }

    /**
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) {
        for (long i=0;i<100000000000L;i++) {
            if (i % 1000000 == 0) {
                System.out.println(i/1000000);
            }
            float f = nanoLongToSecondFloat(i);
            long j = secondFloatToNanoLong(f);
            long abserr = Math.abs(j-i);
            // At i = 0 both errors are zero, so relerr is NaN and the test below is false, which
            // keeps zero out of the report.
            double relerr = (double)abserr / i;
            if (relerr > 1e-5) {
                System.out.println(
                        i + " - " + j + " : " + abserr + " " + relerr);
            }
        }
    }

}
