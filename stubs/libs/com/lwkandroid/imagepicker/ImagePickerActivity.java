// Stand-in for lwkandroid ImagePicker 1.x (com.lwkandroid.imagepicker): gets an image from the system picker, copies it to the cache dir and returns it as "ImageBeans".
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_CROP = "crop";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                ArrayList<ImageBean> beans = new ArrayList<>();
                beans.add(new ImageBean(copy(data).getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
            } catch (IOException e) {
                Log.e("ImagePicker", "cannot read the picked image", e);
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the picked content into the cache dir, cropped and scaled when doCrop was given. */
    private File copy(Intent data) throws IOException {
        int[] crop = getIntent().getIntArrayExtra(EXTRA_CROP);
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + (crop == null ? "" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no content at " + data.getData());
            if (crop == null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return file;
            }
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) throw new IOException("not an image: " + data.getData());
            // the largest centred region with the aspect ratio aspectX:aspectY
            int w = source.getWidth(), h = source.getHeight();
            // The crop region is always centred with no user input, whereas the library opens its
            // own crop screen where the user places the frame.
            if (w * crop[1] > h * crop[0]) w = h * crop[0] / crop[1];
            else h = w * crop[1] / crop[0];
            Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            Bitmap.createScaledBitmap(region, crop[2], crop[3], true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
