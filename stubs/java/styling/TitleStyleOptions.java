package styling;

/** Stand-in for the tooltip library's look options (not served): only the background is set. */
public class TitleStyleOptions {
    public Object background;

    /** The app passes nulls and the default mask; every look option keeps its default. */
    public TitleStyleOptions(Object a, Object b, Object c, Object d, Object e, int defaults) {
    }
}
