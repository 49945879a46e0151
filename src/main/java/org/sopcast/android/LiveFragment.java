/*
 * Builds the live page from layout views: a group click lists that group's channels, a channel
 * click opens its source dialog and fills the guide by day, and a guide row click plays that
 * programme. shownChannels holds channels in the same order as the channel list's rows, so row
 * positions index it directly.
 */
package org.sopcast.android;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.EpgListAdapter;
import app.adapter.GroupListAdapter;
import app.config.AppSettings;
import app.device.util.DeviceUtils;
import app.dialog.ChannelDialog;
import app.dialog.InfoPopup;
import app.dialog.InputDialog;
import app.store.ChannelCache;
import app.store.EpgNameStore;
import tv.client.core.ui.BaseFragment;

import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.Group;

// The live page: groups, the chosen group's channels, and the chosen channel's guide.
public class LiveFragment extends BaseFragment {
    public ListView groupList;
    public ListView channelList;
    public ExpandableListView guide;
    public List<ChannelBean> shownChannels = new ArrayList<ChannelBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_live, container, false);
        groupList = root.findViewById(R.id.groups);
        channelList = root.findViewById(R.id.channels);
        guide = root.findViewById(R.id.guide);
        // The group map comes from the activity, so SopCast must set groups before this page
        // creates its view.
        GroupListAdapter groups = new GroupListAdapter(getContext(), ((SopCast) getActivity()).groups, groupList);
        groupList.setAdapter(groups);
        groupList.setOnItemClickListener((parent, view, position, id) -> openGroup((Integer) view.getTag(), (Group) groups.getItem(position)));
        channelList.setOnItemClickListener((parent, view, position, id) -> openChannel(shownChannels.get(position)));
        channelList.setOnItemLongClickListener((parent, view, position, id) -> {
            ChannelBean channel = shownChannels.get(position);
            // The popup opens centred over the long-pressed row; returning true keeps a normal
            // click from following.
            new InfoPopup(getContext(), nameOf(channel), channel.getDescription()).showAtLocation(view, Gravity.CENTER, 0, 0);
            return true;
        });
        guide.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> playProgramme(view));
        return root;
    }

    // a restricted group asks the password first
    public void openGroup(int key, Group group) {
        // An open group lists its channels at once; a restricted one only when the input dialog
        // calls confirmListener.
        if (!group.restrictedAccess) {
            showChannels(key);
            return;
        }
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.confirmListener = (dialog, which) -> showChannels(key);
        builder.create().show();
    }

    public void showChannels(int group) {
        // Both lists fill in one loop and keep the same order: with A and C in group 3 and B in
        // group 5, group 3 gives rows A, C, and row 1 opens C.
        shownChannels.clear();
        List<String> names = new ArrayList<String>();
        // signed out: the channel list is gone with the session
        for (ChannelBean channel : ChannelCache.data == null ? new ArrayList<ChannelBean>() : ChannelCache.data) {
            if (channel.group == group) {
                shownChannels.add(channel);
                names.add(nameOf(channel));
            }
        }
        channelList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    // a channel may come without a name
    static String nameOf(ChannelBean channel) {
        // A null name or a null init gives an empty string, so rows and titles built from it are
        // never null.
        return channel.getName() == null || channel.getName().getInit() == null ? "" : channel.getName().getInit();
    }

    // shows the channel's sources and its guide, by day
    public void openChannel(ChannelBean channel) {
        new ChannelDialog.ChannelDialogBuilder(getContext()).show(channel).show();
        HashMap<Long, List<EpgBeans.EpgBean>> days = new HashMap<Long, List<EpgBeans.EpgBean>>();
        // A channel with epgSameAs above 0 uses that channel's guide: epgSameAs 12 reads the guide
        // of chid 12, while 0 reads its own.
        List<EpgBeans.EpgBean> programmes = EpgNameStore.guide.get(channel.getEpgSameAs() > 0 ? channel.getEpgSameAs() : channel.getChid());
        if (programmes != null) {
            for (EpgBeans.EpgBean bean : programmes) {
                // Programmes with the same DeviceUtils.truncateToDay value share a group and keep
                // their order from the guide list.
                long day = DeviceUtils.truncateToDay(bean.getTime());
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<EpgBeans.EpgBean>());
                }
                days.get(day).add(bean);
            }
        }
        guide.setAdapter(new EpgListAdapter(days, guide, true, channel.getChid()));
    }

    // a guide row with a playback address is selected and played
    public boolean playProgramme(View row) {
        // Rows not tagged with a programme are left unhandled, as are programmes whose playback
        // URL is null or empty.
        if (!(row.getTag() instanceof EpgBeans.EpgBean)) {
            return false;
        }
        EpgBeans.EpgBean bean = (EpgBeans.EpgBean) row.getTag();
        if (bean.getPlaybackUrl() == null || bean.getPlaybackUrl().equals("")) {
            return false;
        }
        // The static selectedId marks the chosen programme, and the redraw shows that choice in
        // the open guide.
        EpgListAdapter.selectedId = bean.getId();
        ((BaseExpandableListAdapter) guide.getExpandableListAdapter()).notifyDataSetChanged();
        // The chid comes from the row's R.id.channel_index tag and names the channel through
        // ChannelCache; the play is recorded with type CHANNEL.
        int chid = (Integer) row.getTag(R.id.channel_index);
        ((SopCast) getActivity()).play(chid, nameOf(ChannelCache.channels.get(chid)), bean.getId(), bean.getName(),
                bean.getPlaybackUrl(), AppSettings.ContentType.CHANNEL);
        return true;
    }
}
