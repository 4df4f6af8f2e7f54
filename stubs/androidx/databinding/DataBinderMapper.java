// Stand-in for DataBinderMapper: maps a layout id and its inflated root to a binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Lacks the library's getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {
    // further mappers to consult
    public abstract List<DataBinderMapper> collectDependencies();

    // for one root view
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId);

    // for several root views
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId);
}
