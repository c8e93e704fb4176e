package app.state;

/**
 * Ten feature switches; an AppUtils built from one copies them into its static flags.
 */
public final class FeatureSettings {
    public boolean featureA;
    public boolean featureB;
    public boolean featureC;
    public boolean featureD;
    public boolean featureE;
    public boolean featureF;
    public boolean featureG;
    public boolean featureH;
    public boolean featureI;
    public boolean featureJ;
}
