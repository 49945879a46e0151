// Stand-in for a quick-adapter library that no registry serves: a RecyclerView adapter
// with a layout for each item type, holding just what KeyboardAdapter and KeyTouchListener call.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List data;
    public Context mContext;
    public final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List data) {
        this.data = data;
    }

    public void addItemType(int type, int layout) {
        layouts.put(type, layout);
    }

    // binds an item to its holder
    public abstract void convert(BaseViewHolder holder, Object item);

    // rows before the items (none)
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ((MultiItem) data.get(position)).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(type), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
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
