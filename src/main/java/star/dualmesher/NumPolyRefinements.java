/*
 * Selects how many recursive subdivisions the polyhedral refinement applies, one or two, as an
 * EnumeratedOption over the nested Type enum. The enum pairs each choice's integer value with a
 * localized label. getSelectedInput is overridden only to attach the bean display text to the
 * selected input.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean (
    display = "Refinement Level",
    hint = "Number of recursive cell subdivisions (1 or 2)"
)
//[DoNotDocument]
public class NumPolyRefinements extends EnumeratedOption<NumPolyRefinements.Type> {
    
    // Deprecated codes equal to the subdivision counts themselves, so Type.TWO.getValue() returns
    // 2.
    @Deprecated public static final int ONE = 1;
    @Deprecated public static final int TWO = 2;

  public enum Type implements Localizable, SerializableEnum {
    @StarField("1")
    ONE(NumPolyRefinements.ONE),

    @StarField("2")
    TWO(NumPolyRefinements.TWO);

    private final int value;
    private final String presentationName;

    private Type(int value) {
      this.value = value;
      this.presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return this.value;                
            }

    public String getPresentationName() {
      return this.presentationName;
    }
  }

  public NumPolyRefinements(ClientServerObjectKey key) {
        super(key);
    }

  // Writes the raw integer under NumPolyRefinements without checking it against 1 or 2.
  public void setNumPolyRefinements(int newValue) {
    set("NumPolyRefinements", newValue);
          }

  @Override
  @StarBeanProperty (
      display = "Refinement Level",
      hint = "Number of recursive cell subdivisions (1 or 2)"
  )
  public EnumeratedOptionInput<Type> getSelectedInput() {
    return super.getSelectedInput();
      }
}
