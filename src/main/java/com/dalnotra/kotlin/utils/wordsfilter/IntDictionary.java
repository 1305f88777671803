package com.dalnotra.kotlin.utils.wordsfilter;

import java.util.Arrays;
import java.util.Map;

/// 有序的 int 键值表：IndexOf 用二分查找键的位置，GetValue 按位置取值
public class IntDictionary {
    private int[] _keys = new int[0];
    private int[] _values = new int[0];

    /**
     * Copies the entries, sorted by key.
     */
    public void SetDictionary(Map<Integer, Integer> dict) {
        _keys = new int[dict.size()];
        _values = new int[dict.size()];
        Integer[] keys = dict.keySet().toArray(new Integer[0]);
        Arrays.sort(keys);
        for (int i = 0; i < keys.length; i++) {
            _keys[i] = keys[i];
            _values[i] = dict.get(keys[i]);
        }
    }

    /**
     * Position of key, or -1 when it is absent.
     */
    public int IndexOf(int key) {
        int index = Arrays.binarySearch(_keys, key);
        return index < 0 ? -1 : index;
    }

    public int GetValue(int index) {
        return _values[index];
    }
}
