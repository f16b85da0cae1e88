package gui

import javax.swing.SwingUtilities
import reqt._

/**
 * Holds the model that the views show and edit, and the current entity. Each change is recorded
 * in the history; gui is the window, or null in a container of its own.
 */
class ModelContainer(var model: Model, var entity: Entity) {
  def this(model: Model) { this(model, null) }

  var gui: laboratoryMain = null
  val history = new History(this)

  def change(action: String, m: Model) {
    model = m
    val record = new Runnable { def run() { history.doAction(new ModelAction(action, action)); unsaved } }
    // The history and the title belong to the window, so a prioritization thread records there.
    if (gui == null || SwingUtilities.isEventDispatchThread) record.run() else SwingUtilities.invokeAndWait(record)
  }

  def addConstraint(e: Entity, c: Constr[Any]) { addConstraints(e, Vector(c)) }
  def addConstraints(e: Entity, cs: Seq[Constr[Any]]) {
    change("Add constraints to " + e.id, model.updated(e ! Constraints, (model / e !! Constraints) ++ cs))
  }
  def hasConstraints(e: Entity, cs: Seq[Constr[Any]]) {
    change("Set constraints of " + e.id, model.updated(e ! Constraints, cs.toVector))
  }
  def addSubmodelEntity(parent: Entity, e: Entity) {
    change("Add " + e.id + " to " + parent.id, model.updated(parent ! Submodel, (model / parent !! Submodel) ++ Model(e.has())))
  }
  def removePathAttr(ref: Ref[_]) { change("Remove " + ref, model - ref) }

  /**
   * The solutions live in the Submodel of Subdomain(PRIORITIZATIONS), each in a Subdomain of its name.
   */
  def setPrioritization(m: Model) {
    change("Prioritize", model.updated(Subdomain(PRIORITIZATIONS.toString) ! Submodel, m))
  }
  def setPrioritization(name: String, m: Model) {
    change("Prioritize", model.updated(Subdomain(PRIORITIZATIONS.toString) ! Subdomain(name) ! Submodel, m))
  }
  def updatePathModel(path: Ref[Model], m: Model) { change("Edit " + path, model.updated(path, model(path) ++ m)) }
  def removeSubmodelPrio(method: Entity, stake: Entity, e: Entity) {
    removePathAttr(stake ! Subdomain("Prio") ! method ! e ! Prio)
  }

  def unsaved { if (gui != null && !gui.getTitle.startsWith("*")) gui.setTitle("*" + gui.getTitle) }
  def launch(view: PanelView) { if (gui != null) gui.launch(view) }
}
