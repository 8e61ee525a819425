/*
 * Lets the user pick feature curves in a scene and writes them into a wake refinement set's
 * boundary feature curve group. The constructor fills a list from the group's current feature
 * curves. setScene then collects the feature curves shown in the scene, starts a curve editor on
 * the surface representation and installs a click handler. It also makes the scene transparent and
 * turns off surface mesh lines, recording the prior state, which onClose restores before stopping
 * the editor. The buttons and right-click menu keep the list and the editor's curves in step, and
 * onApply copies the list into the group.
 */
package star.dualmesher.ui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.openide.nodes.Node;
import org.openide.util.Utilities;

import star.base.neo.NamedObject;
import star.base.neo.NeoGui;
import star.base.neo.NeoNamedVerticalList;
import star.common.FeatureCurve;
import star.common.PartGroup;
import star.common.Region;
import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.SourceEditorPanel;
import star.dualmesher.PolyWakeRefinementSet;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.meshing.SelectableCurveEditor;
import star.meshing.SurfaceRep;
import star.vis.AuxiliarySelectHandler;
import star.vis.Displayer;
import star.vis.PartDisplayer;
import star.vis.Scene;
import star.vis.scenegraph.DrawableScene;
import star.vis.scenegraph.SelectTool;

public class PolyWakeRefinementSelectFeatureCurves extends SourceEditorPanel
{
    @StarField("Select Feature Curves Interactively")
    public static final String SELECT_FEATURECURVES_INTERACTIVELY = Localizer.getField("SELECT_FEATURECURVES_INTERACTIVELY");

    @StarField("Add selected Feature Curves to the set")
    private static final String ADD_FEATURECURVES_TIP = Localizer.getField("ADD_FEATURECURVES_TIP");

    @StarField("Remove selected Feature Curves from the set")
    private static final String REMOVE_FEATURECURVES_TIP = Localizer.getField("REMOVE_FEATURECURVES_TIP");

    @StarField("Clear all Feature Curves set")
    private static final String CLEAR_FEATURECURVES_TIP = Localizer.getField("CLEAR_FEATURECURVES_TIP");
    
    private Region _region;

    private SurfaceRep _rep;

    private PolyWakeRefinementSet _wr;

    /**
     * Set from the refinement set's boundary feature curve group both when the list is first
     * filled and again in onApply.
     */
    private PartGroup _finalFeatureCurves;

    private FeatureCurveSelectHandler _selectHandler;
    
    private boolean _sceneWasTransparent;
    
    private NeoNamedVerticalList _featureCurveList;
    
    /**
     * Mesh flag of each surface part displayer as it was before setScene turned it off, read back
     * by onClose.
     */
    private Map<PartDisplayer, Boolean> _meshVisibility = new HashMap<PartDisplayer, Boolean>();
    
    private SimulationProcessObject _simDataObj;

    private Node _node = null;
    
    private Vector<NamedObject> _hiddenParts = null;
    
    /**
     * Feature curves found in the scene's part displayers. It bounds both the curves the editor
     * may work on and the pick list used by clicks, and is emptied in onClose.
     */
    private Vector<FeatureCurve> _fcInScene = new Vector<FeatureCurve>();
    
    private SelectableCurveEditor _editor = null;
    
    /**
     * Passed straight to SelectTool.pickCell as the pick tolerance for clicks near a curve.
     */
    private double _edgePickTolerance = 0.005;
    
    /**
     * The fields must be assigned before makePanel, because building the list reads the group from
     * _wr.
     */
    public PolyWakeRefinementSelectFeatureCurves(Region region, PolyWakeRefinementSet wr, Node n)
    {
        this._wr = wr;
        this._region = region;
        this._node = n;
        this._hiddenParts = new Vector<NamedObject>();
        this.makePanel();
    }
    
    /**
     * Must be called before onClose, which uses this object to reselect _node in the simulation
     * view.
     */
    public void update(SimulationProcessObject simDataObj)
    {
        this._simDataObj = simDataObj;
    }
    
    protected FeatureCurveSelectHandler getSelectHandler()
    {
        return this._selectHandler;
    }

