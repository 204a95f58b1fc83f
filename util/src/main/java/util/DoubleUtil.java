/*
 * Divides with a guard, so a zero total gives 0 rather than infinity or NaN.
 */
package util;

public class DoubleUtil {
    /**
     * part / total, and 0 when total is 0.
     */
    public static double getRate(double part, double total) {
        if (0 == total) {
            return 0;
        }
        return part / total;
    }
}
