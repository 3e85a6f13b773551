package core;

/**
 * Checked exception at the root of the application's own errors.
 */
@SuppressWarnings("serial")
public class ApplicationException extends Exception {

}
