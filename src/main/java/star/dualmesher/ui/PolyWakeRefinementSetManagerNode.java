/*
 * Tree node for the collection of wake refinement sets in a region. It offers create, paste and
 * refresh actions. Creating or pasting asks the manager for a new set, then selects and expands
 * that set's node later on the event thread. Paste is offered only for a connected set carried
 * under the set node's data flavor, and it is refused when the source set belongs to a different
 * region. A pasted copy takes the source's properties and boundary feature curve contents.
 */
package star.dualmesher.ui;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.List;

import org.openide.actions.PasteAction;
import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.NewType;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.base.neo.ui.ClientServerObjectManagerNode;
import star.common.Region;
import star.coremodule.actions.NewObjectAction;
import star.coremodule.actions.RefreshAction;
import star.dualmesher.PolyWakeRefinementSet;
import star.dualmesher.PolyWakeRefinementSetManager;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.meshing.MeshValueManager;
import star.vis.EdtUtils;

public class PolyWakeRefinementSetManagerNode extends ClientServerObjectManagerNode
{
    @StarField("Wake Refinement Set")
    private static final String WAKEREF = Localizer.getField("WAKEREF");
    
    @StarField("Copy here")
    public static final String COPY_HERE = Localizer.getField("COPY_HERE");

    @StarField("Copying wake refinement sets between different regions is not allowed.")
    private String INVALID_PASTE = Localizer.getField("INVALID_PASTE");
    
    public PolyWakeRefinementSetManagerNode(PolyWakeRefinementSetManager aWakeRefinementSetManager) throws IntrospectionException 
    {
        super(aWakeRefinementSetManager);
    }

    public PolyWakeRefinementSetManager getPolyWakeRefinementSetManager() 
    {
        return (PolyWakeRefinementSetManager) this.getBean();
    }
    
    /**
     * In the action array the null entry acts as a menu separator between "new" and the
     * paste/refresh pair.
     */
    protected SystemAction[] createActions() 
    {
        return new SystemAction[] {
            SystemAction.get(NewObjectAction.class), null,
            SystemAction.get(PasteAction.class),
            SystemAction.get(RefreshAction.class) };
    }

    public NewType[] getNewTypes() 
    {
        return new NewType[] { new PolyWakeRefinementSetType() };
    }

    private class PolyWakeRefinementSetType extends NewType 
    {
        @Override
        public String getName() 
        {
            return PolyWakeRefinementSetManagerNode.WAKEREF;
        }

        @Override        
        public HelpCtx getHelpCtx() 
        {
            return new HelpCtx(this.getClass());
        }

        /**
         * The set is created at once, while selecting its node is deferred to a later event-thread
         * task.
         */
        @Override        
        public void create() throws IOException 
        {
            final PolyWakeRefinementSet newSet = getPolyWakeRefinementSetManager()
                    .createPolyWakeRefinementSet();

            EdtUtils.invokeLater(new Runnable() 
            {
                @Override
                public void run() 
                {
                    PolyWakeRefinementSetManagerNode.this.getSimulationView()
                            .selectAndExpandNode(
                                    PolyWakeRefinementSetManagerNode.this
                                            .getChildrenNodes().getNode(
                                                    newSet));
                }
            });
        }
    }
    
    private class PolyWakeRefinementSetPasteType extends PasteType 
    {
        private PolyWakeRefinementSet _data;

        public PolyWakeRefinementSetPasteType(PolyWakeRefinementSet data) 
        {
            this._data = data;
        }

        @Override        
        public String getName() 
        {
            return PolyWakeRefinementSetManagerNode.COPY_HERE;
        }

        @Override        
        public Transferable paste() throws IOException 
        {
            // The region is found as the parent of the manager's parent, a MeshValueManager, for
            // both target and source, and the two are compared by identity.
            Region newRegion = (Region) ((MeshValueManager) getPolyWakeRefinementSetManager()
                    .getParent()).getParent();
            Region oldRegion = (Region) ((MeshValueManager) this._data
                    .getPolyWakeRefinementSetManager().getParent()).getParent();
            
            if (newRegion != oldRegion) 
            {
                NeoErrorManager.getSingleton().notify(
                        new UserException(
                                PolyWakeRefinementSetManagerNode.this.INVALID_PASTE));
                
                // After the notice nothing has been created; returning null yields no
                // transferable.
                return null;
            }
            
            // The manager derives the copy's display name from the source set.
            final String name = getPolyWakeRefinementSetManager()
                .formatDisplayNameForCopy(this._data);
            
            final PolyWakeRefinementSet newWakeRefinementSet = getPolyWakeRefinementSetManager()
                    .createPolyWakeRefinementSet();
            
            newWakeRefinementSet.setPresentationName(name);
            newWakeRefinementSet.copyProperties(this._data);
            // The boundary feature curve group's contents are copied explicitly from the source
            // set's group after copyProperties.
            newWakeRefinementSet.getBoundaryFeatureCurveGroup().setObjects(
                    this._data.getBoundaryFeatureCurveGroup().getObjects());
            
            EdtUtils.invokeLater(new Runnable() 
            {
                @Override
                public void run() 
                {
                    PolyWakeRefinementSetManagerNode.this.getSimulationView()
                            .selectAndExpandNode(
                                    PolyWakeRefinementSetManagerNode.this
                                            .getChildrenNodes().getNode(
                                                    newWakeRefinementSet));
                }
            });
            
            return null;
        }
    }
    
    /**
     * Keeps the paste types from the superclass and adds one more only for a connected wake
     * refinement set. Any failure while reading the transfer data is printed and no extra paste
     * type is added.
     */
    @Override
    protected void createPasteTypes(Transferable t, List l) 
    {
        super.createPasteTypes(t, l);

        try 
        {
            if (t.isDataFlavorSupported(PolyWakeRefinementSetNode.WAKEREFINEMENTSET_FLAVOR)) 
            {
                PolyWakeRefinementSet wakeRefinementSet = (PolyWakeRefinementSet) t
                        .getTransferData(PolyWakeRefinementSetNode.WAKEREFINEMENTSET_FLAVOR);
                
                if (wakeRefinementSet != null && wakeRefinementSet.isConnected()) 
                {
                    l.add(new PolyWakeRefinementSetPasteType(wakeRefinementSet));
                }
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