    /**
     * With a null scene this returns at once, leaving the editor and select handler unset; onClose
     * then also returns early because it tests the same field.
     */
    public void setScene(Scene s) 
    {
        this._scene = s;
        if (this._scene == null)
            return;

        // The scene is switched to the single surface representation so that the editor and the
        // pick list below work on the same representation.
        this._rep = this._region.getSimulation().getRepresentationManager().getSingleSurfaceRep();
        this._scene.applyRepresentation(this._rep);

        for (Object o : this._scene.getDisplayerManager().getChildren())
        {
            Displayer d = (Displayer) o;

            if (d instanceof PartDisplayer)
            {
                PartDisplayer pd = (PartDisplayer) d;
                
                Collection<NamedObject> sceneParts = pd.getParts().getParts();
                
                for (NamedObject ob : sceneParts)
                {
                	if (ob instanceof FeatureCurve)
                	{
                		this._fcInScene.add((FeatureCurve) ob);
                	}
                }
            }
        }

        // The editor only knows the curves displayed in this scene; a list entry not shown there
        // cannot be picked by clicking.
        this._editor = this._rep.startSelectableCurveEditor(this._fcInScene, this._scene);

        this._selectHandler = new FeatureCurveSelectHandler(this._editor);
        this._scene.addAuxiliarySelectHandler(this._selectHandler);

        // Transparency is read before it is forced on, so onClose can put back exactly what the
        // user had.
        this._sceneWasTransparent = this._scene.isTransparent();

        this._scene.makeTransparent(true);
        
        for (Object o : this._scene.getDisplayerManager().getChildren())
        {
            Displayer d = (Displayer) o;

            if (d instanceof PartDisplayer)
            {
                PartDisplayer pd = (PartDisplayer) d;
                
                // Only surface displayers have their mesh flag recorded and cleared; the pipeline
                // is updated for every part displayer either way.
                if (pd.getSurface())
                {
                    this._meshVisibility.put(pd, pd.getMesh());
                    pd.setMesh(false);
                }
                this._scene.updatePipeline();
            }
        }
        
        
        this._scene.clearHighlightParts();
        this._scene.updateInternal();

        // Curves already in the list (from the set's group) are handed to the editor so they show
        // as chosen when the scene opens.
        Collection<NamedObject> allItemsList = this._featureCurveList.getAllItems();
        Vector<FeatureCurve> curves = new Vector<FeatureCurve>();
        for (NamedObject fc : allItemsList)
        {
        	if (fc instanceof FeatureCurve)
        	{
        		curves.add((FeatureCurve) fc);
        	}
        }
        this._editor.addCurves(curves);
        
        // The scene control's accept stays off, while the widget panel's accept is on exactly when
        // the list holds at least one curve.
        this._scene.getSceneWidgetControl().setAcceptEnabled(false);
        
        if (this._featureCurveList.isEmpty())
        {
            this._scene.setWidgetPanelAcceptEnabled(false);
        }
        if (!this._featureCurveList.isEmpty())
        {
            this._scene.setWidgetPanelAcceptEnabled(true);
        }
    }

    @StarField("Feature Curve Name")
    private static final String FEATURECURVE_NAME = Localizer.getField("FEATURECURVE_NAME");

    /**
     * The list field is created inside SelectionControlPanel, so it only exists after this runs.
     */
    public void makePanel()
    {
        this.setTitle(PolyWakeRefinementSelectFeatureCurves.SELECT_FEATURECURVES_INTERACTIVELY);

        JPanel p = NeoGui.createVerticalBoxPanel();

        p.add(new SelectionControlPanel());
        
        this.add(p);
    }
    
    /**
     * Undoes setScene in reverse: handler removed, mesh flags and transparency restored, editor
     * stopped.
     */
    public void onClose() 
    {
        if (this._scene == null)
            return;

        this._scene.removeAuxiliarySelectHandler(this._selectHandler);

        for (Object o : this._scene.getDisplayerManager().getChildren())
        {
            Displayer d = (Displayer) o;

            if (d instanceof PartDisplayer)
            {
                PartDisplayer pd = (PartDisplayer) d;
                if (pd.getSurface())
                {
                    // A displayer not recorded in setScene (for example one added later) keeps its
                    // current mesh flag via the getOrDefault fallback.
                    pd.setMesh(this._meshVisibility.getOrDefault(pd, pd.getMesh()));
                }
                this._scene.updatePipeline();
            }
        }
        
        for (NamedObject fc : this._hiddenParts)
        {
        	this._scene.restoreHiddenPart(fc);
        }
        
        this._scene.makeTransparent(this._sceneWasTransparent);
        this._simDataObj.getSimulationProcessNode().getSimulationView().selectNode(this._node);
        this._rep.stopSelectableCurveEditor(this._editor);
        // Clearing matters because setScene appends to this vector without emptying it first.
        this._fcInScene.clear();
    }
    
