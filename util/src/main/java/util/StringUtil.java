/*
 * String helpers for an emptiness test, file extension extraction and joining ints into a
 * StringBuffer.
 */
package util;

import java.io.File;

public class StringUtil {
    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; " " does not.
        return null == str || "".equals(str);
    }

    /**
     * The text after the last '.' of the file's name, "" when there is none. Example: "pic.jpg"
     * gives "jpg"; "pic" and "/a.dir/pic" give "".
     */
    public static String getExtension(String fileName) {
        int iDot = fileName.lastIndexOf('.');
        // No dot gives -1, which never exceeds the separator index, so the result is "". A dot
        // before the last separator belongs to a directory, and a trailing dot, as in "pic.", also
        // gives "".
        if (iDot <= fileName.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return fileName.substring(iDot + 1);
    }

    /**
     * Appends the values with the separator between them. Example: {1, 2} and ", " give "1, 2".
     */
    public static void join(StringBuffer buffer, int[] values, String separator) {
        for (int i = 0; i < values.length; i++) {
            // An empty array appends nothing.
            if (0 != i) {
                buffer.append(separator);
            }
            buffer.append(values[i]);
        }
    }
}
