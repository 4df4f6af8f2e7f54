// Stand-in for DataBindingUtil: inflates layouts and gets their bindings from the app's merged
// mapper androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only the last child of the content view, while the library binds every view the
        // layout added.
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object component, View root, int layoutId) {
        return (T) MAPPER.getDataBinder((DataBindingComponent) component, root, layoutId);
    }
}
