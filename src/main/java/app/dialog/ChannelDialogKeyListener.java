/*
 * Handles key presses while the channel dialog is open, changing the shared sourceAdapter's
 * selectedPosition and scrolling the builder's recycler view to it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.adapter.SourceListAdapter;

import org.sopcast.android.beans.ChannelBean;

// moves the selection in the 6-column grid of sources, plays the selected one, closes on BACK
public class ChannelDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ChannelDialog.ChannelDialogBuilder builder;

    public ChannelDialogKeyListener(ChannelDialog.ChannelDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Releases pass through unhandled, so each press acts once; holding a key sends repeated
        // presses.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // BACK is checked before the adapter, so it closes the dialog even when the source list is
        // not shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChannelDialog.ChannelDialogBuilder.dismissCurrent();
            return true;
        }
        SourceListAdapter adapter = ChannelDialog.ChannelDialogBuilder.sourceAdapter;
        // When the recycler view shows another adapter, keys pass through unhandled.
        if (adapter == null || builder.recyclerView.getAdapter() != adapter) {
            return false;
        }
        int move;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                move = -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                move = 1;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                move = -6;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                move = 6;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                ChannelBean.SourcesBean source = adapter.sources.get(adapter.selectedPosition);
                SourceListAdapter.relaySendMessage(adapter, source.getSubTitle(), "" + source.getId(), source.getAddress());
                return true;
            default:
                return false;
        }
        // The move is plain index arithmetic: from 8, UP gives 2; from 6, LEFT gives 5, the last
        // item of the row above; from 3, UP gives -3, so nothing changes but the key is still
        // consumed.
        int position = adapter.selectedPosition + move;
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            builder.recyclerView.scrollToPosition(position);
        }
        return true;
    }
}
