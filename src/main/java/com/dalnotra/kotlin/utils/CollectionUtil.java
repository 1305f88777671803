package com.dalnotra.kotlin.utils;

import java.util.Collection;
import java.util.List;

public class CollectionUtil {

    /**
     * null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null list gives an empty array.
     */
    public static String[] listToStringArray(List<String> list) {
        if (list == null) {
            return new String[0];
        }
        return list.toArray(new String[0]);
    }

    private CollectionUtil() {
    }
}
