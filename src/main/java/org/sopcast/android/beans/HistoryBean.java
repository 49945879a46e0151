/*
 * One viewing-history entry: when it was played, the name, its content kind, the channel and
 * source, and how far playback got.
 */
package org.sopcast.android.beans;

import app.config.AppSettings;

public class HistoryBean {
    public long date;
    public String name;
    public AppSettings.ContentType type;
    public int chid;
    // ms reached
    public long lastPosition;
    public String subTitle;
    public String sourceId;
    public String address;
}
