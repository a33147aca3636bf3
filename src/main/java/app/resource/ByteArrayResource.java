/*
 * Wraps a non-null byte array as a Glide resource. get returns the same array, and getSize reports
 * its length in bytes, for example 2048 for a 2 KB image. recycle does nothing, leaving the array
 * to garbage collection.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bArr) {
        Objects.requireNonNull(bArr, "Argument must not be null");
        this.data = bArr;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    public void recycle() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public byte[] get() {
        return this.data;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public int getSize() {
        return this.data.length;
    }
}
