// Stand-in for MethodCallsLogger (renamed m): approves each (method name, call type) pair once.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class m {
    private final Map<String, Integer> calls = new HashMap<>();

    // approveCall
    public boolean a(String name, int type) {
        int seen = calls.getOrDefault(name, 0);
        calls.put(name, seen | type);
        return (seen & type) == 0;
    }
}
