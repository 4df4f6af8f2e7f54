// Stand-in for DataBinderMapper (renamed d_2): maps a layout id and its inflated root to a binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class d_2 {
    // collectDependencies: further mappers to consult
    public abstract List<d_2> a();

    // getDataBinder for one root view
    public abstract ViewDataBinding b(f_2 component, View view, int layoutId);

    // getDataBinder for several root views
    public abstract ViewDataBinding c(f_2 component, View[] views, int layoutId);
}
