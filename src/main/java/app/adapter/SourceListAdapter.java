package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config.AppSettings;
import app.config.StringDecoder;
import app.dialog.ChannelDialog;
import app.store.PlaybackStore;
import lib.ui.layout.ViewScaler;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

public class SourceListAdapter extends BaseSourceAdapter {
	public static final String tag = StringDecoder.decode("");

	public List<ChannelBean.SourcesBean> sources;
	public Context context;
	public int channelId;
	public String channelTitle;

	public SourceListAdapter(List<ChannelBean.SourcesBean> sources, int channelId, String channelTitle, Context context) {
		super(context);
		this.context = context;
		this.sources = sources;
		this.channelTitle = channelTitle;
		this.channelId = channelId;
	}
	
	public static void relaySendMessage(final SourceListAdapter adapter, final String label, final String value, final String address) {
		adapter.sendMessage(label, value, address);
	}
	
	public final void sendMessage(final String label, final String value, final String address) {
		Message message = new Message();
		message.what = 80;
		Bundle bundle = new Bundle();
		bundle.putString(StringDecoder.decode(""), address);
		bundle.putInt(StringDecoder.decode(""), channelId);
		bundle.putString(StringDecoder.decode(""), channelTitle);
		bundle.putString(StringDecoder.decode(""), value);
		bundle.putString(StringDecoder.decode(""), label);
		bundle.putString(StringDecoder.decode(""), (address.indexOf(StringDecoder.decode("")) >= 0 ? AppSettings.ContentType.MARKED_SOURCE : AppSettings.ContentType.SOURCE).name());
		bundle.putString(StringDecoder.decode(""), AppSettings.PlayerKind.DEFAULT.name());
        message.setData(bundle);
        SopCast.handler.sendMessage(message);
        
        ChannelDialog.ChannelDialogBuilder.dialog.dismiss();
	}

	@Override
	public int getItemCount() {
		return sources.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(2131427438, parent, false);
		return new SourceViewHolder(convertView);
	}

	class SourceViewHolder extends RecyclerView.ViewHolder {
		
        public LinearLayout barLayout;
        public LinearLayout containerLayout;
        public TextView titleView;

        public SourceViewHolder(View v) {
            super(v);
            barLayout = (LinearLayout) v.findViewById(2131231035);
            containerLayout = (LinearLayout) v.findViewById(2131230867);
            titleView = (TextView) v.findViewById(2131230868);
            
            ViewScaler.scale(v, 3, 2);
            ViewScaler.scale(barLayout, 3, 2);
        }
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SourceViewHolder h = (SourceViewHolder)holder;
		boolean selected = (position == selectedPosition);
		boolean sel = (selected && focusedPosition >= 0);
				
		h.itemView.setSelected(selected);
		
		ChannelBean.SourcesBean item = sources.get(position);
		
		String title = item.getSubTitle();
		if (sources.size() == 1) {
			title = baseContext.getString(2131558413);
		}
		String streamUrl = item.getAddress();

		h.titleView.setText(title);		
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.containerLayout.getLayoutParams();
		String msg = StringDecoder.decode("") + params.width + " " + params.height;
		
		// Bar width shows the saved playback position relative to the source duration
		int width = 0;
		int last = PlaybackStore.getLastPosition(channelId, "" + item.getId());
		if (last > 0 && item.getDuration() > 0) {
			width = (int)(last / 1000 * params.width / item.getDuration());
		}
		else if (last == 0) {
			width = 5;
		}

		params = new RelativeLayout.LayoutParams(width, params.height);
		h.barLayout.setLayoutParams(params);
		
		if (sel) {
			h.titleView.setTextColor(Color.WHITE);
			h.itemView.setBackgroundResource(2131492879);			
		} else {
			h.titleView.setTextColor(0x8FFFFFFF);			
			h.itemView.setBackgroundResource(2131492880);
		}
		
		h.itemView.setOnClickListener(new SourceClickListener(this, streamUrl, item));
		
	}
}
