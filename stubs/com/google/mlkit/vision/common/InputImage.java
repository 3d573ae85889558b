// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served): the encoded image
// read from its Uri, for the text recognition stand-in to decode.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputImage {
    private final byte[] encoded;

    private InputImage(byte[] encoded) {
        this.encoded = encoded;
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            if (in == null) {
                throw new IOException("Cannot open " + imageUri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new InputImage(out.toByteArray());
        }
    }

    /** The image file's bytes (PNG, JPEG, ...). */
    public byte[] getEncodedImage() {
        // Not in ML Kit; the same array each call.
        return encoded;
    }
}
