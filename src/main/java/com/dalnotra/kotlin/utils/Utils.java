package com.dalnotra.kotlin.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class Utils {

    /**
     * A new random id, e.g. for a message sent over the socket.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private Utils() {
    }
}
