// Stands in for STAR-CCM+ (the host, which cannot be had here): an observer of a NeoSubject.
package star.base.neo;

public abstract class NeoObserver {

  public abstract void update(NeoSubject subject, Object arg);
}
