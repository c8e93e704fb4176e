package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's text recognition entry point (the served ML Kit text recognition needs
 * its native recognizer, which does not run here).
 */
public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}
