package app.adapter;

import android.content.Context;

import app.config.AppSettings;

public abstract class BaseHistoryAdapter extends BaseSourceAdapter {

	public BaseHistoryAdapter(Context context, AppSettings.ContentType mode) {
		super(context);
	}
}
