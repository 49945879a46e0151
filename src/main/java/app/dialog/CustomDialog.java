package app.dialog;

import lib.ui.layout.ViewScaler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.StringDecoder;

import com.dinuscxj.progressbar.CircleProgressBar;

import org.sopcast.android.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class CustomDialogBuilder implements View.OnKeyListener {
        public int imageResId = 0;
        public Button firstButton;
        public Button secondButton;
        public Context context;
        public String firstButtonText;
        public String secondButtonText;
        public String message;
        public String scrollText;
        public View customView;
        public DialogInterface.OnClickListener firstButtonListener;
        public DialogInterface.OnClickListener secondButtonListener;
        public CircleProgressBar progressBar;
        public ImageView imageView;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public static DialogInterface.OnClickListener getFirstButtonListener(CustomDialogBuilder builder) {
            return builder.firstButtonListener;
        }

        public static DialogInterface.OnClickListener getSecondButtonListener(CustomDialogBuilder builder) {
            return builder.secondButtonListener;
        }

        public CustomDialogBuilder setMessage(int message) {
            this.message = (String) this.context.getText(message);
            return this;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            switch (view.getId()) {
                case R.id.button1:
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        firstButton.requestFocus();
                        return true;
                    }
                    break;
                case R.id.button2:
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        secondButton.requestFocus();
                        return true;
                    }
                    break;
            }

            return false;
        }

        public CustomDialog create() {
            LayoutInflater inflater = context.getSystemService(LayoutInflater.class);
            final CustomDialog dialog = new CustomDialog(context, R.style.Theme_D1);

            View layout = inflater.inflate(R.layout.back_dialog, null);
            ViewScaler.scale(layout, 3, 3);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            ((TextView) layout.findViewById(R.id.back_text)).setText(this.message);
            if (this.firstButtonText != null) {
                this.firstButton = (Button) layout.findViewById(R.id.button1);
                this.firstButton.setText(this.firstButtonText);
                this.firstButton.setOnKeyListener(this);
                if (this.firstButtonListener != null) {
                    this.firstButton.setOnClickListener(new CustomFirstButtonListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.button1).setVisibility(View.GONE);
            }
            if (this.secondButtonText != null) {
                this.secondButton = (Button) layout.findViewById(R.id.button2);
                this.secondButton.setText(this.secondButtonText);
                this.secondButton.setOnKeyListener(this);
                if (this.secondButtonListener != null) {
                    this.secondButton.setOnClickListener(new CustomSecondButtonListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.button2).setVisibility(View.GONE);
            }
            if (this.scrollText != null) {
                TextView scrollTextView = (TextView) layout.findViewById(R.id.text);
                scrollTextView.setText(this.scrollText);
                scrollTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else if (this.customView != null) {
                ((LinearLayout) layout.findViewById(R.id.linearlayout)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.linearlayout)).addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            this.progressBar = (CircleProgressBar) layout.findViewById(R.id.progress);
            this.imageView = (ImageView) layout.findViewById(R.id.logo);
            if (this.imageResId != 0) {
                this.imageView.setImageResource(this.imageResId);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