    /**
     * Replaces only the FeatureCurve members of the group; parts of other kinds are left in place.
     * Afterwards the group's feature curves equal the list items, and the property change notifies
     * listeners of the new input.
     */
    public void onApply()
    {
        this._finalFeatureCurves = this._wr.getBoundaryFeatureCurveGroup();
        Iterator partIterator = this._finalFeatureCurves.getParts().iterator();
        while (partIterator.hasNext())
        {
            NamedObject fc = (NamedObject) partIterator.next();
            if (fc instanceof FeatureCurve)
                this._finalFeatureCurves.removePart(fc);
        }
        
        Iterator curveIterator = this._featureCurveList.getAllItems().iterator();
        while (curveIterator.hasNext())
            this._finalFeatureCurves.addPart((NamedObject) curveIterator.next());
        
        this._wr.firePropertyChange("BoundaryFeatureCurveGroupInput");
    }
    
    @StarField("Feature Curves list")
    private static final String FEATURECURVES_LIST = Localizer.getField("FEATURECURVES_LIST");
    
    /**
     * Builds a single-selection list of 350 by 200 with add, remove and clear buttons, then fills
     * it from the group's current feature curves.
     */
    private class SelectionControlPanel extends JPanel
    {
        public SelectionControlPanel()
        {
            JPanel p = NeoGui.createVerticalBoxPanel();
            this.add(p);
            
            _featureCurveList = new NeoNamedVerticalList(FEATURECURVES_LIST, 0, true, 350, 200);
            _featureCurveList.setSingleSelection(true);
            p.add(_featureCurveList);

            JPanel horizPanel = NeoGui.createHorizontalBoxPanel();

            JButton addButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/addfaces.gif")));
            addButton.setToolTipText(ADD_FEATURECURVES_TIP);
            addButton.setMargin(new Insets(2, 2, 2, 2));
            
            JButton removeButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/removefaces.gif")));
            removeButton.setToolTipText(REMOVE_FEATURECURVES_TIP);
            removeButton.setMargin(new Insets(2, 2, 2, 2));
            
            JButton clearButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/clearfaces.gif")));
            clearButton.setToolTipText(CLEAR_FEATURECURVES_TIP);
            clearButton.setMargin(new Insets(2, 2, 2, 2));

            horizPanel.add(addButton);
            horizPanel.add(NeoGui.relatedHorizontalStrut());
            horizPanel.add(removeButton);
            horizPanel.add(NeoGui.relatedHorizontalStrut());
            horizPanel.add(clearButton);
            horizPanel.add(NeoGui.minimumHorizontalStrut());

            p.add(NeoGui.unrelatedHorizontalStrut());
            p.add(NeoGui.unrelatedVerticalStrut());
            p.add(horizPanel);

            _finalFeatureCurves = _wr.getBoundaryFeatureCurveGroup();
            Collection<NamedObject> propWinFeatureCurves = _finalFeatureCurves.getParts(); 
            
            // Non-curve parts in the group are skipped, matching onApply, which only replaces
            // FeatureCurve parts.
            for (NamedObject fc : propWinFeatureCurves)
            {
            	if (fc instanceof FeatureCurve)
            	{
            		PolyWakeRefinementSelectFeatureCurves.this._featureCurveList.addItem(fc);
            	}
            }

            // Moves the editor's selection into the list. Example: the editor selects A and B
            // while the list holds A; only B is added and accept is enabled. Then addSelected
            // marks both curves in the editor.
            addButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    Vector allItemsList = PolyWakeRefinementSelectFeatureCurves.this._featureCurveList.getAllItems();
                    
                    for (NamedObject fc : _editor.getSelected())
                    {
                    	if (allItemsList.contains(fc))
                    	{
                    		// Already present.
                    	} 
                    	else
                    	{
                    		_featureCurveList.addItem(fc);
                            PolyWakeRefinementSelectFeatureCurves.this._scene.setWidgetPanelAcceptEnabled(true);
                    	}
                    }
                    _editor.addSelected();
                }
            });

            // With no list row selected, every curve selected in the scene is removed from the
            // list and the editor. With a row selected, only that row's curve is removed, whatever
            // the scene selection is.
            removeButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if (_featureCurveList.getSelected() == null)
                    {
                        for (NamedObject fc :_editor.getSelected())
                        	_featureCurveList.removeItem(fc);
                        
                        _editor.removeSelected();
                    }
                    else
                    {
                    	_editor.removeCurve((FeatureCurve)_featureCurveList.getSelected());
                        _featureCurveList.removeItem(_featureCurveList.getSelected());
                    }         
                }
            });            

            // Empties both the list and the editor; the widget panel accept state is left as it
            // was.
            clearButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    Vector allItemsList = _featureCurveList.getAllItems();
                    _featureCurveList.removeItems(allItemsList);
                    
                    _editor.removeAll();
                }
            });                        
        }
    }
    
    @StarField("Add Feature Curve (%s)")
    private static final String ADD_FEATURECURVE = Localizer.getField("ADD_FEATURECURVE");

    @StarField("Add Selected Feature Curves")
    private static final String ADD_SELECTED_FEATURECURVES = Localizer.getField("ADD_SELECTED_FEATURECURVES");

    @StarField("Remove Feature Curve (%s)")
    private static final String REMOVE_FEATURECURVE = Localizer.getField("REMOVE_FEATURECURVE");

    @StarField("Remove Selected Feature Curves")
    private static final String REMOVE_SELECTED_FEATURECURVES = Localizer.getField("REMOVE_SELECTED_FEATURECURVES");

    /**
     * Holds its own reference to the editor, which is the one setScene passes in, so it and the
     * outer class act on the same curves.
     */
    protected class FeatureCurveSelectHandler extends AuxiliarySelectHandler
    {
        private SelectableCurveEditor _editor;

        public FeatureCurveSelectHandler(SelectableCurveEditor editor) 
        {
            this._editor = editor;
        }

        /**
         * Returns no bounds for the current selection.
         */
        public double[] getSelectedBounds() 
        {
            return null;
        }

        private boolean isControlDown(MouseEvent e)
        {
            return (e.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) != 0;
        }

        /**
         * Left clicks pick a curve and change the editor selection. Right clicks open a menu for
         * adding or removing the selected curves. Every click is reported as handled by returning
         * true.
         */
        public boolean handleClick(MouseEvent e, DrawableScene ds) 
        {
        	if (e.getButton() == MouseEvent.BUTTON1)
        	{
        		SelectTool tool = PolyWakeRefinementSelectFeatureCurves.this._scene.getDrawableScene().getSelectTool();
                // The pick list is built from _fcInScene, so a hit object is one of the scene's
                // feature curves, and the cast below relies on that.
                SelectTool.PickResult pick = tool.pickCell(e.getX(), e.getY(), PolyWakeRefinementSelectFeatureCurves.this._edgePickTolerance, SelectTool.getPickList(PolyWakeRefinementSelectFeatureCurves.this._fcInScene, PolyWakeRefinementSelectFeatureCurves.this._rep));
                NamedObject ent = null;
                
                if (pick != null)
                {
                    ent = (NamedObject) pick.getClientServerObject();
                }
                
                if (ent != null)
                {
                    pickSpecific((FeatureCurve)ent, e);
                }
        	}
        	
        	if (e.getButton() == MouseEvent.BUTTON3)
        	{
        		// If any selected curve is already listed, the whole menu offers removal. Example:
        		// selected A (listed) and B (not listed) give one "Remove Selected" item whose
        		// listeners remove both.
        		boolean alreadyListed = false;
        		
                final JPopupMenu menu = new JPopupMenu();
                
                Collection<NamedObject> featureCurves = this._editor.getSelected();
                final Vector allItemsList = _featureCurveList.getAllItems();
                
                for (NamedObject fc : featureCurves)
                {
                	if (allItemsList.contains(fc))
                	{
                		alreadyListed = true;
                		break;
                	}
                }
                
                JMenuItem addFeatureCurve = null;
                JMenuItem removeFeatureCurve = null;
                
                JMenuItem addSelectedFeatureCurves = new JMenuItem(ADD_SELECTED_FEATURECURVES);
                JMenuItem removeSelectedFeatureCurves = new JMenuItem(REMOVE_SELECTED_FEATURECURVES);
                
                // With several curves selected, each one attaches its listener to the one shared
                // item, so a single click acts on all of them. With exactly one, a named item is
                // added. With none, the menu is shown empty.
                for (NamedObject f : featureCurves)
                {
                	if (featureCurves.size() > 1)
                	{
                		if(alreadyListed)
                			removeSelectedFeatureCurves.addActionListener(new RemoveFeatureCurveListener(f));
                		else
                			addSelectedFeatureCurves.addActionListener(new AddFeatureCurveListener(f));
                	}
            		else
            		{
            			if(alreadyListed)
            			{
            	            removeFeatureCurve = new JMenuItem(String.format(REMOVE_FEATURECURVE, f.getPresentationName()));
            	            removeFeatureCurve.addActionListener(new RemoveFeatureCurveListener(f));
            	            menu.add(removeFeatureCurve);
            			}
            			else
            			{
            				addFeatureCurve = new JMenuItem(String.format(ADD_FEATURECURVE, f.getPresentationName()));
            	            addFeatureCurve.addActionListener(new AddFeatureCurveListener(f));
            	            menu.add(addFeatureCurve);
            			}
            		}
                }
                
                if (featureCurves.size() > 1)
                {
                	if(alreadyListed)
        				menu.add(removeSelectedFeatureCurves);
        			else
        				menu.add(addSelectedFeatureCurves);
                }

                menu.requestFocus();
                menu.show(e.getComponent(), e.getX(), e.getY());
                
                return true;
                
        	}
        	
            return true;
        }

        /**
         * Plain click on an unselected curve selects only it; ctrl-click adds it. Plain click on a
         * selected curve clears the whole selection, including it; ctrl-click deselects just that
         * curve. The property change fires on every call, even when nothing changed.
         */
        protected void pickSpecific(FeatureCurve curve, MouseEvent e) 
        {
            if (e.getButton() == MouseEvent.BUTTON1) 
            {
                Collection<NamedObject> selected = this._editor.getSelected();
                boolean wasSelected = selected.contains(curve);

                if (!wasSelected) 
                {
                    if (!isControlDown(e)) 
                    {
                        this._editor.deselectAll();
                    }
                    this._editor.selectCurve(curve);
                } 
                else 
                {
                    if (!isControlDown(e)) 
                    {
                        this._editor.deselectAll();
                    }
                    else
                    {
                        this._editor.deselectCurve(curve);
                    }
                }
            }

            _wr.firePropertyChange("WRNewBoundaries");
        }
        
        /**
         * Used only when none of the selected curves are listed, so it adds without checking for
         * duplicates. It also enables accept.
         */
        private class AddFeatureCurveListener implements ActionListener 
        {
            private NamedObject _featureCurve;

            AddFeatureCurveListener(NamedObject fc) 
            {
                this._featureCurve = fc;
            }

            public void actionPerformed(ActionEvent e) 
            {
                _featureCurveList.addItem(this._featureCurve);
                _editor.addCurve((FeatureCurve)this._featureCurve);
                _scene.setWidgetPanelAcceptEnabled(true);
            }
        }
        
        /**
         * Removes from the list and the editor but does not disable accept, even if the list
         * becomes empty.
         */
        private class RemoveFeatureCurveListener implements ActionListener 
        {
            private NamedObject _featureCurve;

            RemoveFeatureCurveListener(NamedObject fc) 
            {
                this._featureCurve = fc;
            }

            public void actionPerformed(ActionEvent e) 
            {
                _featureCurveList.removeItem(this._featureCurve);
                _editor.removeCurve((FeatureCurve)this._featureCurve);
            }
        }
    }
}
