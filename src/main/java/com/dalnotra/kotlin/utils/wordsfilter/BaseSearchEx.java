/*
 * Compiles a keyword set into an Aho-Corasick automaton and scans text with it. SetKeywords builds
 * a character trie, links each node to its longest suffix node, copies missing transitions from
 * that failure chain and flattens everything into int arrays indexed by node number. FindAll and
 * the subclass scanners walk those arrays one character at a time without backtracking, reading
 * off every keyword that ends at the current position.
 */
package com.dalnotra.kotlin.utils.wordsfilter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/// 基类
public class BaseSearchEx{
    /**
     * Result ids stored in the automaton are positions in this array, which is how a node's
     * results map back to keyword strings.
     */
    protected String[] _keywords;

    /**
     * Maps a char to a compact code from 1 up, with 0 meaning the char appears in no keyword;
     * 65536 slots cover every char value.
     */
    protected int[] _dict;
    /**
     * Indexed by code, gives the depth-1 node reached from the root on that char, or 0 if no
     * keyword starts with it.
     */
    protected int[] _first;
    protected int[] _min;
    protected int[] _max;
    /**
     * Per node, code-to-child transitions; the root's entry stays empty because _first covers
     * those.
     */
    protected IntDictionary[] _nextIndex;
    /**
     * Prefix offsets into _resultIndex: node s owns the entries from _end[s] up to, but not
     * including, _end[s + 1], so this array is one longer than the node count.
     */
    protected int[] _end;
    protected int[] _resultIndex;

    public void SetKeywords(Set<String> keywords)
    {
        _keywords = keywords.toArray(new String[0]);
        SetKeywords();
    }

