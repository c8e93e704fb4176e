package operation;

/** A named step of the credential manager; each subclass names the operation it stands for. */
public abstract class Operation {

    public abstract String name();
}
