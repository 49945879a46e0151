/*
 * Narrows a history adapter's list by name: performFiltering builds the matching list from the
 * full list, and publishResults swaps it into the adapter and redraws.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import org.sopcast.android.beans.HistoryBean;

public class HistoryFilter extends Filter {
	public final HistoryListAdapter adapter;
	public final List<HistoryBean> allItems;

	public HistoryFilter(HistoryListAdapter adapter) {
		this.adapter = adapter;
		// While allItems is still null, the adapter's current list, or an empty one, becomes it;
		// later filters reuse it unchanged.
		if (adapter.allItems == null) {
			adapter.allItems = adapter.historyItems == null ? new ArrayList<HistoryBean>() : adapter.historyItems;
		}
		this.allItems = adapter.allItems;
	}

	@Override
	protected FilterResults performFiltering(CharSequence text) {
		List<HistoryBean> found = new ArrayList<HistoryBean>();
		for (HistoryBean item : allItems) {
			// A null or empty text keeps every entry; matching is case-sensitive, so "News" finds
			// "News 1" but "news" does not.
			if (text == null || (item.name != null && item.name.contains(text))) {
				found.add(item);
			}
		}
		FilterResults results = new FilterResults();
		results.values = found;
		results.count = found.size();
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence text, FilterResults results) {
		adapter.historyItems = (List<HistoryBean>) results.values;
		adapter.notifyDataSetChanged();
	}
}
