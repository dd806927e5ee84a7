/* Stand-in for AndroidX's GridLayoutManager (see RecyclerView): a column count for RecyclerView. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // A span count below 1 is accepted here; AndroidX throws.
        this.spanCount = spanCount;
    }
}
