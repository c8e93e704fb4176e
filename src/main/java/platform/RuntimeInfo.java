package platform;

/**
 * The process's runtime description, read by AnswersHelper before it checks the VM name and API level.
 */
public final class RuntimeInfo {
    public static final RuntimeInfo instance = new RuntimeInfo();

    private RuntimeInfo() {
    }
}
