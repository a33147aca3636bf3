/*
 * Array map that keeps its hash code after the first computation and clears the cache before put,
 * clear, k, i and j run. Because zero also means "not computed", a map whose real hash is 0
 * recomputes it on every call.
 */
package app.util3;

import u.a_2;
import u.h_2;

public final class HashCachingArrayMap<K, V> extends a_2<K, V> {
    public int cachedHashCode = 0;

    /**
     * Overwrites the value in place and returns the old one. For example, i = 2 writes array slot
     * 5.
     */
    @Override
    public V k(int i, V v) {
        cachedHashCode = 0;
        // Keys and values alternate in the backing array; the value sits right after its key.
        int index = (i << 1) + 1;
        Object[] array = this.r;
        Object old = array[index];
        array[index] = v;
        return (V) old;
    }

    @Override
    public void clear() {
        cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = super.hashCode();
        }

        return cachedHashCode;
    }

    @Override
    public void i(final h_2<? extends K, ? extends V> map) {
        cachedHashCode = 0;
        super.i(map);
    }

    @Override
    public V j(int i) {
        cachedHashCode = 0;
        return super.j(i);
    }

    @Override
    public V put(final K k, final V v) {
        cachedHashCode = 0;
        return super.put(k, v);
    }
}
