// Stands in for STAR-CCM+ (the host, which cannot be had here): a vector of doubles.
package star.base.neo;

import java.util.Vector;

public class DoubleVector extends Vector<Double> {

  public DoubleVector(double[] values) {
    for (double v : values) {
      add(v);
    }
  }
}
