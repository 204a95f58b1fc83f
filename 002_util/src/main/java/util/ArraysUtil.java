package util;

import java.util.Arrays;

public class ArraysUtil {
    /**
     * Returns a new array of the same component type with the element appended.
     */
    public static Object[] add(Object[] array, Object element) {
        Object[] res = Arrays.copyOf(array, array.length + 1);
        res[array.length] = element;
        return res;
    }
}
