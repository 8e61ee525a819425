// Stands in for STAR-CCM+ (the host, which cannot be had here): the input of an EnumeratedOption: one constant.
package star.common;

public class EnumeratedOptionInput<T> {

  private final T _selected;

  public EnumeratedOptionInput(T selected) {
    _selected = selected;
  }

  public T getSelected() {
    return _selected;
  }
}
