/*
 * Dialog showing a QR code image and a close icon, with its views bound by Butter Knife
 * annotations.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;

/**
 * Group QR code with a close icon.
 */
public class GroupQrcodeDialog extends Dialog {
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;

    public GroupQrcodeDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    /**
     * Wired by Butter Knife once the dialog is bound; tapping the close icon only dismisses the
     * dialog.
     */
    @OnClick(R.id.img_close)
    void onclick(View view) {
        dismiss();
    }
}
