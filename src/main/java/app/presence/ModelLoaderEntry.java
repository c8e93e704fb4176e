/*
 * Keeps a model class, a data class and a ResourceTransformer together in final fields, with no
 * null checks on any of them.
 */
package app.presence;

public final class ModelLoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final ResourceTransformer transformer;

    public ModelLoaderEntry(Class modelClass, Class dataClass, ResourceTransformer transformer) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.transformer = transformer;
    }
}
