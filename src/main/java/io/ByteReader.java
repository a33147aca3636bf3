package io;

import java.io.IOException;
import java.io.InputStream;

/** FontAdapter's name for the font file reader that FontNameParser reads from. */
public class ByteReader extends c3.a_2 {
    public ByteReader(InputStream input) throws IOException {
        super(input);
    }
}
