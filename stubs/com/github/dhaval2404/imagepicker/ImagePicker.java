// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker, not served): its builder
// makes the intent that asks the device for a photo, from the camera or the gallery, and carries the
// crop and size options as the library's extras. The picked image comes back as the data Uri of the
// result, which a run supplies through the host as the gallery or camera would.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    public static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    public static final String EXTRA_CROP = "extra.crop";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    public static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public boolean crop;
        public int maxWidth;
        public int maxHeight;
        /** Largest result in bytes; 0 means no limit. */
        public long maxSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder cameraOnly() {
            imageProvider = ImageProvider.CAMERA;
            return this;
        }

        public Builder galleryOnly() {
            imageProvider = ImageProvider.GALLERY;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Largest result in KB. */
        public Builder compress(int maxSizeKb) {
            maxSize = maxSizeKb * 1024L;
            return this;
        }

        /** Hands the picking intent to {@code onResult}, which launches it. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent;
            // Builds the system picking intents itself; the library's intent starts its own
            // ImagePickerActivity, which crops and resizes, and for BOTH first asks in a dialog.
            if (imageProvider == ImageProvider.CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                if (imageProvider == ImageProvider.BOTH) {
                    intent = Intent.createChooser(intent, null)
                            .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
                }
            }
            intent.putExtra(EXTRA_IMAGE_PROVIDER, imageProvider.name())
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(EXTRA_IMAGE_MAX_SIZE, maxSize);
            onResult.invoke(intent);
        }
    }
}
