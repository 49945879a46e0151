package app.store;

import java.util.HashMap;
import java.util.List;

import org.sopcast.android.beans.ChannelBean;

public class ChannelCache {
    // the loaded channels by chid
    public static HashMap<Integer, ChannelBean> channels;
    // the loaded channel list
    public static List<ChannelBean> data;
}
