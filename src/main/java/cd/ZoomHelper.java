package cd;

/**
 * Zoom state holder of the eraser screen; the screen keeps a field of this type only.
 */
public class ZoomHelper {
}
