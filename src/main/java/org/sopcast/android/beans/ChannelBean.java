/*
 * Describes one channel: its number, a nested display-name holder, a description, the list of
 * sources it can be played from, a playback flag, an epgSameAs number and the number of the group
 * that lists it. The getters hand back the public fields as they are, and nested types hold the
 * name and each source.
 */
package org.sopcast.android.beans;

import java.util.List;

public class ChannelBean {
    public int chid;
    public NameBean name;
    public String description;
    /**
     * Returned unchanged by getSources, so it is null whenever no list was assigned.
     */
    public List<SourcesBean> sources;
    public boolean hasPlayBack;
    public int epgSameAs;
    // the group that lists this channel
    public int group;

    public int getChid() {
        return chid;
    }

    public NameBean getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public boolean isHasPlayBack() {
        return hasPlayBack;
    }

    public int getEpgSameAs() {
        return epgSameAs;
    }

    public static class NameBean {
        public String init;

        public String getInit() {
            return init;
        }
    }

    public static class SourcesBean {
        public int id;
        public String subTitle;
        public String address;
        // seconds
        public int duration;

        public int getId() {
            return id;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getAddress() {
            return address;
        }

        public int getDuration() {
            return duration;
        }
    }
}
