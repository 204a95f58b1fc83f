/*
 * A process-wide singleton that forwards every notify call to a replaceable delegate handler. The
 * delegate starts as the NullErrorHandler instance and stays there until setErrorHandler installs
 * another one, which then receives all later notifications.
 */
package util.errorhandling;

public class AppErrorHandler implements IErrorHandler {
      private static AppErrorHandler ourInstance = new AppErrorHandler();

      public static AppErrorHandler getInstance() {
        return ourInstance;
      }

      private AppErrorHandler() { }
      //------------------------------------------------------------------
      public void setErrorHandler(IErrorHandler errorHandler) {
        // The delegate is called without a null check, so passing null here makes the next notify
        // throw NullPointerException.
        this.errorHandler = errorHandler;
      }
      //------------------------------------------------------------------
      // IErrorHandler
      public void notify(Object source, Throwable exception) {
        errorHandler.notify(source, exception);
      }
      //------------------------------------------------------------------
      private IErrorHandler errorHandler = NullErrorHandler.getInstance();
      //------------------------------------------------------------------
}
