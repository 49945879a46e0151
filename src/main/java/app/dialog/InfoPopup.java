package app.dialog;

import lib.ui.layout.ViewScaler;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.StringDecoder;

import org.sopcast.android.R;

public class InfoPopup extends PopupWindow {
    public InfoPopup(Context context, String title, String info) {
        super(context);
        LayoutInflater layoutInflater = context.getSystemService(LayoutInflater.class);
        View contentView = layoutInflater.inflate(R.layout.popup, null);
        TextView titleView = (TextView) contentView.findViewById(R.id.content_info_title);
        TextView infoView = (TextView) contentView.findViewById(R.id.content_info);
        Button confirmButton = (Button) contentView.findViewById(R.id.fav_confirm);
        titleView.setTextSize(0, ViewScaler.size(30));
        infoView.setTextSize(0, ViewScaler.size(30));
        confirmButton.setTextSize(0, ViewScaler.size(26));
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        }

        if (info != null && !info.equals("")) {
            infoView.setText(info);
        }

        ViewScaler.scale(contentView, 3, 2);
        this.setContentView(contentView);
        int width = ViewScaler.size(500);
        // scale a height of 400 to the screen
        int screenHeight = ViewScaler.screenHeight();
        int height = (int) (400 * 1.0F / ViewScaler.designHeight * screenHeight);
        this.setWidth(width);
        this.setHeight(height);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        confirmButton.findViewById(R.id.fav_confirm).setOnClickListener(new InfoPopupDismissListener(this));
    }
}
