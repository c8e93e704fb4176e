package com.elvalio.itelmobiledialer.protocol.builder;

/** Random values for the padding bytes behind a frame's header prefix. */
public final class PaddingGenerator {

    private PaddingGenerator() {
    }

    public static int next() {
        return FrameBuilder.random.nextInt();
    }
}
