// Stand-in for RecyclerView: a vertical LinearLayout binding one ViewHolder per adapter item, one or
// spanCount (GridLayoutManager) per row; rebuilt when the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // With no layout manager this stub shows one item per row, while the library lays out
        // nothing.
        int span = layoutManager == null ? 1 : layoutManager.spanCount();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every rebuild creates a fresh ViewHolder for every item, with no recycling.
            View item = adapter.createAndBind(this, position).itemView;
            if (span <= 1) {
                addView(item);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = item.getLayoutParams();
            int height = params == null ? LayoutParams.WRAP_CONTENT : params.height;
            row.addView(item, new LayoutParams(0, height, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        private VH createAndBind(RecyclerView parent, int position) {
            // viewType is always 0, because getItemViewType is never consulted as it is in the
            // library.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }
    }

    public abstract static class ItemAnimator {
    }
}
