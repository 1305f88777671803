/*
 * Scanners over the BaseSearchEx automaton that reuse FindAll's state transitions: ContainsAny
 * stops at the first state where any keyword ends, and Replace overwrites matched characters in a
 * copy of the text.
 */
package com.dalnotra.kotlin.utils.wordsfilter;

/// 字符串匹配
public class StringSearchEx extends BaseSearchEx {
    public boolean ContainsAny(final String text)
    {
        boolean ret = false;
        int state = 0;

        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);

            int  code = _dict[c];
            if (code == 0)
            {
                state = 0;
                continue;
            }

            if (state == 0 || code < _min[state] || code > _max[state])
            {
                state = _first[code];
            }
            else
            {
                int buff = _nextIndex[state].IndexOf(code);
                if (buff == -1)
                {
                    state = _first[code];
                }
                else
                {
                    state = _nextIndex[state].GetValue(buff);
                }
            }
            if (state == 0)
            {
                continue;
            }
            // A non-empty result range means some keyword ends at position i.
            if (_end[state] < _end[state + 1])
            {
                ret= true;
                break;
            }

        }

        return ret;
    }

    public String Replace(final String text)
    {
        return Replace(text, '*');
    }
    /**
     * 用 replaceChar 替换敏感词
     */
    public String Replace(final String text, final char replaceChar)
    {
        // Characters are matched exactly as given, so the caller has to pass text in the same case
        // as the keywords.
        StringBuilder stbText = new StringBuilder(text);
        int state = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);

            int  code = _dict[c];
            if (code == 0)
            {
                state = 0;
                continue;
            }

            if (state == 0 || code < _min[state] || code > _max[state])
            {
                state = _first[code];
            }
            else
            {
                int buff = _nextIndex[state].IndexOf(code);
                if (buff == -1)
                {
                    state = _first[code];
                }
                else
                {
                    state = _nextIndex[state].GetValue(buff);
                }

            }

            if (state == 0)
            {
                continue;
            }
            int iend = _end[state];
            if (_end[state] < _end[state + 1])
            {
                // Only the first keyword listed for this state decides the masked span; with the
                // single keyword AB and text xABy, i is 2 and start is 1, giving x**y.
                int start = (i + 1 - _keywords[_resultIndex[iend]].length());

                for (int j = start ; j <=i; j++)
                {
                    stbText.setCharAt(j,replaceChar);
                }
            }

        }
        return stbText.toString();
    }

}
