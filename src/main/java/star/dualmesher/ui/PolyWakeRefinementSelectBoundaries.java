package star.dualmesher.ui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.openide.nodes.Node;
import org.openide.util.Utilities;

import star.base.neo.DoubleVector;
import star.base.neo.NamedObject;
import star.base.neo.NeoGui;
import star.base.neo.NeoNamedVerticalList;
import star.common.Boundary;
import star.common.PartGroup;
import star.common.Region;
import star.common.Selectable;
import star.common.Simulation;
import star.common.ui.SimulationProcessNode;
import star.common.ui.SimulationProcessNodeManager;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.coremodule.services.VisSettings;
import star.coremodule.ui.SourceEditorPanel;
import star.dualmesher.PolyWakeRefinementSet;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.meshing.SurfaceRep;
import star.vis.AuxiliarySelectHandler;
import star.vis.Displayer;
import star.vis.PartDisplayer;
import star.vis.Scene;
import star.vis.scenegraph.DrawableScene;
import star.vis.scenegraph.SelectTool;

/**
 * Editor panel for choosing which boundaries belong to the boundary group of a
 * PolyWakeRefinementSet. Edits change only the list and the selection displayer. The group itself
 * changes only in onApply.
 */
public class PolyWakeRefinementSelectBoundaries extends SourceEditorPanel
{
    /**
     * Localized retrieved string
     * 
     */
    @StarField("Select Boundaries Interactively")
    public static final String SELECT_BOUNDARIES_INTERACTIVELY = Localizer.getField("SELECT_BOUNDARIES_INTERACTIVELY");
    @StarField("Add selected boundaries to the set")
    private static final String ADD_BOUNDARY_TIP = Localizer.getField("ADD_BOUNDARY_TIP");
    @StarField("Remove selected boundaries from the set")
    private static final String REMOVE_BOUNDARY_TIP = Localizer.getField("REMOVE_BOUNDARY_TIP");
    @StarField("Clear all boundaries set")
    private static final String CLEAR_BOUNDARIES_TIP = Localizer.getField("CLEAR_BOUNDARIES_TIP");
    
    private Region _region; 
    private SurfaceRep _rep; 
    private Boundary _boundary; 
    private PolyWakeRefinementSet _wr; 
    private PartGroup _finalBoundaries; 
    private SelectHandler _selectHandler; 
    private boolean _sceneWasTransparent; 
    private PartDisplayer _dummySelectDisplayer; 
    private NeoNamedVerticalList _boundaryList; 
    /**
     * Mesh visibility of each surface displayer before the dialog hid it, used to restore the
     * scene when it closes.
     */
    private Map<PartDisplayer, Boolean> _meshVisibility = new HashMap<PartDisplayer, Boolean>(); 
    private SimulationProcessObject _simDataObj; 
    private Node _node = null; 
    /**
     * Parts hidden through the popup menu, shown again when the dialog closes.
     */
    private Vector<NamedObject> _hiddenParts = null;
    /**
     * Parts currently picked in the scene. The buttons and the popup menu act on this collection.
     */
    private Vector<NamedObject> _currentParts = new Vector(); 
    
    /**
     * Constructor
     *
     * @param region
     * The {@link Region} in which part picking will occur.
     * @param wr
     * The {@link PolyWakeRefinementSet} used to seed the control.
     * @param n
     * The node selected again when the dialog closes.
     */
    
    public PolyWakeRefinementSelectBoundaries(Region region, PolyWakeRefinementSet wr, final Node n) {
        this._wr = wr;
        this._region = region;
        this._node = n;
        this._hiddenParts = new Vector();
        this.makePanel();
    }

    /**
     * Called whenever the dialog will appear on screen.
     * 
     * @param simDataObj
     * The {@link SimulationProcessObject} instance representing the
     * {@link Simulation} on which this dialog is operating.
     * 
     * @see star.coremodule.ui.SourceEditorPanel#update(star.coremodule.SimulationProcessObject)
     */
    public void update(SimulationProcessObject simDataObj){
        _simDataObj = simDataObj;
    }

    /**
     * Returns the instance of the {@link SelectHandler} installed by this editor.
     * 
     * @return the instance of the {@link SelectHandler} installed by this editor.
     */
    protected SelectHandler getSelectHandler(){
        return _selectHandler;
    }

