/*
 * Checks conditions by throwing AssertionError explicitly, so the checks hold whether or not Java
 * assertions are enabled; shouldNotGetHere always throws.
 */
package util;

public class Assert {
    public static void isTrue(boolean condition) {
        isTrue(condition, "Assertion failed");
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static void shouldNotGetHere() {
        throw new AssertionError("Should not get here");
    }
}
