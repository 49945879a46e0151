package app.adapter;

import android.widget.ExpandableListView;

// keeps one day of the guide open at a time
public class EpgGroupListener implements ExpandableListView.OnGroupExpandListener {
	public final EpgListAdapter adapter;

	public EpgGroupListener(EpgListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		if (adapter.expandedGroup != groupPosition) {
			adapter.listView.collapseGroup(adapter.expandedGroup);
		}
		adapter.expandedGroup = groupPosition;
	}
}
