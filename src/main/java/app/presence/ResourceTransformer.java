package app.presence;

import com.bumptech.glide.load.engine.c0_2;

import app.state.Options;

public interface ResourceTransformer {
    /**
     * Returns the resource to use in place of the input, which may be the same object.
     */
    public c0_2 transform(c0_2 resource, Options options);
}
