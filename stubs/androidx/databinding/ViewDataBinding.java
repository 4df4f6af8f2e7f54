// Stand-in for ViewDataBinding: maps an inflated layout's views into slots and runs bindings on the
// main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        // Always false, unlike the library, which reports bindings not yet executed.
        return false;
    }

    // runs the bindings on the main thread
    protected void requestRebind() {
        // Posts a new run on every call, while the library merges repeated requests into one
        // pending rebind.
        new Handler(Looper.getMainLooper()).post(() -> {
            executeBindings();
        });
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // Views are matched only by id; binding tags and included layouts are ignored.
        mapViews(root, viewsWithIds, bindings);
        bindings[0] = root;
        return bindings;
    }

    private static void mapViews(View view, SparseIntArray viewsWithIds, Object[] bindings) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.indexOfKey(view.getId());
        if (view.getId() != View.NO_ID && index >= 0) {
            int slot = viewsWithIds.valueAt(index);
            if (slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), viewsWithIds, bindings);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    public static class IncludedLayouts {
    }
}
