package C0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's {@link RecyclerView.Adapter} under the name R8 gave it, with its members' short
 * names: {@code a()} getItemCount, {@code c} getItemViewType, {@code d} onBindViewHolder, {@code e}
 * onCreateViewHolder, {@code f} onViewRecycled; the field {@code a} stands for the adapter's
 * observers ({@code d} notifyItemRangeInserted, {@code e} notifyItemRangeRemoved).
 */
public abstract class Q_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Observers a = new Observers(this);

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void d(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder e(ViewGroup parent, int viewType);

    public void f(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        f(holder);
    }

    /** The adapter's change notices. */
    public static final class Observers {
        private final RecyclerView.Adapter<?> adapter;

        Observers(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void d(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        public void e(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
