// Stands in for STAR-CCM+ (the host, which cannot be had here): an observable subject.
package star.base.neo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NeoSubject {

  private final List<NeoObserver> _observers = new CopyOnWriteArrayList<>();

  public void addObserver(NeoObserver observer) {
    _observers.add(observer);
  }

  public void notifyObservers() {
    notifyObservers(null);
  }

  public void notifyObservers(Object arg) {
    for (NeoObserver observer : _observers) {
      observer.update(this, arg);
    }
  }
}
