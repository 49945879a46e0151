package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.sopcast.android.beans.HistoryBean;

public class PlaybackStore {
    public static HashMap<String, Integer> positions = new HashMap<String, Integer>();
    // the watch history, newest first
    public static List<HistoryBean> history = new ArrayList<HistoryBean>();

    // ms reached when that source last stopped playing, -1 if never played
    public static int getLastPosition(int chid, String sourceId) {
        Integer position = positions.get(chid + "/" + sourceId);
        return position == null ? -1 : position;
    }

    // keeps the ms that the engine reported when the entry's source stopped
    public static void keep(HistoryBean item, long ms) {
        item.lastPosition = ms;
        positions.put(item.chid + "/" + item.sourceId, (int) ms);
    }
}