    /**
     * Set the associated scene for part picking.
     * 
     * @param s
     * The {@link Scene} associated with this dialog.
     * 
     * @see star.coremodule.ui.SourceEditorPanel#setScene(star.vis.Scene)
     */
    @Override
    public void setScene(final Scene s) {
        // A null scene returns before any handler is installed or any state is saved. onClose
        // relies on the same null check to skip cleanup.
        _scene = s;
        if (_scene == null) {
            return;
        }
        // Add our handler to the scene to process mouse events
        _selectHandler = new SelectHandler();
        _scene.addAuxiliarySelectHandler(_selectHandler);
        // Store the scene's transparency and make it transparent
        _sceneWasTransparent = _scene.isTransparent();
        _scene.makeTransparent(true);
        // Hide the mesh if it was visible
        for (final Object o: _scene.getDisplayerManager().getChildren()) {
            final Displayer d = (Displayer) o;
            if (d instanceof PartDisplayer) {
                final PartDisplayer pd = (PartDisplayer) d;
                if (pd.getSurface()) {
                    // Only surface displayers have their mesh flag recorded and switched off. The
                    // map holds their state from before the dialog.
                    this._meshVisibility.put(pd, pd.getMesh());
                    pd.setMesh(false);
                }
                // The pipeline is refreshed for every part displayer, changed or not.
                _scene.updatePipeline();
            }
        }
        // Clear any highlighted parts
        _scene.clearHighlightParts();
        _scene.updateInternal();
        // Blue color for the displayer of selected boundaries
        final DoubleVector selectedColor = new DoubleVector(new double[] {0.0, 0.0, 1.0});
        // Create a set of the selected items
        final Collection<NamedObject> allItemsList = _boundaryList.getAllItems();
        // Copies the current list entries to seed the selection displayer.
        Vector<NamedObject> selectedParts = new Vector();
        for (NamedObject b : allItemsList) {
            selectedParts.add(b);
        }

        // Create a dummy displayer and add the selected items
        this._dummySelectDisplayer = _scene.getDisplayerManager().createPartDisplayer("Dummy", 3, 1);
        this._dummySelectDisplayer.getParts().setObjects(selectedParts);
        this._dummySelectDisplayer.setColorMode(1);
        this._dummySelectDisplayer.setDisplayerColor(selectedColor);
        // We never allow accept from the scene in this dialog
        _scene.getSceneWidgetControl().setAcceptEnabled(false);
        // If there are parts then enable the ok button at the bottom of the dialog
        if (_boundaryList.isEmpty()) {
            _scene.setWidgetPanelAcceptEnabled(false);
        }
        if (!_boundaryList.isEmpty()) {    
            _scene.setWidgetPanelAcceptEnabled(true);
        }                
    }
    
    /**
     * Localized retrieved string
     * 
     */
    @StarField("Boundary Name")
    private static final String BOUNDARY_NAME = Localizer.getField("BOUNDARY_NAME");


    /**
     * Called from the constructor. It creates _boundaryList, which setScene reads, so a scene can
     * only be attached after construction.
     */
    public void makePanel()  {
        this.setTitle(SELECT_BOUNDARIES_INTERACTIVELY);
        final JPanel p = NeoGui.createVerticalBoxPanel();
        p.add(new SelectionControlPanel());
        this.add(p);
    }

    /**
     * Invoked when the dialog is about to be closed.
     * 
     * @see star.coremodule.ui.SourceEditorPanel#onClose()
     */
    @Override
    public void onClose() {
        // If the scene is not yet created (ie the dialog is closing without it appearing)
        // return without performing any cleanup		
        if (_scene == null) {
            return;
        }
        // Use an operation to remove the displayer used to highlight the
        // selected boundaries, restore hidden items and reset the state of the scene
        new DeleteDisplayerOperation(_simDataObj).execute();	
    }

    /**
     * Operation which deletes the selection displayer and restores the scene
     * state after the scene used by this editor is closed.
     */
    @StarOperation(title="Delete Displayer Operation")
    private class DeleteDisplayerOperation extends SimulationLockOperation {
        /**
         * Constructor.
         * 
         * @param simDataObj 
         * The {@link SimulationProcessObject} instance.
         */
        public DeleteDisplayerOperation(final SimulationProcessObject simDataObj) {
            super(simDataObj);
        }

