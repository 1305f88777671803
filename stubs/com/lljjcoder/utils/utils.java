// Stand-in for CityPicker (com.lljjcoder.utils.utils): reads a text file from the app's assets.
package com.lljjcoder.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class utils {

    /** The file's text, or an empty string when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
