/*
 * Describes one wake refinement region. It holds a group of boundaries or feature curves, a
 * direction, a distance, a spread angle, a growth rate and a choice between relative and absolute
 * target size. Each property is a child client-server object found by a fixed name, except the
 * growth rate, which is a stored double. The setters write to those children and most then fire a
 * property change. The relative-or-absolute option decides which size child getChildren exposes,
 * and journalChild maps each known child back to the getter that reaches it.
 */
package star.dualmesher;

import java.util.Collection;
import java.util.Vector;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.UserException;
import star.common.EnumeratedOptionInput;
import star.common.PartGroup;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.VectorPhysicalQuantity;
import star.common.VectorPhysicalQuantityInput;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.RelativeOrAbsoluteOption;

@StarBean(display="Wake Refinement Set",
          hint="Customize Wake Refinement")
public class PolyWakeRefinementSet extends NamedObject {
  
  public PolyWakeRefinementSet(ClientServerObjectKey key) {
    super(key);
    // Changing between relative and absolute re-notifies this set's own observers, so they learn
    // that getChildren now returns the other size child.
    getRelativeOrAbsoluteOption().getChangedObservable().addObserver(_optionsChangedObserver);
  }
  
  public void destroy() {
    // Removal goes through the owning manager; the cast in getPolyWakeRefinementSetManager throws
    // ClassCastException if the parent is of any other type.
    getPolyWakeRefinementSetManager().remove(this);
  }
  
  public PolyWakeRefinementSetManager getPolyWakeRefinementSetManager() {
    return (PolyWakeRefinementSetManager) getParent();
  }
  
  public PartGroup getBoundaryFeatureCurveGroup() {
    return (PartGroup)getClientServerObject("Boundaries");
  }
  
  @StarBeanProperty(display="Boundaries/Feature Curves",
                    hint="Boundaries and/or Feature Curves for wake refinement",
                    index=1)
  public ObjectSelectorInput getBoundaryFeatureCurveGroupInput() {
    // A new selector is built on each call, so it shows the group's contents as they are at that
    // moment.
    return new ObjectSelectorInput(getBoundaryFeatureCurveGroup());
  }
  public void setBoundaryFeatureCurveGroupInput(ObjectSelectorInput value) {
    // Replaces the whole group contents with the selection rather than adding to them.
    getBoundaryFeatureCurveGroup().setObjects(value.getSelectedInstances());
  }
  
  public RelativeOrAbsoluteOption getRelativeOrAbsoluteOption() {
    return (RelativeOrAbsoluteOption)getClientServerObject("RelativeOrAbsolute");
  }
 
 @StarBeanProperty(display="Target Size",
                   hint="Specify wake relative or absolute target size",
                   index=2)
  public EnumeratedOptionInput getRelativeOrAbsolute() {
    return getRelativeOrAbsoluteOption().getSelectedInput();
  }
  
  public void setRelativeOrAbsolute(EnumeratedOptionInput value) {
    getRelativeOrAbsoluteOption().setSelectedInput(value);
    // The property name matches the bean property, and this event is separate from the one the
    // option observer forwards.
    firePropertyChange("RelativeOrAbsolute");
  }
  
  public Collection<NamedObject> getObjectInSet() {
    return getBoundaryFeatureCurveGroup().getParts();
  }
  
  /**
   * Returns the same parts as getObjectInSet; both read the "Boundaries" group.
   */
  public Collection<NamedObject> getObjectsInSet() {
    return getBoundaryFeatureCurveGroup().getParts();
  }

  public VectorPhysicalQuantity getDirection() {
    return (VectorPhysicalQuantity)getClientServerObject("Direction");
  } 

  @StarBeanProperty(display = "Direction",
                    hint = "The direction the wake area extends from the user-defined surface or curve.",                    
                    index = 4)
  public VectorPhysicalQuantityInput getDirectionInput() {
    return getDirection().getInput();
  }
  
  public void setDirectionInput(VectorPhysicalQuantityInput value) {
    double[] components = value.getComponents();
    // Only an exactly zero vector is caught, so a tiny nonzero component passes. The error is
    // reported through the error manager instead of thrown, and the stored direction and listeners
    // are left untouched.
    if (components[0] == 0.0 && components[1] == 0.0 && components[2] == 0.0) {
      String msg = "Wake direction's magnitude must be > 0.0";
      UserException e = new UserException(msg);
      NeoErrorManager.getSingleton().notify(e);
    } 
    else {
      getDirection().setInput(value);
      firePropertyChange("DirectionInput");
    }
  }
  
  public ScalarPhysicalQuantity getDistance() {
    return (ScalarPhysicalQuantity)getClientServerObject("Distance");
  }
  
  @StarBeanProperty(display = "Distance",
                    hint = "The distance the wake area extends from the user-defined surface or curve.",
                    index = 3)     
  public ScalarPhysicalQuantityInput getDistanceInput(){
    return getDistance().getInput();
  }
  
