package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognized text (the served ML Kit text recognition needs its native
 * recognizer, which does not run here): the text read from an image, all lines joined.
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
