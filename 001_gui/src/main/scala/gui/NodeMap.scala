package gui

import java.awt.Point
import java.awt.event.{MouseAdapter, MouseEvent}
import javax.swing.JPanel
import reqt._
import scala.collection.JavaConverters._

/**
 * Shows the entities of nodeLayout as nodes, with a minimap of them. A click on a node opens its
 * entity.
 */
class NodeMap(val container: ModelContainer) extends JPanel {
  setLayout(null)
  var nodeLayout: Layout = new Layout(container, this)
  var dLocation = new Point(0, 0)
  var defaultZoom = 20
  var zoom = defaultZoom
  var selected: Entity = null
  val points = new java.util.HashMap[Point, Node]
  val minimap = new Minimap(this)

  def updateView {
    removeAll()
    points.clear()
    nodeLayout.clear
    nodeLayout.getEntities.foreach(e => addNode(nodeLayout.add(e)))
    add(minimap, 0)
    minimap.updateView
    revalidate()
    repaint()
  }

  def addNode(n: Node) {
    points.put(n.p, n)
    add(n)
    n.addMouseListener(new MouseAdapter {
      override def mouseClicked(e: MouseEvent) {
        container.entity = n.entity
        container.launch(new EntityView(container))
      }
    })
  }

  def reset {
    zoom = defaultZoom
    dLocation = new Point(0, 0)
    updateView
  }

  /**
   * Moves the view so that e's node is in the middle.
   */
  def forceCenter(e: Entity) {
    points.values.asScala.find(_.entity == e).foreach { n =>
      dLocation = new Point(n.p.x * zoom + n.getWidth / 2 - getWidth / 2, n.p.y * zoom + n.getHeight / 2 - getHeight / 2)
      updateView
    }
  }
}
