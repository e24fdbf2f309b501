/*
 * Checks that converting nanoseconds to float seconds and back keeps small values exact but rounds
 * larger ones.
 */
package cdc.demo.perfs.core;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class TestNanoLongFloatTest {

    private static long roundTrip(long nanos) {
        return TestNanoLongFloat.secondFloatToNanoLong(TestNanoLongFloat.nanoLongToSecondFloat(nanos));
    }

    @Test
    public void testRoundTrip() {
        Assertions.assertEquals(1L, roundTrip(1L));
        Assertions.assertEquals(1000L, roundTrip(1000L));
        // A larger count loses precision in the float: 123456789 comes back as 123456791.
        Assertions.assertEquals(123456791L, roundTrip(123456789L));
    }
}
