package com.quatelor.comm.codec;

/**
 * What a selector decoder read for a {@link SwitchDecoder}: the key that picks the next decoder and
 * the rest of the input for it.
 * 
 * @param <K>
 *            the key type
 * @param <V>
 *            the type of the rest
 */
public class SwitchInfo<K, V> {

    private final K _key;

    private final V _value;

    public SwitchInfo(K key, V value) {
        _key = key;
        _value = value;
    }

    public K getKey() {
        return _key;
    }

    public V getValue() {
        return _value;
    }
}
