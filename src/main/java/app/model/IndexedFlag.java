/*
 * Mutable pair of a position index and an on/off flag, both public.
 */
package app.model;

public class IndexedFlag {
    public boolean enabled;
    public int index;

    public IndexedFlag(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
