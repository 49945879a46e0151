// Stand-in for an obfuscated quick-adapter library that no registry serves: a RecyclerView adapter
// with a layout for each item type, holding just what KeyboardAdapter and KeyTouchListener call.
package b.c.a.a.a;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class a_2 extends RecyclerView.Adapter<e> {
    public List data;
    public Context t;
    public final SparseIntArray layouts = new SparseIntArray();

    public a_2(List data) {
        this.data = data;
    }

    // the layout of an item type
    public void a(int type, int layout) {
        layouts.put(type, layout);
    }

    // binds an item to its holder
    public abstract void a(e holder, Object item);

    // rows before the items (none)
    public int d() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ((MultiItem) data.get(position)).getItemType();
    }

    @Override
    public e onCreateViewHolder(ViewGroup parent, int type) {
        t = parent.getContext();
        return new e(LayoutInflater.from(t).inflate(layouts.get(type), parent, false));
    }

    @Override
    public void onBindViewHolder(e holder, int position) {
        holder.g = holder.getItemViewType();
        a(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // an item that names its type
    public interface MultiItem {
        int getItemType();
    }
}
