/*
 * Small static wrappers over java.util.Arrays for appending, hashing and deep comparison.
 */
package util;

import java.util.Arrays;

public class ArraysUtil {
    /**
     * Returns a new array of the same component type with the element appended.
     */
    public static Object[] add(Object[] array, Object element) {
        // copyOf keeps the runtime component type, so storing an element of another type throws
        // ArrayStoreException.
        Object[] res = Arrays.copyOf(array, array.length + 1);
        res[array.length] = element;
        return res;
    }

    public static int arrayHashCode(int[] array) {
        // The hash comes from the contents, so equal arrays hash alike.
        return Arrays.hashCode(array);
    }

    /**
     * True when both have the same rows with the same values.
     */
    public static boolean arraysEqual(int[][] array1, int[][] array2) {
        return Arrays.deepEquals(array1, array2);
    }
}
