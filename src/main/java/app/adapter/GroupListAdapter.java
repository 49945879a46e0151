package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import lib.ui.layout.ViewScaler;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.Group;

public class GroupListAdapter extends BaseAdapter {
	
	public Map<Integer, Group> groups;
	public final Integer[] sortedKeys;
	
	public GroupListAdapter(Context context, Map<Integer, Group> group, ListView lv){
		this.groups = group;
		
		Set<Integer> keys = groups.keySet();
		sortedKeys = keys.toArray(new Integer[keys.size()]);
		Arrays.sort(sortedKeys);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		int key = sortedKeys[position];
		return groups.get(key);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = View.inflate(parent.getContext(), 2131427396, null);
			ViewScaler.scale(convertView, 3, 3);
		}
		
		TextView title = (TextView)convertView.findViewById(2131230918);

		ImageView locked = (ImageView)convertView.findViewById(2131230922);
		locked.setVisibility(View.VISIBLE);
		
		int key = sortedKeys[position];
		title.setText(groups.get(key).name);
		
		if (groups.get(key).restrictedAccess) {
			if (SopCast.darkTheme) {
				locked.setImageResource(2131492885);
			} else {
				locked.setImageResource(2131492886);				
			}
		} else if (groups.get(key).type == -5) {
			locked.setImageResource(2131492884);			
		} else if (groups.get(key).type == -4 || groups.get(key).type == 104) {
			locked.setImageResource(2131492887);						
		} else if (groups.get(key).type == -3) {
			locked.setImageResource(2131492883);
		} else {
			locked.setVisibility(View.GONE);
		}
		
		convertView.setTag(key);
		
		return convertView;
	}
}
