/*
 * Model of one on-screen key: getItemType returns the type, which the multi-item adapter uses to
 * pick that key's layout.
 */
package app.keyboard.model;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class KeyItem implements BaseMultiItemQuickAdapter.MultiItem {
    public String label;
    // 0 digit, 1-2 letters, 3 delete, 4 space, 5 shift, 6-8 signs, 9 done
    public int type;

    public KeyItem(String label, int type) {
        this.label = label;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
