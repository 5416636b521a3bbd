/*
 * Draws a QR code into an ImageView. The builder collects the text, two colours and a side length
 * in pixels. into encodes the text with ZXing's QRCodeWriter using UTF-8 and a one-module margin,
 * turns each matrix cell into a pixel of the code or background colour, and sets the resulting
 * square bitmap on the view.
 */
package com.prireto.fc.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code: RxQRCode.builder(text).backColor(c).codeColor(c).codeSide(px).into(view).
 */
public class RxQRCode {
    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String content;
        private int backColor;
        private int codeColor;
        /**
         * Side in pixels; it defaults to 0, and a side of 0 makes Bitmap.createBitmap throw, so
         * codeSide must be set before into.
         */
        private int codeSide;

        Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        public void into(ImageView imageView) {
            imageView.setImageBitmap(create());
        }

        private Bitmap create() {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            } catch (WriterException e) {
                // WriterException is rethrown unchecked, so into declares no checked exception.
                throw new IllegalArgumentException(e);
            }
            int[] pixels = new int[codeSide * codeSide];
            for (int y = 0; y < codeSide; y++) {
                for (int x = 0; x < codeSide; x++) {
                    // Row-major order: with codeSide 200, the cell at x 5, y 2 goes to index
                    // 2*200+5 = 405.
                    pixels[y * codeSide + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeSide, codeSide, Bitmap.Config.ARGB_8888);
            // The stride equals codeSide, matching the row layout filled in the loop above.
            bitmap.setPixels(pixels, 0, codeSide, 0, 0, codeSide, codeSide);
            return bitmap;
        }
    }
}
