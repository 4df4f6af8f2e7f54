/*
 * Protobuf-lite message with three optional fields: e, an int32 at field 1; f, a fixed64 at field
 * 2; and g, a string at field 3. The GeneratedMessageLite base calls dynamicMethod with an
 * operation code to create instances and builders, merge another message, parse from a stream or
 * supply the parser. A single immutable DEFAULT_INSTANCE, built at class load, backs both the
 * Builder and the parser.
 */
package com.google.firebase.remoteconfig.m;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf message with three optional fields. Presence of each is kept as a bit in bitField0_: 1
 * for e, 2 for f, 4 for g. The accessors C, A and B test those bits.
 */
public final class g_2 extends GeneratedMessageLite<g_2, g_2.Builder>
        implements MessageLiteOrBuilder {
    private static final g_2 DEFAULT_INSTANCE;
    private static volatile Parser<g_2> PARSER;
    private int bitField0_;
    private int e;
    private long f;
    private String g = "";

    private g_2() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new g_2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                g_2 other = (g_2) arg1;
                // Each field is merged using its presence bit from both messages. With the merge
                // visitor, the other message's bits are then ORed in, so fields set there stay
                // marked as present.
                this.e = visitor.visitInt(C(), this.e, other.C(), other.e);
                this.f = visitor.visitLong(A(), this.f, other.A(), other.f);
                this.g = visitor.visitString(B(), this.g, other.B(), other.g);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs (field number << 3) | wire type: 8 is field 1 varint, 17 is
                        // field 2 fixed 64-bit (2 << 3 | 1) and 26 is field 3 length-delimited (3
                        // << 3 | 2). Tag 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.e = input.readInt32();
                        } else if (tag == 17) {
                            this.bitField0_ |= 2;
                            this.f = input.readFixed64();
                        } else if (tag == 26) {
                            // The string is read before bit 4 is set, so a failed read leaves
                            // field 3 marked absent.
                            String s = input.readString();
                            this.bitField0_ |= 4;
                            this.g = s;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        // A parse error keeps the partly filled message on the exception and is
                        // rethrown unchecked as a RuntimeException. Plain I/O errors are first
                        // wrapped in an InvalidProtocolBufferException the same way.
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ex2) {
                        InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(ex2.getMessage());
                        wrapper.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapper);
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation. The volatile PARSER makes the built parser visible
                // to other threads.
                if (PARSER == null) {
                    synchronized (g_2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break to here and return the default
        // instance.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<g_2, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(g_2.DEFAULT_INSTANCE);
        }
    }

    public static Parser<g_2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Bit value 2 tracks f, so A() is true once field 2 has been parsed or merged in.
     */
    public boolean A() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean B() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean C() {
        return (this.bitField0_ & 1) == 1;
    }

    static {
        // DEFAULT_INSTANCE is the single default instance, built once at class load.
        g_2 instance = new g_2();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }
}
