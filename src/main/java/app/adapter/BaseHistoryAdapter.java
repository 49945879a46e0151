package app.adapter;

import android.content.Context;

import java.util.List;

import app.config.AppSettings;

import org.sopcast.android.beans.HistoryBean;

public abstract class BaseHistoryAdapter extends BaseSourceAdapter {
	// the list the adapter was built with, that every filter starts from
	public List<HistoryBean> allItems;

	public BaseHistoryAdapter(Context context, AppSettings.ContentType mode) {
		super(context);
	}
}
