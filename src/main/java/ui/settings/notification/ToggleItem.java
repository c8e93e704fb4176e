package ui.settings.notification;

/**
 * The model of the toggle settings bindings (SettingsBinding2): the screen itself, which their
 * click and checked handlers cast back to.
 */
public interface ToggleItem {
}
