// Stand-in for LrcView (com.hw.lrcviewlib.LrcDataBuilder): reads "[mm:ss.xx]text" lyric lines.
package com.hw.lrcviewlib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcDataBuilder {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    /** The rows of an asset lyric file, by time; an empty list when it cannot be read. */
    public List<LrcRow> BuiltFromAssets(Context context, String fileName) {
        List<LrcRow> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                List<Long> times = new ArrayList<>();
                int end = 0;
                while (m.find() && m.start() == end) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        String frac = (m.group(3) + "00").substring(0, 3);
                        ms += Long.parseLong(frac);
                    }
                    times.add(ms);
                    end = m.end();
                }
                String text = line.substring(end).trim();
                for (long t : times) {
                    rows.add(new LrcRow(t, text));
                }
            }
        } catch (IOException e) {
            return rows;
        }
        Collections.sort(rows, new Comparator<LrcRow>() {
            @Override
            public int compare(LrcRow a, LrcRow b) {
                return Long.compare(a.time, b.time);
            }
        });
        return rows;
    }
}
