/*
 * Builds an on-screen keyboard as a ten-column grid of digit, letter and seven named keys, and
 * types into whichever EditText in its window holds focus. The constructor fixes each key's
 * position and type number. The adapter draws the keys and is given a KeyActionListener and a
 * PopupHost built on this view, which onKey and showPreview serve. Focus changes retarget the
 * keyboard and show it again, and the done key hides it. The adapter's shifted flag is state
 * shared by onKey, showPreview and the drawn labels.
 */
package org.sopcast.android.keyboard.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.input.KeyActionListener;
import app.keyboard.input.PopupHost;
import app.keyboard.model.KeyItem;
import app.keyboard.view.KeyboardAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.ui.layout.ViewScaler;

// The on-screen keyboard: a grid of keys that types into the focused text field of its window.
public class MyKeyBoardView extends FrameLayout implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final List<KeyItem> keys = new ArrayList<KeyItem>();
    public final KeyboardAdapter adapter;
    public EditText target;
    public PopupWindow preview;

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Splitting on the empty pattern gives one string per character, so the digits take
        // positions 0–9, qwertyuiop 10–19, asdfghjkl 20–28 and zxcvbnm 29–35; tests look keys up
        // by these positions.
        String[] labels = "1234567890qwertyuiopasdfghjklzxcvbnm".split("");
        for (int i = 0; i < labels.length; i++) {
            // Type 0 marks the digits, 1 the q–p row and 2 every later letter; onKey treats all
            // three as plain text.
            keys.add(new KeyItem(labels[i], i < 10 ? 0 : i < 20 ? 1 : 2));
        }
        // These follow at 36–42, and the types pair with them by index, so shift is 5, space 4,
        // del 3 and done 9, the values onKey branches on.
        String[] more = {"shift", "@", ".", "_", "space", "del", "done"};
        int[] types = {5, 6, 7, 8, 4, 3, 9};
        for (int i = 0; i < more.length; i++) {
            keys.add(new KeyItem(more[i], types[i]));
        }
        adapter = new KeyboardAdapter(context, keys, new PopupHost(this), new KeyActionListener(this), null);
        RecyclerView grid = new RecyclerView(context);
        // Ten spans means ten keys per row, so the ten digits fill the first row.
        grid.setLayoutManager(new GridLayoutManager(context, 10));
        grid.setAdapter(adapter);
        addView(grid);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only once the view is attached; from then on every focus move
        // in the window reaches onGlobalFocusChanged.
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus landing on a text field retargets and reshows the keyboard; focus moving anywhere
        // else leaves the target and the visibility as they were.
        if (newFocus instanceof EditText) {
            target = (EditText) newFocus;
            setVisibility(VISIBLE);
        }
    }

    // a key was pressed (or held, longPress): type it into the focused field
    public void onKey(int position, boolean longPress) {
        // Any open preview is closed first, so a key's magnified label disappears once the press
        // acts.
        if (preview != null) {
            preview.dismiss();
        }
        // Focus is read again at key time so typing follows the field focused now; if focus is not
        // on an EditText, the last target stays.
        View focused = getRootView().findFocus();
        if (focused instanceof EditText) {
            target = (EditText) focused;
        }
        KeyItem key = keys.get(position);
        if (key.type == 5) {
            // Shift types nothing: it flips the case and redraws every key so the labels change
            // too, and it stays on until pressed again.
            adapter.shifted = !adapter.shifted;
            adapter.notifyDataSetChanged();
        } else if (key.type == 9) {
            setVisibility(GONE);
        } else if (target != null && (!longPress || key.type == 3)) {
            Editable text = target.getText();
            // min and max put the selection ends in order, since a selection can run backwards; a
            // field with no selection reports -1, which is clamped to 0 below. With "abcdef" and
            // 2..5 selected, typing x gives "abxf".
            int start = Math.min(target.getSelectionStart(), target.getSelectionEnd());
            int end = Math.max(target.getSelectionStart(), target.getSelectionEnd());
            if (key.type != 3) {
                // Space inserts one blank and every other key its label, uppercased while shift is
                // on; the inserted text replaces the selected range.
                text.replace(Math.max(start, 0), Math.max(end, 0), key.type == 4 ? " " : adapter.shifted ? key.label.toUpperCase() : key.label);
            } else if (longPress) {
                text.clear();
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        }
    }

    // shows the pressed key's label enlarged over the key
    public static void showPreview(MyKeyBoardView view, View key, int index) {
        // Only one preview exists at a time: the previous popup is closed before a new one is
        // made.
        if (view.preview != null) {
            view.preview.dismiss();
        }
        String label = view.keys.get(index).label;
        TextView text = new TextView(view.getContext());
        text.setText(view.adapter.shifted ? label.toUpperCase() : label);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value ViewScaler returns is taken as raw
        // pixels.
        text.setTextSize(0, ViewScaler.size(80));
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        // The popup is twice the key's width and twice its height.
        view.preview = new PopupWindow(text, key.getWidth() * 2, key.getHeight() * 2);
        // showAsDropDown puts the popup under the key's bottom-left corner, and the offsets move
        // it half a key left and three keys up. For a key w wide and h tall with its top at 0, the
        // 2h-tall popup spans -2h to 0 and -w/2 to 3w/2, so it sits just above the key, centred on
        // it.
        view.preview.showAsDropDown(key, -key.getWidth() / 2, -key.getHeight() * 3);
    }
}
