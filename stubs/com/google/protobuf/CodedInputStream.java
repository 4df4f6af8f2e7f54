// Stand-in for protobuf's CodedInputStream: a minimal wire-format reader over a byte array.
package com.google.protobuf;

import java.nio.charset.StandardCharsets;

public class CodedInputStream {
    private final byte[] buf;
    private int pos;

    /**
     * Public here; the real class is made through newInstance(byte[]).
     */
    public CodedInputStream(byte[] buf) {
        this.buf = buf;
    }

    // field tag; 0 at the end of the input
    public int readTag() throws InvalidProtocolBufferException {
        if (pos == buf.length) {
            return 0;
        }
        int tag = (int) varint();
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("invalid tag " + tag);
        }
        return tag;
    }

    // int32 varint
    public int readInt32() throws InvalidProtocolBufferException {
        return (int) varint();
    }

    // little-endian fixed 64-bit value
    public long readFixed64() throws InvalidProtocolBufferException {
        int start = skip(8);
        long v = 0;
        for (int k = 0; k < 8; k++) {
            v |= (buf[start + k] & 0xFFL) << (8 * k);
        }
        return v;
    }

    // length-delimited UTF-8 string
    public String readString() throws InvalidProtocolBufferException {
        int len = (int) varint();
        return new String(buf, skip(len), len, StandardCharsets.UTF_8);
    }

    // skips the field with this tag; false if the tag ends a group
    boolean skipField(int tag) throws InvalidProtocolBufferException {
        switch (tag & 7) {
            case 0:
                varint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip((int) varint());
                return true;
            case 3:
                int t;
                // The end-group tag is not checked against this group's field number, and nesting
                // depth has no bound, where the real reader throws on a mismatch and stops at a
                // recursion limit.
                while ((t = readTag()) != 0 && skipField(t)) {
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("invalid wire type in tag " + tag);
        }
    }

    private long varint() throws InvalidProtocolBufferException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buf[skip(1)];
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return v;
            }
        }
        throw new InvalidProtocolBufferException("malformed varint");
    }

    // moves past len bytes and returns where they start
    private int skip(int len) throws InvalidProtocolBufferException {
        if (len < 0 || buf.length - pos < len) {
            throw new InvalidProtocolBufferException("truncated message");
        }
        pos += len;
        return pos - len;
    }
}
