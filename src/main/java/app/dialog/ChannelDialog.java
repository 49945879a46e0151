package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SourceListAdapter;
import app.config.StringDecoder;

import java.util.List;

import org.sopcast.android.R;
import org.sopcast.android.beans.ChannelBean;

import support.util.debug.log.DebugLog;

public class ChannelDialog extends Dialog {
    public static String TAG = StringDecoder.decode("");

    public ChannelDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class ChannelDialogBuilder {
        public Context context;
        public ChannelBean channel;
        public static ChannelDialog dialog;
        public static SourceListAdapter sourceAdapter;
        public RecyclerView recyclerView;

        public ChannelDialogBuilder(Context context) {
            this.context = context;
        }

        public static void dismissCurrent() {
            if (dialog != null) {
                dialog.dismiss();
                StringDecoder.decode("");
                String state = StringDecoder.decode("") + dialog.isShowing();
            }
        }

        public ChannelDialog show(ChannelBean channel) {
            // the same channel is already built: reuse its dialog
            if (dialog != null && this.channel != null && this.channel.getChid() == channel.getChid()) {
                DebugLog.newBuilder("IBELEgpdBidQA1pdBA==").append(StringDecoder.decode("")).append(this.channel.getChid()).append(StringDecoder.decode("")).append(channel.getChid()).toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                return dialog;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");

            this.channel = channel;
            LayoutInflater inflater = context
                    .getSystemService(LayoutInflater.class);

            dialog = new ChannelDialog(context, R.style.Theme_D1);


            View layout = inflater.inflate(R.layout.channel_list, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            TextView tcn = (TextView) layout.findViewById(R.id.tcn);

            TextView tcd = (TextView) layout.findViewById(R.id.tcd);
            recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview);
            // set the channel name
            if (channel.getName() != null) {
                if (channel.getName().getInit() != null) {
                    if (!channel.getName().getInit().equals(""))
                        tcn.setText(channel.getName().getInit());
                }
            }
            if (channel.getDescription() != null && !channel.getDescription().equals(""))
                tcd.setText(channel.getDescription());
            else
                tcd.setVisibility(View.GONE);
            if (channel.getSources() != null) {
                if (channel.getSources().size() > 0) {

                    List<ChannelBean.SourcesBean> sources = channel.getSources();

                    GridLayoutManager layoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);

                    ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(0, 0, 15, 22);
                    recyclerView.addItemDecoration(itemDecoration);

                    recyclerView.setLayoutManager(layoutManager);

                    recyclerView.setHasFixedSize(true);
                    try {
                        sourceAdapter = new SourceListAdapter(sources, channel.getChid(), channel.getName() == null ? null : channel.getName().getInit(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    recyclerView.setAdapter(sourceAdapter);
                }
            }
            dialog.setOnKeyListener(new ChannelDialogKeyListener(this));


            dialog.setContentView(layout);
            return dialog;

        }
    }
}
