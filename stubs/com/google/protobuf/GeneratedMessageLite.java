// Stand-in for protobuf's GeneratedMessageLite: messages implement dynamicMethod(..), which this base calls.
// The served protobuf-lite wants writeTo and getSerializedSize too, which the project's message lacks.
package com.google.protobuf;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        implements MessageLiteOrBuilder {
    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final Parser<M> getParserForType() {
        return (Parser<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    protected void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    // skips a field this message does not know; false if the tag ends a group
    protected boolean parseUnknownField(int tag, CodedInputStream input) throws java.io.IOException {
        // The field is dropped, where the real base keeps unknown fields and writes them back when
        // serializing.
        return input.skipField(tag);
    }

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    // Merges field values.
    public interface Visitor {
        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);
    }

    // The merge visitor: a field set on the other side wins.
    public static class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }
    }

    // The messages' parser (nothing in the project parses with it).
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        /**
         * The default instance is dropped and there is no parse method, where the real parser
         * builds messages from it.
         */
        public DefaultInstanceBasedParser(T defaultInstance) {
        }
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>>
            implements MessageLiteOrBuilder {
        /**
         * The default instance is ignored, and there is no build method, unlike the real Builder.
         */
        protected Builder(M defaultInstance) {
        }
    }
}
