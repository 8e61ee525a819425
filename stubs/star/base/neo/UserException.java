// Stands in for STAR-CCM+ (the host, which cannot be had here): an error a user caused.
package star.base.neo;

public class UserException extends RuntimeException {

  public UserException(String message) {
    super(message);
  }
}
