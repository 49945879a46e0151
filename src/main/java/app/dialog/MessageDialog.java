package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class MessageDialog extends Dialog {
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class MessageDialogBuilder implements View.OnKeyListener {
        public Button firstButton;
        public Button secondButton;
        public Context context;
        public String firstButtonText;
        public String secondButtonText;
        public String messageText;
        public View customView;
        public DialogInterface.OnClickListener firstButtonListener;
        public DialogInterface.OnClickListener secondButtonListener;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public static DialogInterface.OnClickListener getFirstButtonListener(MessageDialogBuilder builder) {
            return builder.firstButtonListener;
        }

        public static DialogInterface.OnClickListener getSecondButtonListener(MessageDialogBuilder builder) {
            return builder.secondButtonListener;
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

        public MessageDialog create() {
            LayoutInflater inflater = context
                    .getSystemService(LayoutInflater.class);
            final MessageDialog dialog = new MessageDialog(context, R.style.Theme_D1);
            View layout = inflater.inflate(R.layout.vertical_dialog, null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);
            if (firstButtonText != null) {
                firstButton = (Button) layout.findViewById(R.id.button1);
                firstButton.setText(firstButtonText);
                firstButton.setOnKeyListener(this);

                if (firstButtonListener != null) {
                    firstButton.setOnClickListener(new MessageFirstButtonListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.button1).setVisibility(View.GONE);
            }
            if (secondButtonText != null) {
                secondButton = (Button) layout.findViewById(R.id.button2);
                secondButton.setText(secondButtonText);
                secondButton.setOnKeyListener(this);

                if (secondButtonListener != null) {
                    secondButton.setOnClickListener(new MessageSecondButtonListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.button2).setVisibility(View.GONE);
            }

            if (messageText != null) {
                ((TextView) layout.findViewById(R.id.text)).setText(messageText);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.linearlayout)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.linearlayout)).addView(customView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            CircleProgressBar progressBar = (CircleProgressBar) layout.findViewById(R.id.progress);
            ImageView imageView = (ImageView) layout.findViewById(R.id.logo);

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
