package com.prireto.fc.view.widgets.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to confirm: a title, a message, and cancel / confirm buttons. Both buttons close
 * the dialog; confirm then calls the yes listener.
 */
public class ConfirmDialog extends BaseDialog {
    private String title;
    private String message;
    private String cancelText = "取消";
    private TextView mCancel;
    private TextView mYes;

    public ConfirmDialog(Activity context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(title, 17, "#333333");
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
            root.addView(tvTitle);
        }
        TextView tvMessage = text(message, 15, "#666666");
        tvMessage.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(tvMessage);
        root.addView(line(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(getContext());
        mCancel = text(cancelText, 16, "#999999");
        mYes = text(TextUtils.isEmpty(yesText) ? "确定" : yesText, 16, "#1474EB");
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(line(), new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(mYes, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        bindClickEvent(mYes, () -> {
            dismiss();
            if (onYesClickListener != null) {
                onYesClickListener.onYesClick();
            }
        });
        bindClickEvent(mCancel, () -> {
            dismiss();
            if (onNoClickListener != null) {
                onNoClickListener.onNoClick();
            }
        });
    }

    private TextView text(String text, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View line() {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        return line;
    }

    private int dp(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
