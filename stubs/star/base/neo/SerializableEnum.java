// Stands in for STAR-CCM+ (the host, which cannot be had here): an enum constant sent as its int value.
package star.base.neo;

public interface SerializableEnum {

  int getValue();
}
