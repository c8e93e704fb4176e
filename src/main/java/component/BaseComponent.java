package component;

/** The common base of the app's models. */
public abstract class BaseComponent {
}
