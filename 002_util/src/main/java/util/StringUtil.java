package util;

import java.io.File;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return null == str || "".equals(str);
    }

    /**
     * The text after the last '.' of the file's name, "" when there is none. Example: "pic.jpg"
     * gives "jpg"; "pic" and "/a.dir/pic" give "".
     */
    public static String getExtension(String fileName) {
        int iDot = fileName.lastIndexOf('.');
        if (iDot <= fileName.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return fileName.substring(iDot + 1);
    }
}
