/*
 * A fallback singleton handler that prints the source to standard output and the exception's stack
 * trace to standard error.
 */
package util.errorhandling;

public class NullErrorHandler implements IErrorHandler {
  private static NullErrorHandler ourInstance = new NullErrorHandler();

  private NullErrorHandler() { }

  public static IErrorHandler getInstance() {
    return ourInstance;
  }
  //------------------------------------------------------------------
  // IErrorHandler
  public void notify(Object source, Throwable exception) {
    System.out.println("Error happened in source:" + source);
    // A null exception makes this line throw NullPointerException.
    exception.printStackTrace();
  }
}
