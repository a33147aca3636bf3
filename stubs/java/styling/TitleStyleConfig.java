package styling;

import callbacks.TextListener;

/** Stand-in for the tooltip library's settings (not served): the tip's anchor, title and listener. */
public class TitleStyleConfig {
    public ViewTarget anchor;
    public String title;
    public TextListener listener;

    /** The app passes the library's defaults (zeros, nulls and the default masks); none is kept. */
    public TitleStyleConfig(Object a1, Object a2, double a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10,
                            int a11, int a12, boolean a13, boolean a14, boolean a15, Object a16, long a17, boolean a18,
                            int a19, int a20, int a21, int a22, int a23, int a24, int a25, int a26, int a27, int a28,
                            boolean a29, Object a30, Object a31, Object a32, Object a33, Object a34, Object a35,
                            Object a36, int mask, int mask2) {
    }
}
