// Stand-in for protobuf's CodedInputStream (renamed e_2): a minimal wire-format reader over a byte array.
package com.google.protobuf;

import java.nio.charset.StandardCharsets;

public class e_2 {
    private final byte[] buf;
    private int pos;

    public e_2(byte[] buf) {
        this.buf = buf;
    }

    /** Reads a field tag; 0 at the end of the input. */
    public int z() throws InvalidProtocolBufferException {
        if (pos == buf.length) {
            return 0;
        }
        int tag = (int) varint();
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    /** Reads an int32 varint. */
    public int n() throws InvalidProtocolBufferException {
        return (int) varint();
    }

    /** Reads a little-endian fixed 64-bit value. */
    public long m() throws InvalidProtocolBufferException {
        need(8);
        long v = 0;
        for (int k = 0; k < 8; k++) {
            v |= (buf[pos++] & 0xFFL) << (8 * k);
        }
        return v;
    }

    /** Reads a length-delimited UTF-8 string. */
    public String x() throws InvalidProtocolBufferException {
        int len = (int) varint();
        if (len < 0) {
            throw new InvalidProtocolBufferException("Negative string length.");
        }
        need(len);
        String s = new String(buf, pos, len, StandardCharsets.UTF_8);
        pos += len;
        return s;
    }

    /** Skips the field with this tag; false if the tag ends a group. */
    public boolean skipField(int tag) throws InvalidProtocolBufferException {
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
                while ((t = z()) != 0 && skipField(t)) {
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    private long varint() throws InvalidProtocolBufferException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            need(1);
            byte b = buf[pos++];
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return v;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private void skip(int len) throws InvalidProtocolBufferException {
        if (len < 0) {
            throw new InvalidProtocolBufferException("Negative length.");
        }
        need(len);
        pos += len;
    }

    private void need(int len) throws InvalidProtocolBufferException {
        if (buf.length - pos < len) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        }
    }
}
