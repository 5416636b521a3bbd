/*
 * Dialog holding the root layout of an opened red packet, bound by Butter Knife.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prireto.fc.R;

/**
 * Opened red packet.
 */
public class RedPacketOpenDialog extends Dialog {
    /**
     * Package-private so the generated binder can set and clear it.
     */
    @BindView(R.id.rl_red_packet_open)
    RelativeLayout rl_red_packet_open;

    public RedPacketOpenDialog(Context context) {
        super(context, R.style.loading_dialog);
    }
}
