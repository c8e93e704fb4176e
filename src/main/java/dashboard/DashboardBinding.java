package dashboard;

/**
 * A chat row on screen that can draw its message again after the message changed in the database.
 */
public interface DashboardBinding {

    void refresh();
}