        /**
         * Delete the displayer
         * 
         * @see star.coremodule.actions.SimulationLockOperation#performAction()
         */
        @Override
        protected void performAction()  {
            _scene.getDisplayerManager().deleteDisplayer(_dummySelectDisplayer);
        }

        /**
         * Perform cleanup and remove the select handler
         * 
         */
        public void finish() {
            for (final Object o: _scene.getDisplayerManager().getChildren()) {
                final Displayer d = (Displayer) o;
                if (d instanceof PartDisplayer) {
                    final PartDisplayer pd = (PartDisplayer) d;
                    if (pd.getSurface()) {
                        // getOrDefault keeps the current mesh flag for surface displayers that
                        // were not recorded in setScene.
                        pd.setMesh(PolyWakeRefinementSelectBoundaries.this._meshVisibility.getOrDefault(pd, pd.getMesh()));
                    }
                    _scene.updatePipeline();
                }
            }
            // For each part that was hidden restore its visibility.
            for (final NamedObject b: _hiddenParts) {
                _scene.restoreHiddenPart(b);
            }
            // Restores the transparency saved in setScene.
            _scene.makeTransparent(_sceneWasTransparent);
            // Done only when the highlight setting is off.
            if (!VisSettings.getDefault().isHighlight()) {
                _scene.getSceneManager().getHighlightManager().setSelectionScene(_scene);
            }
            // Selects again the node passed to the constructor.
            _simDataObj.getSimulationProcessNode().getSimulationView().selectNode(_node);
            // Remove the auxiliary select handler
            _scene.removeAuxiliarySelectHandler(_selectHandler);
            _currentParts.clear();
            super.finish();
        }
    }

    /**
     * Performed when the panel is applied.
     * 
     */
    public void onApply() {
        // Get the wake refinement set boundaries group
        _finalBoundaries = _wr.getBoundaryFeatureCurveGroup();
        // Iterate over all items in the group and remove the boundaries
        for (Iterator partIterator = _finalBoundaries.getParts().iterator(); partIterator.hasNext();) {
            NamedObject b = (NamedObject) partIterator.next();
            if (b instanceof Boundary) {
                _finalBoundaries.removePart(b);
            }
        }                           
        // Iterate over all items in the wake refinement list and add
        // them as a boundaries in the wake refinement set boundaries group
        for (Iterator boundaryIterator = _boundaryList.getAllItems().iterator(); boundaryIterator.hasNext();) {
            // Every list entry is added, whatever its type. Entries added through the scene popup
            // are not checked for Boundary.
            _finalBoundaries.addPart((NamedObject) boundaryIterator.next());
        }                  
    }

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Select Boundaries")
    private static final String SELECT_BOUNDARIES = Localizer.getField("SELECT_BOUNDARIES");

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Boundary list")
    private static final String BOUNDARY_LIST = Localizer.getField("BOUNDARY_LIST");

