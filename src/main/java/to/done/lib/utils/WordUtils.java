package to.done.lib.utils;

public class WordUtils {
    /**
     * Each word's first letter in upper case and the rest in lower case.
     */
    public static String capitalizeFully(String str) {
        return org.apache.commons.text.WordUtils.capitalizeFully(str);
    }
}
