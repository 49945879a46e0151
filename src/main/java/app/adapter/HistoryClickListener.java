/*
 * Opens the channel dialog for a history entry's channel when its row is clicked, looking the
 * channel up by chid in ChannelCache; a missing map or chid does nothing.
 */
package app.adapter;

import android.view.View;

import app.dialog.ChannelDialog;
import app.store.ChannelCache;

import org.sopcast.android.beans.HistoryBean;

public class HistoryClickListener implements View.OnClickListener {
	public final HistoryListAdapter adapter;
	public final HistoryBean item;

	public HistoryClickListener(HistoryListAdapter adapter, HistoryBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (ChannelCache.channels != null && ChannelCache.channels.get(item.chid) != null) {
			new ChannelDialog.ChannelDialogBuilder(adapter.context).show(ChannelCache.channels.get(item.chid)).show();
		}
	}
}
