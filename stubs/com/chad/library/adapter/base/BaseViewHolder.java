// Stand-in holder of the quick-adapter library (see BaseMultiItemQuickAdapter).
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its setters return nothing here, unlike the library's holder, whose setters return the holder
 * for chaining.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setBackgroundRes(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
    }

    public void setImageResource(int id, int imageRes) {
        ((ImageView) getView(id)).setImageResource(imageRes);
    }
}
