/*
 * Exercises the group, guide, history and source list adapters inside a running SopCast activity
 * under Robolectric. Setup pins the guide clock to 10:00 today, empties the static playback stores
 * and takes the live page from the activity's pager, and teardown puts the clock back.
 * Asynchronous work is drained by idling the main looper, in bounded polling loops where a result
 * comes from another thread. Channel data comes from ChannelCache, keyed by channel number, and
 * dialogs are read back through ChannelDialogBuilder's static fields.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppSettings;
import app.device.util.DeviceUtils;
import app.dialog.ChannelDialog;
import app.store.ChannelCache;
import app.store.PlaybackStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.sopcast.android.LiveFragment;
import org.sopcast.android.R;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.HistoryBean;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    SopCast activity;
    LiveFragment live;
    FrameLayout parent;

    /**
     * The clock offset is midnight plus ten hours minus now; at 15:30, for example, it comes to
     * -5.5 hours, or -19,800,000 ms.
     */
    @Before
    public void start() {
        // the guide's clock stands at 10:00 today
        DeviceUtils.lastCheckTime = DeviceUtils.truncateToDay(System.currentTimeMillis()) + 10 * 3600000L - System.currentTimeMillis();
        // Both stores are static and outlive a single test, so they are emptied before the
        // activity starts.
        PlaybackStore.history.clear();
        PlaybackStore.positions.clear();
        activity = Robolectric.buildActivity(SopCast.class).setup().get();
        // Page 0 of the activity's pager is the live page that opens channels and plays
        // programmes.
        live = (LiveFragment) activity.pagerAdapter.pages[0];
        parent = new FrameLayout(activity);
    }

    @After
    public void stop() {
        // The offset goes back to zero so the pinned clock does not carry into other tests.
        DeviceUtils.lastCheckTime = 0;
    }

    static void idle() {
        // Runs every task already queued on the main looper, including results posted back from
        // other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupRowsShowTheIconOfTheirKind() {
        GroupListAdapter adapter = new GroupListAdapter(activity, activity.groups, null);
        // Rows 0–5 are checked against these expected resource ids: 0 means that row's icon must
        // be hidden, and any other value must be the id its drawable was created from.
        int[] icons = {0, 2131492883, 2131492887, 2131492887, 2131492884, 2131492885};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = (ImageView) adapter.getView(i, null, parent).findViewById(R.id.group_icon);
            assertEquals(icons[i] == 0 ? View.GONE : View.VISIBLE, icon.getVisibility());
            if (icons[i] != 0) {
                assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        // Row 5 is rebuilt with the light theme and must use its own resource id; the flag is set
        // back to true before asserting, so a failure does not leave it changed.
        SopCast.darkTheme = false;
        ImageView locked = (ImageView) adapter.getView(5, null, parent).findViewById(R.id.group_icon);
        SopCast.darkTheme = true;
        assertEquals(2131492886, shadowOf(locked.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theGuideDropsPastDaysAndStartedProgrammesUnlessTheChannelHasPlayback() {
        // Channel 201's guide has two day groups with a single programme in the first, whose title
        // ends in "Late match".
        live.openChannel(ChannelCache.channels.get(201));
        ExpandableListView guide = live.guide;
        EpgListAdapter adapter = (EpgListAdapter) guide.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        TextView title = (TextView) adapter.getChildView(0, 0, false, null, guide).findViewById(R.id.epg_title);
        assertTrue(title.getText().toString().endsWith("Late match"));

        // Channel 101's guide has three day groups, with three programmes in the second.
        live.openChannel(ChannelCache.channels.get(101));
        adapter = (EpgListAdapter) guide.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals(3, adapter.getChildrenCount(1));
        // Both groups are asked to expand, yet only group 1 ends up open.
        guide.expandGroup(0);
        guide.expandGroup(1);
        assertFalse(guide.isGroupExpanded(0));
        assertTrue(guide.isGroupExpanded(1));

        // playProgramme accepts child 0 of day 1 and refuses child 2; afterwards the selected id,
        // the engine's address and the newest history entry's type must match programme 101-2
        // played as a channel.
        assertTrue(live.playProgramme(adapter.getChildView(1, 0, false, null, guide)));
        assertFalse(live.playProgramme(adapter.getChildView(1, 2, false, null, guide)));
        assertEquals("101-2", EpgListAdapter.selectedId);
        assertEquals("http://localhost:8080/101/r2", SopCast.engine.address);
        assertEquals(AppSettings.ContentType.CHANNEL, PlaybackStore.history.get(0).type);
    }

    @Test
    public void historyRowsFilterByNameAndOpenTheChannelsSources() throws Exception {
        // One CHANNEL entry and one SOURCE entry with a subtitle; the adapter itself is made for
        // the SOURCE content type.
        HistoryBean news = new HistoryBean();
        news.name = "News 24 Plus";
        news.chid = 102;
        news.type = AppSettings.ContentType.CHANNEL;
        HistoryBean sport = new HistoryBean();
        sport.name = "Sport One";
        sport.chid = 201;
        sport.type = AppSettings.ContentType.SOURCE;
        sport.subTitle = "Main";
        List<HistoryBean> items = new ArrayList<HistoryBean>(Arrays.asList(news, sport));
        HistoryListAdapter adapter = new HistoryListAdapter(items, AppSettings.ContentType.SOURCE, activity);
        // The loop waits until the adapter holds a list other than the one it was given, for about
        // one second at most (200 rounds of 5 ms), idling the looper each round so posted results
        // land.
        for (int i = 0; i < 200 && adapter.historyItems == items; i++) {
            Thread.sleep(5);
            idle();
        }
        // Both entries are still there after that step.
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // Row 0, the channel entry, shows a programme title in its time field, while row 1 ends
        // with a space and its subtitle.
        assertEquals("Morning news", ((TextView) row.itemView.findViewById(R.id.history_time)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertTrue(((TextView) row.itemView.findViewById(R.id.history_time)).getText().toString().endsWith(" Main"));

        // Filtering by "Sport" keeps only the Sport One row, and clicking it opens the channel
        // dialog under that name; a null filter then brings both rows back.
        filter(adapter, "Sport");
        assertEquals(1, adapter.getItemCount());
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertTrue(ChannelDialog.ChannelDialogBuilder.dialog.isShowing());
        assertEquals("Sport One", ((TextView) ChannelDialog.ChannelDialogBuilder.dialog.findViewById(R.id.tcn)).getText().toString());
        filter(adapter, null);
        assertEquals(2, adapter.getItemCount());
    }

    static void filter(HistoryListAdapter adapter, String text) throws Exception {
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final.
        boolean[] done = {false};
        // Filter works on a worker thread and calls the listener back on the calling thread's
        // looper, so the loop idles that looper until the listener has run, for about one second
        // at most; a timeout shows up in the caller's next assertion.
        adapter.getFilter().filter(text, count -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(5);
            idle();
        }
    }

    /**
     * The qualifiers give a landscape TV screen of 960 by 540 dp at xhdpi.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theSourceGridFollowsTheRemoteAndTheBarShowsUnplayedSources() {
        live.openChannel(ChannelCache.channels.get(201));
        // Opening channel 201 shows the channel dialog; the dialog and its source adapter are read
        // from the builder's static fields.
        ChannelDialog dialog = ChannelDialog.ChannelDialogBuilder.dialog;
        SourceListAdapter adapter = ChannelDialog.ChannelDialogBuilder.sourceAdapter;
        // Idling lets the dialog's grid lay out, so every item has a view holder and a measured
        // width.
        idle();
        RecyclerView grid = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View source = grid.findViewHolderForAdapterPosition(i).itemView;
            // Every source item must be at least as wide as its container's layout width.
            assertTrue(source.getWidth() >= source.findViewById(R.id.source_container).getLayoutParams().width);
        }
        // Three rights, then a down and a left, must leave the selection at position 1.
        int[] keys = {KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT};
        for (int key : keys) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals(1, adapter.selectedPosition);
        // The centre key plays the selected source: the engine's address becomes the one for
        // source 202, and the dialog closes.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        idle();
        assertEquals("http://localhost:8080/202", SopCast.engine.address);
        assertFalse(dialog.isShowing());

        HistoryBean played = new HistoryBean();
        played.chid = 201;
        played.sourceId = "1";
        // Saves an entry for channel 201, source "1", through PlaybackStore.keep with 0.
        PlaybackStore.keep(played, 0);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // Afterwards row 0's bar is 5 wide and row 2's bar is 0 wide.
        assertEquals(5, row.itemView.findViewById(R.id.source_bar).getLayoutParams().width);
        adapter.onBindViewHolder(row, 2);
        assertEquals(0, row.itemView.findViewById(R.id.source_bar).getLayoutParams().width);

        // A channel with no name and one empty source, filed in group 2 under number 0, the
        // default chid; opening it must still hand its sources list to the dialog's adapter.
        ChannelBean nameless = new ChannelBean();
        nameless.group = 2;
        nameless.sources = Arrays.asList(new ChannelBean.SourcesBean());
        ChannelCache.data.add(nameless);
        ChannelCache.channels.put(0, nameless);
        live.showChannels(2);
        live.openChannel(nameless);
        assertEquals(nameless.sources, ChannelDialog.ChannelDialogBuilder.sourceAdapter.sources);
    }
}
