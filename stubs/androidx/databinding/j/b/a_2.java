// Stand-in for the data-binding library's own mapper (renamed j.b.a_2): it has no layouts.
package androidx.databinding.j.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.f_2;

import java.util.Collections;
import java.util.List;

public class a_2 extends d_2 {
    @Override
    public List<d_2> a() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding b(f_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(f_2 component, View[] views, int layoutId) {
        return null;
    }
}
