/*
 * A BaseDialog whose texts are stored by setters and applied in initView on the first show, so
 * setTitle, setMessage, setCancelText and setYesOnclickListener must be called before show() to
 * take effect. Each button dismisses the dialog first and then calls its listener if one is set.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prireto.fc.R;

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
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        tvTitle.setText(title);
        // A null or empty title hides the title row, so the message sits at the top.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        mCancel = findViewById(R.id.tv_confirm_cancel);
        mCancel.setText(cancelText);
        mYes = findViewById(R.id.tv_confirm_yes);
        // Falls back to "确定" when no confirm text was given with the listener.
        mYes.setText(TextUtils.isEmpty(yesText) ? "确定" : yesText);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Dismissing first means the dialog is already closing when the listener runs.
        bindClickEvent(mYes, () -> {
            dismiss();
            if (onYesClickListener != null) {
                onYesClickListener.onYesClick();
            }
        });
        // Cancel closes the dialog even when no cancel listener is set.
        bindClickEvent(mCancel, () -> {
            dismiss();
            if (onNoClickListener != null) {
                onNoClickListener.onNoClick();
            }
        });
    }
}
