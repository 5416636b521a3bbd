/*
 * Dialog with three text rows for choosing a photo source (album, camera and cancel), held in
 * fields that Butter Knife fills from the layout.
 */
package com.prireto.fc.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.prireto.fc.R;

/**
 * Photo source choice: album, camera, cancel.
 */
public class PhotoSelectDialog extends Dialog {
    /**
     * The fields are package-private so Butter Knife's generated binder can assign them.
     */
    @BindView(R.id.photo_select_img)
    TextView photo_select_img;
    @BindView(R.id.photo_select_camera)
    TextView photo_select_camera;
    @BindView(R.id.photo_select_cancel)
    TextView photo_select_cancel;

    public PhotoSelectDialog(Context context) {
        super(context, R.style.loading_dialog);
    }
}
