// App-side glue that a real data-binding build generates: the entry mapper DataBindingUtil uses.
// It merges the app's mapper com.bridaria.bdownloader.DataBinderMapperImpl with the mappers it
// depends on (its collectDependencies() list, transitively) and asks each in turn for a layout's
// binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Mappers in the order they were added: the app's own comes first, then its dependencies
     * depth-first. The lookups below ask them in that order.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.bridaria.bdownloader.DataBinderMapperImpl());
    }

    /**
     * A mapper whose class is already in the list is skipped, along with its dependencies. This
     * stops repeats and cycles, so a dependency reached twice is added once.
     */
    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the live list itself, not a copy.
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The first non-null binding wins. null means no mapper knows this layoutId.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Same first-match search as the single-view overload, for layouts that inflate to several
        // root views.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
