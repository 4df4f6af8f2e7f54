// Stand-in for the AndroidX FragmentTransaction (renamed k): wraps a platform FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class k {
    private final FragmentTransaction transaction;

    k(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    // replace
    public k m(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    // commit
    public int f() {
        return transaction.commit();
    }
}
