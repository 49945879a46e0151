/*
 * Marks a clicked source as selected, redraws the list, and relays the source's subtitle, its id
 * and the address given at construction.
 */
package app.adapter;

import android.view.View;

import org.sopcast.android.beans.ChannelBean;

public class SourceClickListener implements View.OnClickListener {
	public final SourceListAdapter adapter;
	public final String address;
	public final ChannelBean.SourcesBean source;

	public SourceClickListener(SourceListAdapter adapter, String address, ChannelBean.SourcesBean source) {
		this.adapter = adapter;
		this.address = address;
		this.source = source;
	}

	@Override
	public void onClick(View v) {
		// indexOf gives -1 when the source is no longer in the list.
		adapter.selectedPosition = adapter.sources.indexOf(source);
		adapter.notifyDataSetChanged();
		SourceListAdapter.relaySendMessage(adapter, source.getSubTitle(), "" + source.getId(), address);
	}
}
