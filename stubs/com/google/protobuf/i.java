// Stand-in for protobuf's GeneratedMessageLite (renamed i): messages implement h(..), which this base calls.
// Declares no field named i (the subclass writes i.h_2.a).
package com.google.protobuf;

public abstract class i<M extends i<M, B>, B extends i.b_2<M, B>> implements n {
    protected abstract Object h(i_2 method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final p<M> d() {
        return (p<M>) h(i_2.GET_PARSER, null, null);
    }

    protected void p() {
        h(i_2.MAKE_IMMUTABLE, null, null);
    }

    // skips a field this message does not know; false if the tag ends a group
    protected boolean w(int tag, e_2 input) throws java.io.IOException {
        return input.skipField(tag);
    }

    public enum i_2 {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    // Merges field values: c for int, i for long, e for String.
    public interface j {
        int c(boolean minePresent, int mine, boolean otherPresent, int other);

        String e(boolean minePresent, String mine, boolean otherPresent, String other);

        long i(boolean minePresent, long mine, boolean otherPresent, long other);
    }

    // The merge visitor: a field set on the other side wins.
    public static class h_2 implements j {
        public static final h_2 a = new h_2();

        @Override
        public int c(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String e(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long i(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }
    }

    // The messages' parser (nothing in the project parses with it).
    public static class c_2<T extends i<T, ?>> implements p<T> {
        public c_2(T defaultInstance) {
        }
    }

    public abstract static class b_2<M extends i<M, B>, B extends b_2<M, B>> implements n {
        protected b_2(M defaultInstance) {
        }
    }
}
