// App-side glue that a real data-binding build generates: the entry mapper DataBindingUtil uses.
// It merges the app's mapper com.bridaria.bdownloader.DataBinderMapperImpl with the mappers it
// depends on (its a() list, transitively) and asks each in turn for a layout's binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {
    private final List<d_2> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.bridaria.bdownloader.DataBinderMapperImpl());
    }

    private void add(d_2 mapper) {
        for (d_2 known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (d_2 dependency : mapper.a()) {
            add(dependency);
        }
    }

    @Override
    public List<d_2> a() {
        return mappers;
    }

    @Override
    public ViewDataBinding b(f_2 component, View view, int layoutId) {
        for (d_2 mapper : mappers) {
            ViewDataBinding binding = mapper.b(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(f_2 component, View[] views, int layoutId) {
        for (d_2 mapper : mappers) {
            ViewDataBinding binding = mapper.c(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
