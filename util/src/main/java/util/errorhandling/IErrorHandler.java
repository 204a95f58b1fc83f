package util.errorhandling;

/**
 * I am Error Handler.
 * I am a common interface to handle exceptions.
 */

public interface IErrorHandler {
  public void notify(Object source, Throwable exception);
}
