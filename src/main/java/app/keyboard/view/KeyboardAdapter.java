package app.keyboard.view;

import lib.ui.layout.ViewScaler;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.config.StringDecoder;

import app.keyboard.model.KeyItem;
import app.keyboard.util.KeyFilter;

import java.util.List;

public class KeyboardAdapter extends BaseMultiItemQuickAdapter {
    public boolean longPressed;
    public boolean longPressFired;
    public Handler handler;
    public long downTime;
    public ItemListener itemListener;
    public long longPressTimeout;
    public KeyPressListener keyPressListener;
    public long eventTime;
    public PopupListener popupListener;
    public boolean shifted;

    static {
        StringDecoder.a("");
    }

    public KeyboardAdapter(Context context, List data, PopupListener popupListener, KeyPressListener keyPressListener, ItemListener itemListener) {
        super(data);
        this.shifted = false;
        this.longPressTimeout = 500;
        this.longPressed = false;
        this.longPressFired = false;
        this.handler = new Handler();
        this.popupListener = popupListener;
        this.keyPressListener = keyPressListener;
        this.itemListener = itemListener;
        this.addItemType(0, 2131427405);
        this.addItemType(9, 2131427404);
        this.addItemType(7, 2131427400);
        this.addItemType(8, 2131427402);
        this.addItemType(6, 2131427401);
        this.addItemType(1, 2131427401);
        this.addItemType(2, 2131427400);
        this.addItemType(5, 2131427403);
        this.addItemType(3, 2131427404);
        this.addItemType(4, 2131427403);
    }

    public static Context getContext(KeyboardAdapter adapter) {
        return adapter.mContext;
    }

    public static long setDownTime(KeyboardAdapter adapter, long time) {
        adapter.downTime = time;
        return time;
    }

    // True once the key has been held for at least longPressTimeout milliseconds.
    public static boolean isLongPress(KeyboardAdapter adapter) {
        return adapter.eventTime - adapter.downTime >= adapter.longPressTimeout;
    }

    public static long setEventTime(KeyboardAdapter adapter, long time) {
        adapter.eventTime = time;
        return time;
    }

    public static Handler getHandler(KeyboardAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        KeyItem item = (KeyItem)o;
        ViewScaler.scale(holder.getConvertView(), 3, 2);
        holder.getView(2131231157).setOnTouchListener(new ItemTouchListener(this, holder));
        switch(holder.getItemViewType()) {
            case 0: {
                holder.setText(2131231157, item.label);
                ((TextView)holder.getConvertView()).setTextSize(0, ViewScaler.size(40));
                break;
            }
            case 3: {
                holder.setImageResource(2131231157, 2131165368);
                this.bindTouch(holder, holder.getView(2131231157), holder.getLayoutPosition() - this.getHeaderLayoutCount());
                break;
            }
            case 4: {
                holder.setImageResource(2131231157, 2131165367);
                this.bindTouch(holder, holder.getView(2131231157), holder.getLayoutPosition() - this.getHeaderLayoutCount());
                break;
            }
            case 5: {
                if(!this.shifted) {
                    holder.setImageResource(2131231157, 2131165364);
                    holder.setBackgroundRes(2131231157, 2131165408);
                }
                else {
                    holder.setImageResource(2131231157, 2131165363);
                    holder.setBackgroundRes(2131231157, 2131165414);
                }

                break;
            }
            case 6: {
                holder.setText(2131231157, item.label);
                break;
            }
            case 7: {
                holder.setText(2131231157, item.label);
                break;
            }
            case 8: {
                holder.setText(2131231157, item.label);
                break;
            }
            case 9: {
                holder.setImageResource(2131231157, 2131165365);
                break;
            }
            default: {
                if(!this.shifted) {
                    if(!KeyFilter.isSpecial(item.label) && this.isLetter(item.label)) {
                        holder.setText(2131231157, item.label.toLowerCase());
                    }
                }
                else if(!KeyFilter.isSpecial(item.label) && this.isLetter(item.label)) {
                    holder.setText(2131231157, item.label.toUpperCase());
                }
            }
        }

        holder.getView(2131231157).setOnKeyListener(new ItemKeyListener(this, holder));
        holder.getView(2131231157).setOnClickListener(new ItemClickListener(this, holder));
    }

    public final boolean isLetter(String text) {
        return text.length() == 1 && Character.isLetter(text.charAt(0));
    }

    public final void bindTouch(BaseViewHolder holder, View view, int position) {
        view.setOnTouchListener(new KeyTouchListener(this, holder, position));
    }

    public void reset() {
    }

    public interface ItemListener {
    }

    public interface KeyPressListener {
    }

    public interface PopupListener {
    }
}
