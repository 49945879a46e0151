/*
 * Groups the guide entry type: each EpgBean is one programme with an id, a name, start and end
 * times and a playback address, read through plain getters.
 */
package org.sopcast.android.beans;

public class EpgBeans {
    public static class EpgBean {
        public String id;
        public String name;
        // ms
        public long time;
        public long endTime;
        public String playbackUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getTime() {
            return time;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }
    }
}