  public void setDistanceInput(ScalarPhysicalQuantityInput value) {
    getDistance().setInput(value);
    firePropertyChange("DistanceInput");
  }
  
  public ScalarPhysicalQuantity getSpreadAngle() {
    return (ScalarPhysicalQuantity)getClientServerObject("SpreadAngle");
  }
  
  @StarBeanProperty(display = "Spread Angle",
                    hint = "Specifies the angular width of the wake area (for Boundaries only, Feature Curves excluded).",
                    index = 5)
  @StarBeanBounded(min=0.0)     
  public ScalarPhysicalQuantityInput getSpreadAngleInput(){
    return getSpreadAngle().getInput();
  }
  
  public void setSpreadAngleInput(ScalarPhysicalQuantityInput value) {
    // The old input is kept because the check needs the evaluated value, which exists only after
    // setInput. For example, an input evaluating to -5 is set, read back as -5, replaced by the
    // old input, and then the exception is thrown with no property change fired.
    ScalarPhysicalQuantityInput oldinput = getSpreadAngleInput();
    getSpreadAngle().setInput(value);
    if (getSpreadAngle().getValue() < 0.0) {
        getSpreadAngle().setInput(oldinput);
        throw new UserException(INVALID_SPREAD_ANGLE);
        }
    firePropertyChange("SpreadAngleInput");
  }
  
  public void setGrowthRate(double newValue) {
    // The check runs before storing, so a value such as 0.9 leaves the stored rate unchanged,
    // while exactly 1.0 is accepted.
    if (newValue < 1.0)
      throw new UserException(INVALID_GROWTH_RATE);
    set("GrowthRate", newValue);
  }
  
  @StarBeanProperty(display = "Growth Rate",
                    hint = "Specifies the growth rate of cells' size along the wake area.",
                    index = 6)
  public double getGrowthRate() {
    return getDouble("GrowthRate");
  }
    
  public PolyAbsoluteWakeRefinementSize getAbsoluteRefSize() {
    return (PolyAbsoluteWakeRefinementSize)getClientServerObject("AbsoluteRefSize");
 }
 
 public PolyRelativeWakeRefinementSize getRelativeRefSize() {
    return (PolyRelativeWakeRefinementSize)getClientServerObject("RelativeRefSize");
  }
  
  
  public boolean isEmpty() {
    // Reports non-empty even when no boundaries or curves are selected.
    return false;
  }
  
  public Collection<Object> getChildren() {
        int option;
        Vector objects = new Vector();
        // Any selection other than 0 falls to the absolute size, and exactly one child is ever
        // returned.
        option = getRelativeOrAbsoluteOption().getSelected();
        // option 0 selects the relative size
        if (option == 0) {
            objects.add(getRelativeRefSize());
        }
        else {
            objects.add(getAbsoluteRefSize());            
        }
        return objects;        
  }
  
  @Override
  public void firePropertyChange(String property) {
    super.firePropertyChange(property);
  }
  
  @Override
  public String journalChild(ClientServerObject child) {
    // The result is this set's journal symbol followed by the matching getter, for example symbol
    // + ".getDirection()". Matching uses identity against each getter's current object, and
    // unmatched children fall through to the parent.
    String j = asJournalSymbol() + ".";
    if (child == getAbsoluteRefSize()) {
      j += "getAbsoluteRefSize()";
    } else if (child == getRelativeRefSize()) {
        j += "getRelativeRefSize()";
    } else if (child == getDirection()) {
        j += "getDirection()";
    } else if (child == getDistance()) {
        j += "getDistance()";
    } else if (child == getSpreadAngle()) {
        j += "getSpreadAngle()";
    } else if (child == getBoundaryFeatureCurveGroup()) {
          j += "getBoundaryFeatureCurveGroup()";
    } else if (child == getRelativeOrAbsoluteOption()) {
            j += "getRelativeOrAbsoluteOption()";
    } else {
      
      return super.journalChild(child);
    }
    return j;    
  }
  
  @StarField("Wake refinement spread angle must be >= 0")
  private static final String INVALID_SPREAD_ANGLE = Localizer.getField("INVALID_SPREAD_ANGLE");
  @StarField("Wake refinement growth rate must be >= 1.0")
  private static final String INVALID_GROWTH_RATE = Localizer.getField("INVALID_GROWTH_RATE");
  
  /**
   * Field initializers run before the constructor body, so the observer already exists when the
   * constructor registers it.
   */
  private OptionsChangedObserver _optionsChangedObserver = new OptionsChangedObserver();
  private class OptionsChangedObserver extends NeoObserver {
    public void update(NeoSubject subject, Object arg) {
      // Notifies with no argument, so listeners learn only that something changed.
      PolyWakeRefinementSet.this.getChangedObservable().notifyObservers();
    }
  }

}
