// Stands in for STAR-CCM+ (the host, which cannot be had here): a value with a presentation name.
package star.base.neo;

public interface Localizable {

  String getPresentationName();
}
