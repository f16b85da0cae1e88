/*
 * Lays entity nodes on a square grid. add builds each Node at the next free cell and counts cells
 * in nbr, and clear resets that count and the row width.
 */
package gui

import java.awt._
import reqt._

class Layout(var container: ModelContainer, var map: NodeMap) {
  var diff = 5
  var nbr = 0
  var MAX_WIDTH: Int = (Math.sqrt(container.model.entities.size) + 1).toInt
  
  def add(entity: Entity) = {
    // % and * bind left to right, giving (nbr%MAX_WIDTH)*diff. With 8 entities MAX_WIDTH is 3, so
    // nbr 4 lands at (6, 6).
    val p = new Point(1+nbr%MAX_WIDTH*diff, 1+nbr/MAX_WIDTH*diff)
    val n = new Node(entity, container.model, p, map.dLocation, map.zoom, map.selected, nbr)
    nbr += 1
    n
  }
  
  def compareEntity(e1: Entity, e2: Entity) = (e1.id compareTo e2.id) < 0
  
  def getEntities = container.model.entities.toList sortWith compareEntity _
  
  def clear {
    nbr = 0
    MAX_WIDTH = (Math.sqrt(container.model.entities.size) + 1).toInt
  }
}
