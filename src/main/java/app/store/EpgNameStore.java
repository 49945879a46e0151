/*
 * Finds the current programme's name by chid in the guide map that SopCast fills at start.
 */
package app.store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.util.DeviceUtils;

import org.sopcast.android.beans.EpgBeans;

public class EpgNameStore {
    // the loaded guide by chid
    public static Map<Integer, List<EpgBeans.EpgBean>> guide = new HashMap<Integer, List<EpgBeans.EpgBean>>();

    // the programme on air now on that channel, "" if none
    public static String getName(int chid) {
        // The clock is shifted by DeviceUtils.lastCheckTime before comparing.
        long now = System.currentTimeMillis() + DeviceUtils.lastCheckTime;
        List<EpgBeans.EpgBean> list = guide.get(chid);
        if (list != null) {
            for (EpgBeans.EpgBean bean : list) {
                // Start inclusive, end exclusive: at 11:00, a 10:00–11:00 programme misses and
                // 11:00–12:00 matches; the first match in list order wins.
                if (bean.getTime() <= now && now < bean.getEndTime()) {
                    return bean.getName();
                }
            }
        }
        return "";
    }
}
