/*
 * Scans a character sequence with a regular expression and records each match's text with its
 * start and end offsets in KYIndex objects, in the order found. Both public methods do the same
 * work. A null sequence yields an immutable empty list; otherwise a new mutable list is returned,
 * which may be empty.
 */
package cc.velnomex.kymeditation.utils;

import cc.velnomex.kymeditation.bean.KYIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KYRegexUtils {
    private static final String TAG = "KYRegexUtils";



    public static List<KYIndex> getMatches(String regex, CharSequence charSequence) {
        if (charSequence == null) {
            return Collections.emptyList();
        }
        List<KYIndex> matches = new ArrayList<>();
        // The pattern is compiled on every call, so an invalid regex reaches the caller as a
        // PatternSyntaxException.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(charSequence);
        while (m.find()) {
            KYIndex urlIndex = new KYIndex();
            int start = m.start();
            // As Matcher defines them, end is exclusive: for "ab" matched at offset 3, start is 3
            // and end is 5.
            int end = m.end();
            String matchStr = m.group();
            urlIndex.setContent(matchStr);
            urlIndex.setStart(start);
            urlIndex.setEnd(end);
            matches.add(urlIndex);
        }
        return matches;
    }

    /**
     * Gives the same result as getMatches for the same arguments.
     */
    public static List<KYIndex> getHrefMatches(String regex, CharSequence charSequence) {
        if (charSequence == null) {
            return Collections.emptyList();
        }
        List<KYIndex> matches = new ArrayList<>();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(charSequence);
        while (m.find()) {
            KYIndex urlIndex = new KYIndex();
            int start = m.start();
            int end = m.end();
            String matchStr = m.group();
            urlIndex.setContent(matchStr);
            urlIndex.setStart(start);
            urlIndex.setEnd(end);
            matches.add(urlIndex);
        }
        return matches;
    }


}
