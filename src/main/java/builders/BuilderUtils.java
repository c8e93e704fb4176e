package builders;

/** Starts the text of an SQL statement whose placeholder count is known only at run time. */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

    /** The number of arguments of a statement: the sum of its parts. */
    public static int sum(int... counts) {
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        return total;
    }

}
