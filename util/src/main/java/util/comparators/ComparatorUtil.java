/*
 * Orders strings ignoring case and returns negative, zero or positive like compareToIgnoreCase; a
 * null first string throws NullPointerException.
 */
package util.comparators;

public class ComparatorUtil {
    /**
     * Returns 0 when the two strings are equal ignoring case.
     */
    public static int compareStringIgnoreCase(String str1, String str2) {
        return str1.compareToIgnoreCase(str2);
    }
}
