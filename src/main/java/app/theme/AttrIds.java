/*
 * Holds twelve int values in ascending order in a public static array; the reference is final, but
 * its elements can still be overwritten.
 */
package app.theme;

public final class AttrIds {
    public static final int[] attrIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968987,
            2130969123,
            2130969415,
            2130969482,
            2130969506
    };
}
