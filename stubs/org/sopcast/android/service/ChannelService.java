// Stand-in for the channel service, which can't be had here: the groups, channels with their sources, and
// guide come from channels.json beside this file, where guide times are minutes from the start of the current day.
package org.sopcast.android.service;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.device.util.DeviceUtils;

import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.Group;

public class ChannelService {
    public Map<Integer, Group> groups;
    public List<ChannelBean> channels;
    public Map<Integer, List<EpgBeans.EpgBean>> guide;

    public static ChannelService load() {
        ChannelService data = new Gson().fromJson(new InputStreamReader(
                ChannelService.class.getResourceAsStream("channels.json"), StandardCharsets.UTF_8), ChannelService.class);
        long day = DeviceUtils.truncateToDay(System.currentTimeMillis() + DeviceUtils.lastCheckTime);
        for (List<EpgBeans.EpgBean> programmes : data.guide.values()) {
            for (EpgBeans.EpgBean bean : programmes) {
                bean.time = day + bean.time * 60000;
                bean.endTime = day + bean.endTime * 60000;
            }
        }
        return data;
    }
}
