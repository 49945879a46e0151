package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.config.AppSettings;
import app.config.StringDecoder;
import app.store.ChannelCache;
import app.store.EpgNameStore;
import app.device.util.DeviceUtils;
import lib.ui.layout.ViewScaler;

import org.sopcast.android.beans.HistoryBean;

public class HistoryListAdapter extends BaseHistoryAdapter implements Filterable {
	public static final String tag = StringDecoder.decode("");

	public List<HistoryBean> historyItems;
	public Context context;

	public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
	public AppSettings.ContentType mode;


	public HistoryListAdapter(List<HistoryBean> items, AppSettings.ContentType mode, Context context){
		super(context, mode);

		this.context = context;
		this.mode = mode;
		historyItems = items;
		
		HistoryFilter previous = new HistoryFilter(HistoryListAdapter.this);
		previous.filter(null);
	}
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(2131427397, parent, false);
        return new HistoryViewHolder(convertView);
    }
	
	@Override
    public int getItemCount() {
        return historyItems == null ? 0 : historyItems.size();
    }

	class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView nameView;
        public TextView timeView;

        public HistoryViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(2131230927);
            timeView = (TextView) v.findViewById(2131231043);
            dateView = (TextView) v.findViewById(2131231183);
            
            ViewScaler.scale(v, 3, 3);

        }
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HistoryViewHolder h = (HistoryViewHolder)holder;		
		String msg = StringDecoder.decode("") + position + StringDecoder.decode("") + selectedPosition + StringDecoder.decode("") + getFocusedPosition();
		boolean selected = (position == selectedPosition);
		boolean sel = (selected && getFocusedPosition() >= 0);

		h.itemView.setSelected(selected);
			
		HistoryBean item = historyItems.get(position);
		h.dateView.setText(dateFormat.format(item.date));
		h.nameView.setText(item.name);

				
		if (item.type == AppSettings.ContentType.CHANNEL && ChannelCache.channels != null && ChannelCache.channels.get(item.chid) != null) {
			int id = item.chid;
			if (ChannelCache.channels.get(id).getEpgSameAs() > 0) {
				id = ChannelCache.channels.get(id).getEpgSameAs();
			}
			h.timeView.setText(EpgNameStore.getName(id));
		} else {
			h.timeView.setText(DeviceUtils.formatDateTime(Long.valueOf(item.lastPosition))+ " " + item.subTitle);			
		}

		if (sel) {
			h.nameView.setTextColor(Color.WHITE);
			h.itemView.setBackgroundResource(2131165356);
		} else {
			h.nameView.setTextColor(0xAFFFFFFF);
			h.itemView.setBackgroundResource(2131165357);
		}
		
		h.itemView.setOnClickListener(new HistoryClickListener(this, item));
	}

	@Override
	public Filter getFilter() {		
		return new HistoryFilter(HistoryListAdapter.this);
	}
}
