package appconfig;

/**
 * How app updates are offered.
 */
public class UpdateOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static UpdateOptions current;

    public boolean forceUpdate;
    public boolean showUpdatePrompt;

    public void apply() {
        current = this;
    }
}
