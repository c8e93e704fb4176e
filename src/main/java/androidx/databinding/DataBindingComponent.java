package androidx.databinding;

/**
 * The app's binding component, which the databinding runtime expects the app to provide. None of
 * the app's binding adapters is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
