package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.config.SettingsDefaults;
import app.config.StringDecoder;
import app.store.ChannelCache;
import app.device.util.DeviceUtils;
import lib.ui.layout.ViewScaler;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;

public class EpgListAdapter extends BaseExpandableListAdapter {
	
	public int expandedGroup;
	public List<Long> timeSlots;

	public HashMap<Long, List<EpgBeans.EpgBean>> programsByTime;
	public boolean expanded;
	public ExpandableListView listView;
	public String[] slotLabels;
	public int channelIndex;
	public HashMap<Long, ArrayList<Integer>> hiddenIndexes;
	public long currentSlot;
	public static String selectedId = "";
	public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

	static {
		StringDecoder.decode("");
	}

	public EpgListAdapter(HashMap<Long, List<EpgBeans.EpgBean>> programs, ExpandableListView elv, boolean expanded, int channelIndex){
		new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
		elv.setOnGroupExpandListener(new EpgGroupListener(this));
		int state = SopCast.state;
		this.channelIndex = channelIndex;
		listView = elv;
		this.expanded = expanded;
		
		programsByTime = programs;
		
		// 1. Obtain sorted time slots (used as keys)
		List<Long> slots = new ArrayList<Long>(programs.keySet());
		long now = new Date().getTime() + DeviceUtils.lastCheckTime;
		currentSlot = DeviceUtils.truncateToDay(now);
		if (SettingsDefaults.epgNewestFirst) {
			Collections.sort(slots, Collections.reverseOrder()); // sort descending 
		} else {
			Collections.sort(slots); // sort ascending
		}
		
		// 2. Calculate hidden (older) programs for each time slot; slots before the current one are dropped
		HashMap<Long, ArrayList<Integer>> hiddenBySlot = new HashMap<Long, ArrayList<Integer>>();
		StringDecoder.decode("");
		String debugMsg = StringDecoder.decode("") + SopCast.state;
		{
			HashMap<Integer, ChannelBean> channelCache = ChannelCache.channels;
			boolean playbackAvailable = (channelCache != null && ChannelCache.channels.get(channelIndex).isHasPlayBack());
			if (!playbackAvailable) {
				Iterator<Long> slotIterator = slots.iterator();
				while (slotIterator.hasNext()) {
					Long slot = slotIterator.next();
					
					if (slot < currentSlot) {
						slotIterator.remove();
					} else {
						List<EpgBeans.EpgBean> slotPrograms = programs.get(slot);
						ArrayList<Integer> pastIndexes = new ArrayList<Integer>();
						for (int i = 0; i < slotPrograms.size(); i++) {
							EpgBeans.EpgBean bean = slotPrograms.get(i);
							if (bean.getTime() < now) {
								pastIndexes.add(i);
							}
						}
						hiddenBySlot.put(slot, pastIndexes);
					}
				}
			} // else => all programs are not past programs
		}
		timeSlots = slots;
		slotLabels = new String[slots.size()];
		for (int i = 0; i < slots.size(); i++) {
			slotLabels[i] = dateFormat.format(timeSlots.get(i));
		}
		hiddenIndexes = hiddenBySlot;
	}
	
	
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return programsByTime.get(timeSlots.get(groupPosition)).get(childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		
		if (timeSlots.get(groupPosition) != null) {
			if (hiddenIndexes.get(timeSlots.get(groupPosition)) != null) {
				ArrayList<Integer> hidden = hiddenIndexes.get(timeSlots.get(groupPosition));
				for(Integer hiddenIndex : hidden) {
					if (hiddenIndex.intValue() <= childPosition) {
						childPosition++;
					}
				}
			}
		}
		
		List<EpgBeans.EpgBean> list = programsByTime.get(timeSlots.get(groupPosition));
		final String playUrl = list.get(childPosition).getPlaybackUrl();
		
		if (convertView == null) {
			HashMap<Integer, ChannelBean> channelCache = ChannelCache.channels;
			boolean playbackAvailable = (channelCache != null && ChannelCache.channels.get(channelIndex).isHasPlayBack());
			if (playbackAvailable) {
				convertView = View.inflate(parent.getContext(), 2131427382, null);
			} else {
				convertView = View.inflate(parent.getContext(), 2131427383, null);
			}

			ViewScaler.scale(convertView, 3, 3);

		} 

		TextView title = (TextView)convertView.findViewById(2131230863);
		TextView subtitle = (TextView)convertView.findViewById(2131230864);
		ImageView downImage = (ImageView)convertView.findViewById(2131230862);

		if(list.size() > 0){

			HashMap<Integer, ChannelBean> channelCache = ChannelCache.channels;
			boolean noPlayback = (channelCache != null && !ChannelCache.channels.get(channelIndex).isHasPlayBack());
			if (noPlayback) {
				title.setTextColor(SopApplication.getInstance().getResources().getColor(2131034158));
				
				title.setText(DeviceUtils.formatSize(list.get(childPosition).getTime()) + " " + list.get(childPosition).getName());
			} else {
				title.setText(list.get(childPosition).getName());
				
				if (playUrl != null && !playUrl.equals("")) {
					downImage.setVisibility(View.VISIBLE);
					
					title.setTextColor(SopApplication.getInstance().getResources().getColor(2131034282));
					subtitle.setTextColor(SopApplication.getInstance().getResources().getColor(2131034159));
					ImageView dlImage = (ImageView)convertView.findViewById(2131230862);
					if (list.get(childPosition).getId().equals(EpgListAdapter.selectedId)) {
						dlImage.setImageResource(2131492899);
					} else {
						dlImage.setImageResource(2131492898);
					}
				} else {
					downImage.setVisibility(View.GONE);
					
					title.setTextColor(SopApplication.getInstance().getResources().getColor(2131034158));
					subtitle.setTextColor(SopApplication.getInstance().getResources().getColor(2131034158));
				}
				
				subtitle.setText(DeviceUtils.formatSize(list.get(childPosition).getTime()) + StringDecoder.decode("") + DeviceUtils.formatSize(list.get(childPosition).getEndTime()));
				convertView.setTag(list.get(childPosition));
			}

			convertView.setTag(2131230819, channelIndex);
		}
		
	
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		List<EpgBeans.EpgBean> li = programsByTime.get(timeSlots.get(groupPosition));
		if (li != null && li.size() > 0) {
			int childrenHidden = 0;
			if (hiddenIndexes.get(timeSlots.get(groupPosition)) != null) {
				childrenHidden = hiddenIndexes.get(timeSlots.get(groupPosition)).size();
			} else {
				childrenHidden = 0;
			}
			return li.size() - childrenHidden;
		}

		return 0;
	}
	

	@Override
	public Object getGroup(int groupPosition) {
		
		return timeSlots.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return timeSlots.size() > 0 ? timeSlots.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			
			convertView = View.inflate(parent.getContext(), 2131427381, null);
			ViewScaler.scale(convertView, 3, 3);

		}
		
		TextView title = (TextView)convertView.findViewById(2131230860);

		
		if(timeSlots.get(groupPosition) != null && timeSlots.size() > 0){
			
			title.setText(slotLabels[groupPosition]);
			
			ImageView arrowImage = (ImageView)convertView.findViewById(2131230861);
			
			if(isExpanded){

				arrowImage.setImageResource(2131492878);
			}else{
				arrowImage.setImageResource(2131492939);
			}
			
			
			if (currentSlot == timeSlots.get(groupPosition).longValue()) {
	        	if(expanded){
	        		listView.expandGroup(groupPosition);
	        	}else{
	        		listView.collapseGroup(groupPosition);
	        	}
	        	
	        	expandedGroup = groupPosition;
			}
			
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
