package exception;

/**
 * The SDK was set up without what it needs.
 */
public class InitException extends RuntimeException {
    public InitException(String message) {
        super(message);
    }
}
