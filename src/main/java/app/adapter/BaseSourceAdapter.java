/*
 * Base RecyclerView adapter holding a context plus a selected and a focused item index, both 0 at
 * start, which listeners change.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context baseContext;
	public int selectedPosition = 0;
	public int focusedPosition = 0;

	public BaseSourceAdapter(Context context) {
		this.baseContext = context;
	}

	public int getFocusedPosition() {
		return focusedPosition;
	}
}
