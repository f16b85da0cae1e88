/*
 * Shows a SubmodelMap inside a panel view of a ModelContainer. The extra constructors build the
 * container from nothing, from a model, or from a model and an entity. updateView refreshes the
 * map, then selects and centres the container's entity.
 */
package gui

import java.awt.BorderLayout
import javax.swing._
import reqt._

class NodeHolder(contain: ModelContainer) extends PanelView(contain) {
    
  def this() {
    this(new ModelContainer(Model()))
  }
  def this(model: Model) {
    this(new ModelContainer(model))
  }
  def this(model: Model, entity: Entity) {
    this(new ModelContainer(model, entity))
  }
  
  var panel = new JPanel(new BorderLayout)
  var nodeMap = new SubmodelMap(contain)
  panel add (nodeMap, BorderLayout.CENTER)    
  
  setView(panel)
  
  override def updateView {
    nodeMap.updateView
    
    // center selected
    if (isVisible && container.entity != null) {
      nodeMap.selected = container.entity
      nodeMap forceCenter container.entity
    }
    // update layout
    panel.updateUI()
    revalidateView
 }
  
  override def toString = "Graphical"
}
