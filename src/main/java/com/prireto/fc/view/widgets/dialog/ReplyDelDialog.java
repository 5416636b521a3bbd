/*
 * Dialog offering delete and cancel for a reply, with its two text views bound by Butter Knife.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.prireto.fc.R;

/**
 * Delete-reply choice: delete, cancel.
 */
public class ReplyDelDialog extends Dialog {
    /**
     * Package-private so the generated binder can assign it.
     */
    @BindView(R.id.tv_reply_del)
    TextView tv_reply_del;
    @BindView(R.id.tv_reply_del_cancel)
    TextView tv_reply_del_cancel;

    public ReplyDelDialog(Context context) {
        super(context, R.style.loading_dialog);
    }
}
