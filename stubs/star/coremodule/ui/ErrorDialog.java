// Stands in for STAR-CCM+ (the host, which cannot be had here): the error dialog, which writes its message to standard error.
package star.coremodule.ui;

public class ErrorDialog {

  private final String _message;

  public ErrorDialog(String message) {
    _message = message;
  }

  public void show() {
    System.err.println(_message);
  }
}
