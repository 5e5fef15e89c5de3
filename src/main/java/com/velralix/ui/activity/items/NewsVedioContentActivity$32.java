/*
 * Turns fetched image bytes into a blurred background for the discussion area: the bytes under
 * _DICUSS_STRING_ are decoded, shrunk and blurred, then shown in dicussBackground along with an
 * empty click listener.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.velralix.utils.BlurUtils;

class NewsVedioContentActivity$32 extends Handler {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$32(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        byte[] byteArray = message.getData().getByteArray("_DICUSS_STRING_");
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        // decodeByteArray returns null for bytes it cannot decode, and in that case the background
        // is left unchanged.
        if (bitmap != null) {
            // Each side is scaled to a twentieth, and at least one pixel, so 800x600 becomes 40x30,
            // before BlurUtils.blur is applied with 8 and true.
            bitmap = BlurUtils.blur(Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 20), Math.max(1, bitmap.getHeight() / 20), false), 8, true);
            // FIT_XY stretches the small blurred bitmap to the view's full size and ignores its
            // aspect ratio.
            this.activity.dicussBackground.setScaleType(ImageView.ScaleType.FIT_XY);
            this.activity.dicussBackground.setImageBitmap(bitmap);
            this.activity.dicussBackground.setOnClickListener(new NewsVedioContentActivity$32$1(this));
        }
    }
}
