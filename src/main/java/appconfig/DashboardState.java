package appconfig;

/**
 * Where the dashboard configuration is built.
 */
public final class DashboardState {

    private DashboardState() {
    }

    public static DashboardStateBuilder getBuilder() {
        return new DashboardStateBuilder();
    }
}
