/*
 * Offers mm, cm and m as the length unit choices for a mesh size table, as an EnumeratedOption
 * over the nested Type enum.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;

@StarBean(
    display = "Set Table Mesh Size Units",
    hint = "Select a length unit for the mesh size"
)
//[DoNotDocument]
public class MeshSizeTableUnitOption
    extends EnumeratedOption<MeshSizeTableUnitOption.Type> {

    /**
     * Deprecated int codes that the enum constants carry as their values, so MM, CM and M map to
     * 0, 1 and 2.
     */
    @Deprecated public static final int MM = 0;
    @Deprecated public static final int CM = 1;
    @Deprecated public static final int M  = 2;

  public enum Type implements Localizable, SerializableEnum {
    @StarField("mm")
    MM(MeshSizeTableUnitOption.MM),

    @StarField("cm")
    CM(MeshSizeTableUnitOption.CM),

    @StarField("m")
    M(MeshSizeTableUnitOption.M);

    private final int value;
    private final String presentationName;

    /**
     * The display label is looked up by the constant's own name, so renaming a constant changes
     * which localized label it gets.
     */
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

  public MeshSizeTableUnitOption(ClientServerObjectKey key) {
    super(key);
  }
}
