// Stand-in for lwkandroid ImagePicker 1.x (com.lwkandroid.imagepicker): builds the request and opens ImagePickerActivity.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

public class ImagePicker {
    private final Intent mOptions = new Intent();

    // SINGLE is the only type: the system picker returns one image.
    public ImagePicker pickType(ImagePickType type) {
        return this;
    }

    // With SINGLE at most one image comes back whatever the number.
    public ImagePicker maxNum(int maxNum) {
        return this;
    }

    // The camera entry and the displayer belong to the library's own grid, which the system picker replaces.
    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    public ImagePicker displayer(GlideImagePickerDisplayer displayer) {
        return this;
    }

    /** The picked image is cut to the aspect ratio aspectX:aspectY (centred) and scaled to outputX x outputY. */
    public ImagePicker doCrop(int aspectX, int aspectY, int outputX, int outputY) {
        mOptions.putExtra(ImagePickerActivity.EXTRA_CROP, new int[]{aspectX, aspectY, outputX, outputY});
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(mOptions).setClass(activity, ImagePickerActivity.class), requestCode);
    }
}
