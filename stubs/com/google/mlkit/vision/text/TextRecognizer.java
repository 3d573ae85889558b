// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition, not served): it hands the
// image on to Tesseract through tess4j (Debian's tesseract-ocr with its chi_sim, hin and eng data)
// on a background thread, and completes the returned Task with the text found.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import net.sourceforge.tess4j.Tesseract;

public final class TextRecognizer {
    /** Where Debian's tesseract-ocr keeps its language data. */
    public static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private final String languages;

    TextRecognizer(String languages) {
        this.languages = languages;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> new Text(recognize(image.getEncodedImage())));
    }

    private String recognize(byte[] encodedImage) throws Exception {
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(encodedImage));
        if (picture == null) {
            throw new IOException("Not a readable image");
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage(languages);
        return tesseract.doOCR(picture).trim();
    }
}
