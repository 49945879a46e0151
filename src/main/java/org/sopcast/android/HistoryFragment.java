/*
 * Shows PlaybackStore.history in a vertical RecyclerView built in code, rebuilding its adapter
 * when the view is made and whenever the page becomes visible.
 */
package org.sopcast.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryListAdapter;
import app.config.AppSettings;
import app.store.PlaybackStore;
import tv.client.core.ui.BaseFragment;

// The history page: what was played, newest first.
public class HistoryFragment extends BaseFragment {
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh();
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while list is still null; SopCast's pager keeps
        // this page alive, so this refresh is what shows entries added since.
        if (isVisibleToUser && list != null) {
            refresh();
        }
    }

    public void refresh() {
        list.setAdapter(new HistoryListAdapter(PlaybackStore.history, AppSettings.ContentType.SOURCE, getContext()));
    }
}
