package unnamed;

/** The arguments of one recorded operation (compose-runtime's getter is mangled). */
public interface OperationArgs {
    Object getObject(int index);
}
