package com.google.firebase.remoteconfig.m;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.i;
import com.google.protobuf.n;
import com.google.protobuf.p;

import java.io.IOException;

/**
 * Protobuf message with three optional fields. Presence of each is kept as a bit in d: 1 for e, 2
 * for f, 4 for g. The accessors C, A and B test those bits.
 */
public final class g_2 extends i<g_2, g_2.a_2> implements n {
    private static final g_2 h;
    private static volatile p<g_2> i_3;
    private int d;
    private int e;
    private long f;
    private String g = "";

    private g_2() {
    }

    @Override
    protected final Object h(i.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new g_2();
            case IS_INITIALIZED:
                return h;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new a_2();
            case VISIT: {
                i.j visitor = (i.j) arg0;
                g_2 other = (g_2) arg1;
                // Each field is merged through the visitor together with the presence flags of
                // both sides.
                this.e = visitor.c(C(), this.e, other.C(), other.e);
                this.f = visitor.i(A(), this.f, other.A(), other.f);
                this.g = visitor.e(B(), this.g, other.B(), other.g);
                // Presence bits are ORed only for this visitor, so a field set on either side
                // stays marked as set.
                if (visitor == i.h_2.a) {
                    this.d |= other.d;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.e_2 input = (com.google.protobuf.e_2) arg0;
                com.google.protobuf.g_2 extensionRegistry = (com.google.protobuf.g_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three, plus the wire type. 8
                        // is field 1 varint, 17 is field 2 fixed 64-bit, 26 is field 3
                        // length-delimited. Tag 0 ends the input.
                        int tag = input.z();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.d |= 1;
                            this.e = input.n();
                        } else if (tag == 17) {
                            this.d |= 2;
                            this.f = input.m();
                        } else if (tag == 26) {
                            String s = input.x();
                            this.d |= 4;
                            this.g = s;
                        } else if (!w(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        // Both failure kinds leave as RuntimeException. An IOException is first
                        // wrapped in InvalidProtocolBufferException with its message.
                        ex.i(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ex2) {
                        InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(ex2.getMessage());
                        wrapper.i(this);
                        throw new RuntimeException(wrapper);
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation. The volatile i_3 makes the built parser visible to
                // other threads.
                if (i_3 == null) {
                    synchronized (g_2.class) {
                        if (i_3 == null) {
                            i_3 = new i.c_2<>(h);
                        }
                    }
                }
                return i_3;
            default:
                throw new UnsupportedOperationException();
        }
        return h;
    }

    public static final class a_2 extends i.b_2<g_2, a_2> implements n {
        private a_2() {
            super(g_2.h);
        }
    }

    public static p<g_2> D() {
        return h.d();
    }

    public boolean A() {
        return (this.d & 2) == 2;
    }

    public boolean B() {
        return (this.d & 4) == 4;
    }

    public boolean C() {
        return (this.d & 1) == 1;
    }

    static {
        // h is the single default instance, built once at class load.
        g_2 instance = new g_2();
        h = instance;
        instance.p();
    }
}
