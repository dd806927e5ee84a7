/*
 * Stand-in for AndroidX's RecyclerView, which no registry reachable here serves: only the members
 * that the app calls. The view lays the adapter's items out in a grid of the layout manager's span
 * count and reuses item views as it scrolls; notifyDataSetChanged binds the shown items again.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;

public class RecyclerView extends GridView {

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(LayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final Adapter adapter) {
        final HashMap<View, ViewHolder> holders = new HashMap<>();
        adapter.items = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled view whatever its view type, unlike AndroidX, which recycles
                // by type.
                ViewHolder holder = holders.get(convertView);
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
                    holders.put(holder.itemView, holder);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        super.setAdapter(adapter.items);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        BaseAdapter items;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (items != null) {
                items.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            // A null itemView is accepted here; AndroidX throws.
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int spanCount;
    }
}
