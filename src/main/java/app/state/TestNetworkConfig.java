package app.state;

import appconfig.LanguageSettings;

import java.util.ArrayList;

/**
 * mode records which constructor ran. toString prints the fields only for mode 1.
 */
public final class TestNetworkConfig {
    public final int mode; // 0 = default constructor, 1 = built from a provided list
    public final ArrayList mappings;
    public boolean useTestNetworkType;

    public TestNetworkConfig() {
        this.mode = 0;
        this.mappings = new ArrayList();
        this.useTestNetworkType = false;
    }

    /**
     * The list is kept as given, not copied, so the caller and this config share it. A null list
     * makes registerMappings throw.
     */
    public TestNetworkConfig(ArrayList providedMappings) {
        this.mode = 1;
        this.useTestNetworkType = false;
        this.mappings = providedMappings;
    }

    /**
     * Appends, so calling this twice registers each mapping twice.
     */
    public final void registerMappings() {
        MappingRegistry.allMappings.addAll(this.mappings);
    }

    /**
     * BaseApplication fills a default-constructed one with the languages the user may pick; apply
     * puts that list in force in LanguageSettings.
     */
    public final void apply() {
        LanguageSettings.languages = this.mappings;
    }

    @Override
    public final String toString() {
        if (this.mode != 1) {
            return super.toString();
        }
        return "TestNetworkConfig{useTestNetworkType=" + this.useTestNetworkType + ", mappings=" + this.mappings + "}";
    }
}
