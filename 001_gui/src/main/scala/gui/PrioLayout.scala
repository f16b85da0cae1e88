/*
 * Places the container's requirements as nodes in compareEntity order. Each node's column is its
 * Prio times diff, and its row comes from a counter that grows with each add call.
 */
package gui

import reqt.Entity
import reqt.Requirement
import reqt.Prio
import java.awt.Point

class PrioLayout(contain: ModelContainer, normal: ModelContainer, map: NodeMap) extends Layout(contain, map) {
  override def add(entity: Entity): Node = {
    val p = new Point((container.model / entity !! Prio) * diff, nbr * diff)
    val n = new Node(entity, container.model, p, map.dLocation, map.zoom, map.selected, nbr)
    nbr += 1
    return n
  }

  override def getEntities() = {    
    (container.model / Requirement).entities.toList.sortWith((e1, e2) => compareEntity(e1, e2))
  }

}
