// Stand-in for the streaming engine (a player program of the device): it shows no picture; it keeps
// the address it plays, sets the program's engine state, and tells on stop how many ms were played.
package org.sopcast.android.service;

import android.os.SystemClock;

import org.sopcast.android.SopCast;

public class StreamEngine {
    public String address;
    public long startedAt;

    public void boot() {
        SopCast.started = true;
        SopCast.state = 1;
    }

    public void start(String address) {
        boot();
        this.address = address;
        startedAt = SystemClock.uptimeMillis();
        SopCast.playing = true;
        SopCast.state = 2;
    }

    // the ms played since start, 0 when nothing played
    public long stop() {
        long played = SopCast.playing ? SystemClock.uptimeMillis() - startedAt : 0;
        SopCast.playing = false;
        SopCast.state = SopCast.started ? 1 : 0;
        return played;
    }
}
