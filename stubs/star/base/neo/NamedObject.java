// Stands in for STAR-CCM+ (the host, which cannot be had here): an object with a presentation name.
package star.base.neo;

public class NamedObject extends ClientServerObject {

  static final String PRESENTATION_NAME = "PresentationName";

  public NamedObject(ClientServerObjectKey key) {
    super(key);
  }

  public String getPresentationName() {
    return (String) get(PRESENTATION_NAME);
  }

  public void setPresentationName(String name) {
    set(PRESENTATION_NAME, name);
  }

  @Override
  public String toString() {
    return getPresentationName();
  }
}