    private void SetKeywords()
    {
        TrieNode trieRoot = new TrieNode();

        Map<Integer,List<TrieNode>> nodeList = new TreeMap<Integer, List<TrieNode>>();
        for (int i = 0; i < _keywords.length; i++)
        {
            String words = _keywords[i];
            TrieNode currentNode = trieRoot;
            for (int j = 0; j < words.length(); j++)
            {
                currentNode = currentNode.Add(words.charAt(j));
                // A Layer of 0 marks a node not yet registered; it then gets its depth and joins
                // that depth's list, so a shared prefix is listed once.
                if (currentNode.Layer == 0)
                {
                    currentNode.Layer = j + 1;
                    if (!nodeList.containsKey(currentNode.Layer))
                    {
                        List<TrieNode> listTemp = new ArrayList<>();
                        listTemp.add(currentNode);
                        nodeList.put(currentNode.Layer, listTemp);
                    }
                    else
                    {
                        nodeList.get(currentNode.Layer).add(currentNode);
                    }
                }

            }
            currentNode.SetResults(i);
        }
        List<TrieNode> allNode = new ArrayList<>();

        allNode.add(trieRoot);
        // Depths run without gaps from 1 to the longest keyword, because each node's parent sits
        // one layer up, so nodeList.get(i + 1) is never missing and allNode ends up in
        // breadth-first order with the root at index 0.
        for (int i = 0; i < nodeList.size(); i++)
        {
            List<TrieNode> listTrieNode =nodeList.get(i + 1);
            for (int j = 0; j < listTrieNode.size(); j++)
            {
                allNode.add(listTrieNode.get(j));
            }
        }
        nodeList.clear();

        // Breadth-first order means the parent's failure link and every shallower node's results
        // are final before this node is processed.
        for (int i = 1; i < allNode.size(); i++)
        {
            TrieNode trieNode = allNode.get(i);
            trieNode.Index = i;
            TrieNode failure = trieNode.Parent.Failure;
            Character c = trieNode.Char;
            while (failure != null && !failure.m_values.containsKey(c))
            {
                failure = failure.Failure;
            }
            if (failure == null)
            {
                trieNode.Failure = trieRoot;
            }
            else
            {
                trieNode.Failure = failure.m_values.get(c);
                // Inheriting the failure node's results makes each node report every keyword that
                // is a suffix of its path; with keywords AB and B, node AB fails to node B and
                // also reports B.
                for(Integer result:trieNode.Failure.Results)
                {
                    trieNode.SetResults(result);
                }

            }
        }
        // The completion loop below begins at the root with failure = root.Failure, and this
        // assignment makes that walk end at once.
        trieRoot.Failure = trieRoot;
        StringBuilder stbTemp = new StringBuilder();
        for (int i = 1; i < allNode.size(); i++)
        {
            stbTemp.append(allNode.get(i).Char);

        }
        CreateDict(stbTemp.toString());
        List<TrieNode2Ex> buff = new ArrayList<>();
        for (int i = 0; i < allNode.size(); i++)
        {
            TrieNode2Ex ex = new TrieNode2Ex();

            ex.Index=(i);
            buff.add(ex);
        }

        for (int i = 0; i < buff.size(); i++)
        {
            TrieNode trietree = allNode.get(i);
            TrieNode2Ex ex = buff.get(i);
            for (Character c : trietree.m_values.keySet())
            {
                TrieNode trienodeTemp = trietree.m_values.get(c);
                ex.Add(_dict[c], buff.get(trienodeTemp.Index));
            }
            for(Integer result :trietree.Results)
            {
                ex.SetResults(result);
            }

            // Copying every transition and result along the failure chain, stopping before the
            // root, means a scanner that finds no transition only has to restart from the root
            // through _first and never follows failure links.
            TrieNode failure = trietree.Failure;
            while (failure != trieRoot)
            {
                for (Character c : failure.m_values.keySet())
                {
                    if (!ex.HasKey(_dict[c]))
                    {
                        TrieNode trienodeTemp = failure.m_values.get(c);
                        ex.Add(_dict[c], buff.get(trienodeTemp.Index));
                    }
                }
                for(Integer result: failure.Results)
                {
                    ex.SetResults(result);
                }
                failure = failure.Failure;
            }
        }
        allNode.clear();

        List<Integer> min = new ArrayList<Integer>();
        List<Integer> max = new ArrayList<Integer>();
        List<Map<Integer, Integer>> nextInt = new ArrayList<>();
        List<Integer> end = new ArrayList<Integer>();
        // The leading 0 starts the prefix offsets; each node then appends the running result
        // total, so result counts 0, 0, 1 give _end = [0, 0, 0, 1].
        end.add(0);
        List<Integer> resultsIndex = new ArrayList<Integer>();
        {
            for (int i = 0; i < buff.size(); i++)
            {
                Map<Integer, Integer> nextTemp = new TreeMap<Integer, Integer>();
                TrieNode2Ex ex = buff.get(i);
                min.add(ex.minflag);
                max.add(ex.maxflag);
                if (i > 0)
                {
                    for (Integer c : ex.m_values.keySet())
                    {
                        nextTemp.put(c, ex.m_values.get(c).Index);
                    }

                }
                for (int j = 0; j < ex.Results.size(); j++)
                {
                    resultsIndex.add(ex.Results.get(j));

                }

                end.add(resultsIndex.size());
                nextInt.add(nextTemp);

            }
            int[] firstTemp = new int[65536];

            for (Integer c : buff.get(0).m_values.keySet())
            {
                TrieNode2Ex ex = buff.get(0).m_values.get(c);

                firstTemp[c] = ex.Index;
            }

            _first=(firstTemp);
            _min=(new int[min.size()]);
            _max=(new int[min.size()]);
            for (int i = 0; i < min.size(); i++)
            {
                _min[i]=(min.get(i));
                _max[i]=(max.get(i));
            }

            _nextIndex=(new IntDictionary[nextInt.size()]);
            for (int i = 0; i < nextInt.size(); i++)
            {
                IntDictionary dic = new IntDictionary();
                dic.SetDictionary(nextInt.get(i));
                _nextIndex[i]=(dic);
            }

            _end=(new int[end.size()]);
            for (int i = 0; i < end.size(); i++)
            {
                _end[i]=(end.get(i));
            }

            _resultIndex =(new int[resultsIndex.size()]);

            for (int i = 0; i < resultsIndex.size(); i++)
            {
                _resultIndex[i]=(resultsIndex.get(i));
            }

            buff.clear();

        }

    }
    /**
     * Assigns codes 1..n to the distinct chars in the Hashtable's iteration order; the counts are
     * stored, but only their number is returned.
     */
    private int CreateDict(String keywords)
    {
        Map<Character, Integer> countDic = new Hashtable<Character, Integer>();
        for(int i = 0; i < keywords.length(); i++)
        {
            Character c=keywords.charAt(i);
            if (countDic.containsKey(c))
            {
                countDic.put(c, countDic.get(c)+1);

            }
            else
            {
                countDic.put(c, 1);
            }
        }

        List<Map.Entry<Character, Integer>> list = new ArrayList<>();

        for(Map.Entry<Character, Integer> o: countDic.entrySet()) {
            list.add(o);
        }

        Map<Character, Integer> sortDic = new LinkedHashMap<>();

        for(Map.Entry<Character,Integer> o : list){
            sortDic.put(o.getKey(), o.getValue());
        }

        List<Character> keys = new ArrayList<>();

        for(Character c : sortDic.keySet()) {
            keys.add(c);
        }
        _dict = new int[65536];

        for (int i = 0; i < keys.size();i++)
        {
            _dict[keys.get(i)] = i + 1;
        }
        return countDic.size();
    }

    /**
     * Returns one entry per occurrence, so a keyword found twice appears twice; with keywords AB
     * and B, scanning "AB" reaches node AB at the second char and adds both AB and B.
     */
    public List<String> FindAll(String text)
    {
        List<String> founds = new ArrayList<String>();

        int state = 0;


        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);

            Integer code =_dict[c];
            if (code ==0)
            {
                state = 0;
                continue;
            }


            if (state == 0 || code <_min[state]|| code >_max[state])
            {
                state= _first[code];

            }
            else
            {

                int buff =_nextIndex[state].IndexOf(code);
                if (buff == -1)
                {
                    // After the failure-chain merge in SetKeywords, a missing transition leaves
                    // only the root to continue from, so _first is the whole fallback; it yields 0
                    // for a char that never starts a keyword.
                    state =_first[code];

                }
                else
                {

                    state =_nextIndex[state].GetValue(buff);
                }

            }

            if (state == 0 )
            {

                continue;
            }
            for (int k = _end[state]; k < _end[state+ 1]; k++)
            {
                founds.add(_keywords[_resultIndex[k]]);

            }

        }


        return founds;
    }

}
