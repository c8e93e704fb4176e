package rollout;

import java.util.List;

/**
 * The rollout assignments AssignmentsBuilder.build() hands on: the same list instance it collected.
 */
public final class ProfileDownloadCallback {
    public final List rolloutAssignments;

    public ProfileDownloadCallback(List rolloutAssignments) {
        if (rolloutAssignments == null) {
            throw new NullPointerException("Null rolloutAssignments");
        }
        this.rolloutAssignments = rolloutAssignments;
    }
}
