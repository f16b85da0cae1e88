/*
 * Edits one entity's attributes. updateView rebuilds every row from the container's model: one row
 * per attribute kind that has a value, each with an XButton that removes it, then a chooser and a
 * field that set a kind from text. Both the remove and the set actions go through the container,
 * so each one is recorded in the history, and then the view rebuilds itself.
 */
package gui

import java.awt.{BorderLayout, Dimension}
import java.awt.event.ActionEvent
import javax.swing.{BoxLayout, JComboBox, JPanel}
import reqt._

/**
 * The attributes of the container's current entity: each with an XButton that removes it, and a
 * row that sets one from text.
 */
class EntityView(container: ModelContainer) extends PanelView(container) {
  /**
   * A val taken at construction, so a later change of container.entity does not move this view to
   * another entity.
   */
  val entity = container.entity
  val WIDTH = 500
  val LABELSIZE = new Dimension(120, 30)
  val kinds = new JComboBox[String](AllAttributes.keys.toArray.sorted)
  val value = new TooltipField("", "The value of the attribute to set.")
  val message = new ReqLabel(" ")
  val set = new ActionButton("Set", (_: ActionEvent) => try {
    // Any exception from parsing or setting, such as the text "x" for Prio, is caught below and
    // shown in message, and no change is made.
    val attribute = attributeFromString(kinds.getSelectedItem.toString)(value.getText)
    // Model ++ replaces the attribute of the same kind, so setting Prio 3 over Prio 1 leaves a
    // single Prio of 3.
    container.change("Set " + attribute.productPrefix + " of " + entity.id, container.model ++ Model(entity has attribute))
    message.setText(" ")
    updateView
  } catch {
    case e: Exception => message.setText(e.getMessage)
  })
  updateView

  override def updateView {
    val rows = new JPanel
    rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS))
    rows.add(new BorderLayoutFix(new EntityField(entity, container)))
    // Kinds with no value for this entity get no row and so no remove button.
    for (kind <- attributeKinds if !(container.model / entity / kind).isEmpty) {
      val remove = new XButton((_: ActionEvent) => {
        container.removePathAttr(entity ! kind)
        updateView
      })
      rows.add(new BorderPanel(new ReqLabel(kind.toString), LABELSIZE, new ReqLabel(String.valueOf(container.model / entity !! kind)), null, remove, ButtonSize, WIDTH))
    }
    rows.add(new BorderPanel(kinds, LABELSIZE, value, null, set, set.getPreferredSize, WIDTH))
    rows.add(new BorderLayoutFix(message))
    val page = new JPanel(new BorderLayout)
    page.add(new BorderLayoutFix(rows), BorderLayout.NORTH)
    setView(page)
  }

  override def toString = entity.prefix + " " + entity.id
}
