package gui

import java.awt.{BorderLayout, FlowLayout}
import java.awt.event.ActionEvent
import javax.swing._
import javax.swing.event.ChangeEvent
import reqt._

/**
 * The laboratory window: a bar that adds entities, undoes and redoes, copies, cuts and pastes;
 * the views in tabs; TooltipPanel at the side.
 */
class laboratoryMain(val container: ModelContainer) extends JFrame("Prioritization laboratory") {
  container.gui = this
  val kinds = new JComboBox[String](AllEntities.keys.toArray.sorted)
  val id = new TooltipField("", "The id of the entity to add.")
  id.setColumns(12)
  val addEntity = new ActionButton("Add", (_: ActionEvent) => if (id.getText.trim.nonEmpty) {
    val e = AllEntities(kinds.getSelectedItem.toString).asInstanceOf[EntityKind](id.getText.trim)
    container.change("Add " + e.prefix + " " + e.id, container.model ++ Model(e.has()))
    refresh
  })
  // Undo and redo both swap the model with the one before the last change.
  val undo = new ActionButton("Undo", (_: ActionEvent) => { container.history.undo(); refresh })
  val redo = new ActionButton("Redo", (_: ActionEvent) => { container.history.undo(); refresh })
  undo.setEnabled(false)
  redo.setEnabled(false)
  val copy = new ActionButton("Copy", (_: ActionEvent) => SelectedField.copy())
  val cut = new ActionButton("Cut", (_: ActionEvent) => SelectedField.cut())
  val paste = new ActionButton("Paste", (_: ActionEvent) => SelectedField.paste())
  val bar = new JPanel(new FlowLayout(FlowLayout.LEFT))
  for (c <- Seq(kinds, id, addEntity, undo, redo, copy, cut, paste)) bar.add(c)
  // The clipboard buttons take no focus, so the selected field keeps it.
  for (b <- Seq(copy, cut, paste)) b.setFocusable(false)

  val tabs = new JTabbedPane
  for (view <- Seq(new NodeHolder(container), new PrioritizationView(container), resultView)) tabs.addTab(view.toString, view)
  tabs.addChangeListener((_: ChangeEvent) => refresh)

  add(bar, BorderLayout.NORTH)
  add(tabs, BorderLayout.CENTER)
  add(TooltipPanel, BorderLayout.EAST)
  setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE)
  setSize(1100, 700)
  setVisible(true)
  refresh

  /**
   * A PrioMap of the solutions in the model now.
   */
  def resultView: PanelView = new PanelView(container) {
    setView(new PrioMap(container))
    override def toString = "Result"
  }

  def refresh {
    tabs.getSelectedComponent match {
      case view: PanelView => view.updateView
      case _ =>
    }
  }

  /**
   * Shows the view in the tab of its title, and selects it.
   */
  def launch(view: PanelView) {
    val i = tabs.indexOfTab(view.toString)
    if (i < 0) tabs.addTab(view.toString, view) else tabs.setComponentAt(i, view)
    // Selecting another tab refreshes it; a replaced selected tab is refreshed here.
    if (tabs.getSelectedComponent eq view) view.updateView else tabs.setSelectedComponent(view)
  }
}

object laboratoryMain {
  /**
   * Opens the window on Swing's thread.
   */
  def start(): laboratoryMain = {
    var window: laboratoryMain = null
    SwingUtilities.invokeAndWait(new Runnable { def run() { window = new laboratoryMain(new ModelContainer(Model())) } })
    window
  }
}
