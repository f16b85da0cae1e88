/*
 * Shows, for the stakeholder chosen in a combo box, a field per requirement and method holding the
 * priority stored under the stakeholder's Subdomain("Prio"), plus checkboxes that leave methods
 * out and the limits for a run. updateView refills the stakeholder list and calls showRows, which
 * rebuilds the whole page. prioritization runs PrioritizationGeneration on a thread of its own.
 * When it finishes, it opens the result view, or shows the error message in a dialog.
 * notUsedMethods is kept by stakeholder id across rebuilds and is handed to each run.
 */
package gui

import java.awt.{BorderLayout, Dimension, GridLayout}
import java.awt.event.ActionEvent
import java.util.HashMap
import javax.swing._
import reqt._
import scala.collection.JavaConverters._
import scala.collection.mutable.HashSet

/**
 * A stakeholder's priorities for each requirement under each method, the methods it leaves out,
 * and the prioritization of them all.
 */
class PrioritizationView(container: ModelContainer) extends PanelView(container) {
  val WIDTH = 700
  val LABELSIZE = new Dimension(160, 30)
  val NOSIZE = new Dimension(0, 30)
  val sort = new SortFactory(container)
  /**
   * The keys of CreateConstraints.map, sorted, so the checkbox columns and the field columns share
   * one order.
   */
  val methods = CreateConstraints.map.keySet.asScala.toVector.sorted
  /**
   * Maps a stakeholder id to the names of its unchecked methods. The checkbox listeners change
   * these sets, and the next run reads them.
   */
  val notUsedMethods = new HashMap[String, HashSet[String]]
  val stakeholders = new JComboBox[StakeholderContainer]
  /**
   * Set while the combo box is refilled, so that the action events fired by removeAllItems and
   * addItem do not each rebuild the rows.
   */
  var updating = false
  stakeholders.addActionListener((_: ActionEvent) => if (!updating) showRows)
  val timeLimit = new NumberTabField("10", "The time limit of the prioritization, in seconds.")
  val solutionLimit = new NumberTabField("10", "The most solutions that the prioritization finds.")
  timeLimit.setColumns(6)
  solutionLimit.setColumns(6)
  val status = new ReqLabel(" ")
  val prioritize = new ActionButton("Prioritize", (_: ActionEvent) => prioritization)

  def row(west: JComponent, center: JComponent) = new BorderPanel(west, LABELSIZE, center, null, new ReqLabel(""), NOSIZE, WIDTH)

  override def updateView {
    val chosen = stakeholders.getSelectedItem
    updating = true
    stakeholders.removeAllItems()
    for (s <- (container.model / Stakeholder).entities.toList.sortWith(sort.compareEntityId)) stakeholders.addItem(new StakeholderContainer(s))
    if (chosen != null) stakeholders.setSelectedItem(chosen)
    updating = false
    showRows
  }

  /**
   * A row per requirement with a field per method for the chosen stakeholder.
   */
  def showRows {
    val rows = new JPanel
    rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS))
    val chosen = stakeholders.getSelectedItem.asInstanceOf[StakeholderContainer]
    if (chosen == null) rows.add(row(new ReqLabel("Stakeholder"), new ReqLabel("Add a stakeholder first.")))
    else {
      val stake = chosen.entity
      rows.add(row(stakeholders, new BorderLayoutFix(new EditButton(stake, container))))
      val boxes = new JPanel(new GridLayout(1, methods.size))
      // Created on the stakeholder's first showing, so that the checkboxes and every later run
      // share one set.
      if (!notUsedMethods.containsKey(stake.id)) notUsedMethods.put(stake.id, new HashSet[String])
      val notUsed = notUsedMethods.get(stake.id)
      for (method <- methods) {
        val box = new JCheckBox(method, !notUsed.contains(method))
        // Checking a box puts the method back in use; unchecking it leaves the method out of the
        // next run for this stakeholder only.
        box.addActionListener((_: ActionEvent) => if (box.isSelected) notUsed -= method else notUsed += method)
        boxes.add(box)
      }
      rows.add(row(new ReqLabel("Requirement"), boxes))
      // The Submodel of the solutions under PRIORITIZATIONS, then the first Submodel found in it,
      // which is the first solution's. Its Prio for a requirement is shown on that row's label.
      val first = (container.model / Subdomain(PRIORITIZATIONS.toString) !! Submodel) !! Submodel
      for (req <- (container.model / Requirement).entities.toList.sortWith(sort.compareEntityId)) {
        val label = new EditLabel(req, container)
        if (!(first / req / Prio).isEmpty) label.setValue(first / req !! Prio)
        val fields = new JPanel(new GridLayout(1, methods.size))
        for (method <- methods) {
          // For example, s1 ! Subdomain("Prio") ! Subdomain("DOLLAR") ! Submodel; the field reads
          // from this path and writes back to it.
          val path = stake ! Subdomain("Prio") ! Subdomain(method) ! Submodel
          val stored = container.model(path) / req / Prio
          // With no stored Prio the field is blank, not 0.
          val text = if (stored.isEmpty) "" else String.valueOf(stored !! Prio)
          fields.add(new PathNumberField(text, "The priority of " + req.id + " under " + method + ".", req, "Prio", path, container, stake, method))
        }
        rows.add(row(label, fields))
      }
    }
    rows.add(row(new ReqLabel("Time limit (s)"), new BorderLayoutFix(timeLimit)))
    rows.add(row(new ReqLabel("Solution limit"), new BorderLayoutFix(solutionLimit)))
    rows.add(row(prioritize, status))
    val page = new JPanel(new BorderLayout)
    page.add(new BorderLayoutFix(rows), BorderLayout.NORTH)
    setView(page)
  }

  /**
   * Runs on a thread of its own while a timer shows its STATUS; then shows the result, or the
   * message of what went wrong.
   */
  def prioritization {
    // Fires on Swing's thread every 100 ms and polls STATUS while the run goes on elsewhere.
    val timer = new Timer(100, (_: ActionEvent) => status.setText("Status: " + PrioritizationGeneration.STATUS))
    timer.start()
    new Thread(new Runnable {
      def run() {
        // error is null on success and the exception's message otherwise; only this string is
        // passed on to Swing's thread.
        val error = try {
          PrioritizationGeneration.prioritization(container, notUsedMethods, timeLimit.getValue, solutionLimit.getValue)
          null
        } catch {
          case e: Exception => e.getMessage
        }
        // The timer, the label and the tab change are all handled through invokeLater, on Swing's
        // thread.
        SwingUtilities.invokeLater(new Runnable {
          def run() {
            timer.stop()
            status.setText(" ")
            // resultView builds a new PrioMap, so the solutions just stored are the ones shown.
            if (error == null) container.launch(container.gui.resultView)
            else JOptionPane.showMessageDialog(PrioritizationView.this, error)
          }
        })
      }
    }).start()
  }

  override def toString = "Priorities"
}
