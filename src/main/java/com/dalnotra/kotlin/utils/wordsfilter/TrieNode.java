package com.dalnotra.kotlin.utils.wordsfilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// 字典树节点：建树时使用，每个节点记录父节点、失败指针、所在层与命中的关键词下标
public class TrieNode {
    public int Index;
    public int Layer;
    public char Char;
    public TrieNode Parent;
    public TrieNode Failure;
    public List<Integer> Results = new ArrayList<>();
    public Map<Character, TrieNode> m_values = new HashMap<>();

    /**
     * Returns the child for c, creating it (with this node as parent) when there is none yet.
     */
    public TrieNode Add(char c) {
        TrieNode node = m_values.get(c);
        if (node != null) {
            return node;
        }
        node = new TrieNode();
        node.Parent = this;
        node.Char = c;
        m_values.put(c, node);
        return node;
    }

    /**
     * Records keyword index as ending at this node; an index already recorded is kept once.
     */
    public void SetResults(int index) {
        if (!Results.contains(index)) {
            Results.add(index);
        }
    }
}
