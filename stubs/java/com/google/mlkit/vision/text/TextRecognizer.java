package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit's text recognizer (the served ML Kit text recognition needs its native
 * recognizer, which does not run here): it reads no text, so every image yields an empty result
 * and the callers take their "could not read" path.
 */
public class TextRecognizer {

    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text(""));
    }
}
