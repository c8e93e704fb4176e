package binding;

/** Display switches: whether full names split into first and last name, whether a presence shows its duration. */
public final class BindingImageSource {

    public static boolean USE_LAST_NAME;

    public static boolean presenceDurationEnabled;

    private BindingImageSource() {
    }
}
