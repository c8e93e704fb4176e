/*
 * ResourceTransformer that returns the given resource unchanged and ignores options; one stateless
 * shared INSTANCE serves all callers.
 */
package app.presence;

import com.bumptech.glide.load.engine.Resource;

import app.state.Options;

public final class IdentityTransformer implements ResourceTransformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();
    @Override
    public final Resource transform(Resource resource, Options options) {
        return resource;
    }
}
