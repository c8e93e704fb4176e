/*
 * Contract for turning one Glide Resource into another, given Options.
 */
package app.presence;

import com.bumptech.glide.load.engine.Resource;

import app.state.Options;

public interface ResourceTransformer {
    public Resource transform(Resource resource, Options options);
}
