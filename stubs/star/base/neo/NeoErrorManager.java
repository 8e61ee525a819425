// Stands in for STAR-CCM+ (the host, which cannot be had here): reports errors on standard error.
package star.base.neo;

public class NeoErrorManager {

  private static final NeoErrorManager SINGLETON = new NeoErrorManager();

  public static NeoErrorManager getSingleton() {
    return SINGLETON;
  }

  public void notify(Throwable t) {
    System.err.println(t.getMessage());
  }
}
