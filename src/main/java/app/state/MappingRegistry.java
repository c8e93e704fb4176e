/*
 * Process-wide list that TestNetworkConfig.registerMappings appends to, keeping duplicates.
 */
package app.state;

import java.util.ArrayList;

public abstract class MappingRegistry {
    public static final ArrayList allMappings = new ArrayList();
}