    /**
     * The panel which contains the boundary list and the controls for adding,
     * removing and clearing boundaries.
     *
     */
    private class SelectionControlPanel extends JPanel 
    {
        public SelectionControlPanel() 
        {
             final JPanel p = NeoGui.createVerticalBoxPanel();
             this.add(p);

             // Create the panel containing a list of all the boundaries
             // belonging to the wake refinement set
            _boundaryList = new NeoNamedVerticalList(BOUNDARY_LIST, 0, true, 350, 200);
            JList list = _boundaryList.getList();
            list.addMouseListener(new MouseListener() 
            {
                // Clicking list entries highlights them in the scene. With no entries selected,
                // the current highlight is left unchanged.
                public void mouseClicked(MouseEvent e) {
                    Object[] selectedValues = _boundaryList.getSelectedValues();
                    if (selectedValues.length == 0)
                        return;
                    Vector<NamedObject> parts = new Vector<NamedObject>();
                    for (Object value : selectedValues) {
                        parts.add((NamedObject) value);
                    }
                    _scene.highlightPart(parts);
                }               
                public void mousePressed(MouseEvent e) {
                }               
                public void mouseReleased(MouseEvent e) {
                }
                public void mouseEntered(MouseEvent e) {
                }
                public void mouseExited(MouseEvent e) {
                }
            });
            p.add(_boundaryList);

            final JPanel horizPanel = NeoGui.createHorizontalBoxPanel();

            // The buttons for adding, removing and clearing boundary selections
            JButton addButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/addfaces.gif")));            
            addButton.setToolTipText(ADD_BOUNDARY_TIP);
            addButton.setMargin(new Insets(2,2,2,2));
            JButton removeButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/removefaces.gif")));            
            removeButton.setToolTipText(REMOVE_BOUNDARY_TIP);  
            removeButton.setMargin(new Insets(2,2,2,2));
            JButton clearButton = new JButton(new ImageIcon(Utilities.loadImage("star/coremodule/icons/clearfaces.gif")));            
            clearButton.setToolTipText(CLEAR_BOUNDARIES_TIP);
            clearButton.setMargin(new Insets(2,2,2,2));
            horizPanel.add(addButton);
            horizPanel.add(NeoGui.relatedHorizontalStrut());
            horizPanel.add(removeButton);
            horizPanel.add(NeoGui.relatedHorizontalStrut());
            horizPanel.add(clearButton);
            horizPanel.add(NeoGui.minimumHorizontalStrut());

            // Set the layout for the panel			
            p.add(NeoGui.unrelatedHorizontalStrut());  
            p.add(NeoGui.unrelatedVerticalStrut());  
            p.add(horizPanel);                     
            // The list is seeded with the group's Boundary members only. Other members are neither
            // shown nor touched by onApply.
            _finalBoundaries = _wr.getBoundaryFeatureCurveGroup();
            // Get all items in the group and add them to the
            // boundary list
            Collection<NamedObject> propWinBoundaries = _finalBoundaries.getParts();
            for (final NamedObject boundary: propWinBoundaries) {
                if (boundary instanceof Boundary) {
                    _boundaryList.addItem(boundary);
                }
            }
            // Add the listeners for the buttons
            addButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Only Boundary picks not already in the list are added, so duplicates and
                    // other picked objects are skipped. Accept is enabled once one is added.
                    final Vector allItemsList = _boundaryList.getAllItems();
                    final Collection<NamedObject> boundaries = _currentParts;
                    for (final NamedObject o : boundaries) {
                        // Make sure the item is a boundary
                        if (o instanceof Boundary) {
                            // Verify it is not present already
                            if (!allItemsList.contains(o)) {
                                // Add the item
                                _boundaryList.addItem(o);
                                _dummySelectDisplayer.getParts().addPart(o);
                                _scene.setWidgetPanelAcceptEnabled(true);}
                        }
                    }                  
                }           
            });
            // The remove button will remove the current selected item from the parts
            // if there isn't one then all selected will be removed.
            removeButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e)
                {
                    final Collection<NamedObject> boundaries = _currentParts;
                    // With no list selection, every part currently picked in the scene is removed
                    // from the list and the displayer. Otherwise only the selected list entry is
                    // removed.
                    if (_boundaryList.getSelected() == null) {
                        for (final NamedObject o : boundaries) {
                            _boundaryList.removeItem(o);
                            _dummySelectDisplayer.getParts().removePart(o);
                        }
                    } else {
                        // The selected entry is also dropped from the scene picks so the highlight
                        // stops showing it.
                        _currentParts.removeElement(_boundaryList.getSelected());
                        _scene.highlightPart(_currentParts);
                        _dummySelectDisplayer.getParts().removePart((NamedObject) _boundaryList.getSelected());
                        // The list entry must be removed last, because the lines above read
                        // getSelected() to find it.
                        _boundaryList.removeItem(_boundaryList.getSelected());
                    }
                }        
            });
            // Clear the selected item list
            clearButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Clears the list, the scene picks and every part of the selection displayer.
                    final Vector allItemsList = _boundaryList.getAllItems();
                    _boundaryList.removeItems(allItemsList);
                    _currentParts.clear();
                    _dummySelectDisplayer.getParts().removeParts(_dummySelectDisplayer.getParts().getParts());
                }           
            });
	}
    }

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Add Boundary (%s)")
    private static final String ADD_BOUNDARY = Localizer.getField("ADD_BOUNDARY");

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Add Selected Boundaries")
    private static final String ADD_SELECTED_BOUNDARIES = Localizer.getField("ADD_SELECTED_BOUNDARIES");

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Remove Boundary (%s)")
    private static final String REMOVE_BOUNDARY = Localizer.getField("REMOVE_BOUNDARY");

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Remove Selected Boundaries")
    private static final String REMOVE_SELECTED_BOUNDARIES = Localizer.getField("REMOVE_SELECTED_BOUNDARIES");
    
    /**
     * Localized retrieved string
     * 
     */
    @StarField("Hide Boundary (%s)")
    private static final String HIDE_BOUNDARY = Localizer.getField("HIDE_BOUNDARY");

    /**
     * Localized retrieved string
     * 
     */
    @StarField("Hide Selected Boundaries")
    private static final String HIDE_SELECTED_BOUNDARIES = Localizer.getField("HIDE_SELECTED_BOUNDARIES");
    /**
     * An Auxiliary select handler which handles the parts selected and the parts
     * that are added and removed from the list of final parts. 
     * <p>
     * <ul>
     * <li><b>Add</b> Add the selected boundaries by right-clicking to bring up
     * a popup menu, and then clicking the add entry.
     * <li><b>Remove</b> Remove the selected boundaries by right-clicking to bring up
     * a popup menu, and then clicking the remove entry.
     * <li><b>Hide</b> Hide the selected boundaries by right-clicking to bring up
     * a popup menu, and then clicking the hide entry.
     * </ul>
     */
    protected class SelectHandler extends AuxiliarySelectHandler   
    {
        /**
         * Constructor
         * 
         */
        public SelectHandler() {
        }


        /*
         * @see star.vis.AuxiliarySelectHandler#getSelectedBounds()
         */
        public double[] getSelectedBounds() {
            // No bounds are supplied for the selection.
            return null;
        }

        private boolean isControlDown(MouseEvent e) {
            return (e.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) != 0;
        }

        /**
         * Process mouse click events and select/deselect or bring up menu
         * 
         * @see star.vis.AuxiliarySelectHandler#handleClick(java.awt.event.MouseEvent, star.vis.scenegraph.DrawableScene)
         */
        public boolean handleClick(MouseEvent e, DrawableScene ds) {
            // If the left mouse button has been pressed then processed this event
            if (e.getButton() == MouseEvent.BUTTON1) {
                // Left click: pick the object under the cursor.
                SelectTool tool = PolyWakeRefinementSelectBoundaries.this._scene.getDrawableScene().getSelectTool();
                final SelectTool.PickResult pick = tool.pickNode(e.getX(), e.getY());
                final Simulation simulation = PolyWakeRefinementSelectBoundaries.this._scene.getSimulation();
                NamedObject ent = null;
                if (pick != null) {
                    //Get the entity associated with the select
                    ent = (NamedObject) pick.getClientServerObject();
                }
                // If we got an entity then add it
                if (ent != null) {
                    boolean multiselect = false;
                    // With Ctrl held, a new pick is added to the selection; without it, the pick
                    // replaces the selection. Clicking a part already picked removes it either
                    // way.
                    if (e.isControlDown()) {
                        multiselect = true;
                    } else {
                        multiselect = false;
                    }
                    Selectable sel = (Selectable) ent;
                    if (!_currentParts.contains(ent)) {
                        if (multiselect) {simulation.getSelectedObservable().notifyObservers(new Selectable.AddToSelectedNotifier(sel));
                        _currentParts.add(ent);
                        } else {
                            simulation.getSelectedObservable().notifyObservers(new Selectable.SelectedNotifier(sel));
                            _currentParts.clear();
                            _currentParts.add(ent);
                        }
                    }
                    else {
                        simulation.getSelectedObservable().notifyObservers(new Selectable.RemoveFromSelectedNotifier(sel));
                        _currentParts.remove(ent);   
                    }
                } else {
                    // Get the simulation node for the active simulation
                    final SimulationProcessNode node = SimulationProcessNodeManager.getSingleton().getSimulationNode(simulation);
                    // Deselect the nodes in simulation node
                    node.getSimulationView().deselectAll();
                    _currentParts.clear();
                }
                // After every left click, the highlight matches the picks.
                _scene.highlightPart(_currentParts);
            }
            // Was the right button pressed
            else if (e.getButton() == MouseEvent.BUTTON3) {
                // Right click: alreadyListed becomes true if any picked part is already in the
                // list. The whole menu then offers only remove, even when the other picked parts
                // are not listed yet.
                boolean alreadyListed = false;
                JPopupMenu menu = new JPopupMenu();     
                Collection<NamedObject> boundaries = _currentParts;
                Vector allItemsList = _boundaryList.getAllItems();
                for (NamedObject boundary : boundaries){
                    if (allItemsList.contains(boundary)){
                        alreadyListed = true;
                        break;}
                }
                JMenuItem addBoundary = null;
                JMenuItem hideBoundary = null;
                JMenuItem removeBoundary = null;

                JMenuItem addSelectedBoundaries = new JMenuItem(ADD_SELECTED_BOUNDARIES);
                JMenuItem hideSelectedBoundaries = new JMenuItem(HIDE_SELECTED_BOUNDARIES);
                JMenuItem removeSelectedBoundaries = new JMenuItem(REMOVE_SELECTED_BOUNDARIES);

                for (final NamedObject b: boundaries) {
                    // If there is more than one part selected then attach the listeners to the
                    // menu items for the whole selection.  Else add the ability to add or remove
                    // the item based on whether it already exists in the list.
                    if (boundaries.size() > 1) {
                        hideSelectedBoundaries.addActionListener(new HideBoundaryListener(b));
                        if (alreadyListed) 
                            removeSelectedBoundaries.addActionListener(new RemoveBoundaryListener(b));
                        else 
                            addSelectedBoundaries.addActionListener(new AddBoundaryListener(b));
                    } else {
                    // With a single pick, each item names that part through its %s placeholder.
                    hideBoundary = new JMenuItem(String.format(HIDE_BOUNDARY, b.getPresentationName()));
                    hideBoundary.addActionListener(new HideBoundaryListener(b));
                    // Add the entities to the popup menu
                    menu.add(hideBoundary);
                    menu.addSeparator();
                    if (alreadyListed){
                        removeBoundary = new JMenuItem(String.format(REMOVE_BOUNDARY, b.getPresentationName()));
                        removeBoundary.addActionListener(new RemoveBoundaryListener(b));                    
                        menu.add(removeBoundary);}
                    else{
                        addBoundary = new JMenuItem(String.format(ADD_BOUNDARY, b.getPresentationName()));
                        addBoundary.addActionListener(new AddBoundaryListener(b));
                        menu.add(addBoundary);
                    }
                    }
                }	    
                // Shared items are added only for more than one pick. With no picks the menu has
                // no entries.
                if (boundaries.size() > 1) {
                    menu.add(hideSelectedBoundaries);
                    menu.addSeparator();
                    if (alreadyListed)
                        menu.add(removeSelectedBoundaries);
                    else 
                        menu.add(addSelectedBoundaries);}
                // Bring up the popup menu
                menu.requestFocus();
                menu.show(e.getComponent(), e.getX(), e.getY());
                // Every click is reported as handled, including buttons other than left and right.
                return true;
            }
            return true;
        }
        /**
         * Add a single selected part to the list and displayer
         * 
         */
        private class AddBoundaryListener implements ActionListener {
            private NamedObject _boundary;

            AddBoundaryListener(final NamedObject b) {
                this._boundary = b;
            }

            /**
             * There is no duplicate or type check here. A duplicate is avoided only because add is
             * offered just when no picked part is listed.
             */
            public void actionPerformed(ActionEvent e) {
                _boundaryList.addItem(this._boundary);
                _dummySelectDisplayer.getParts().addPart(this._boundary);	
                _scene.setWidgetPanelAcceptEnabled(true);
            }
        }
        /**
         * Remove from list and displayer
         *
         */
        private class RemoveBoundaryListener implements ActionListener {
            private NamedObject _boundary;

            RemoveBoundaryListener(final NamedObject b) {
                this._boundary = b;
            }

            public void actionPerformed(ActionEvent e) {
                _boundaryList.removeItem(_boundary);
                _dummySelectDisplayer.getParts().removePart(_boundary);             
            }
        }

        /**
         * Hide the selected item
         * 
         */
        private class HideBoundaryListener implements ActionListener {
            private NamedObject _boundary;

            HideBoundaryListener(final NamedObject b) {
                this._boundary = b;
            }
            /**
             * The part is hidden and unhighlighted, and recorded so it can be restored on close.
             * It stays in the current picks.
             */
            public void actionPerformed(ActionEvent e) {
                final Vector<NamedObject> sources = new Vector();
                sources.add(this._boundary);
                _scene.hideParts(sources);
                _scene.removeHighlightParts(sources);
                _hiddenParts.add(this._boundary);
            }
        }
    }
}
