package com.brisalia.wdty.util;

import java.util.List;
import java.util.Map;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The names of the codes, in the list's order, separated by a space; codes with no name are
     * skipped, so no match gives "".
     */
    public static String join(Map<Integer, String> names, List<Integer> codes) {
        StringBuilder sb = new StringBuilder();
        for (Integer code : codes) {
            String name = names.get(code);
            if (name == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    public static String joinNames(Map<Integer, String> names, List<Integer> codes) {
        return join(names, codes);
    }
}
