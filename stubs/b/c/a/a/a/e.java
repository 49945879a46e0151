// Stand-in holder of the quick-adapter library (see a_2).
package b.c.a.a.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class e extends RecyclerView.ViewHolder {
    // the item type
    public int g;

    public e(View view) {
        super(view);
    }

    public View o() {
        return itemView;
    }

    public int c() {
        return getLayoutPosition();
    }

    public View c(int id) {
        return itemView.findViewById(id);
    }

    public void a(int id, CharSequence text) {
        ((TextView) c(id)).setText(text);
    }

    public void b(int id, int backgroundRes) {
        c(id).setBackgroundResource(backgroundRes);
    }

    public void c(int id, int imageRes) {
        ((ImageView) c(id)).setImageResource(imageRes);
    }
}
