package app.presence;

import com.bumptech.glide.load.engine.c0_2;

import app.state.Options;

/**
 * Stateless pass-through, so the single shared INSTANCE is enough.
 */
public final class IdentityTransformer implements ResourceTransformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();
    @Override
    public final c0_2 transform(c0_2 resource, Options options) {
        return resource;
    }
}
