package com.dalnotra.kotlin.utils.wordsfilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// 字典树节点（按字符编码）：失败指针上的转移已并入，查找时不再回溯
public class TrieNode2Ex {
    public int Index;
    /**
     * Lowest and highest code among the transitions; with none, minflag is above maxflag so every
     * code falls outside.
     */
    public int minflag = Integer.MAX_VALUE;
    public int maxflag = 0;
    public List<Integer> Results = new ArrayList<>();
    public Map<Integer, TrieNode2Ex> m_values = new HashMap<>();

    public void Add(int c, TrieNode2Ex node) {
        if (minflag > c) {
            minflag = c;
        }
        if (maxflag < c) {
            maxflag = c;
        }
        m_values.put(c, node);
    }

    public boolean HasKey(int c) {
        return m_values.containsKey(c);
    }

    public void SetResults(int index) {
        if (!Results.contains(index)) {
            Results.add(index);
        }
    }
}
