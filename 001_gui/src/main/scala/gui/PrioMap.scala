/*
 * Draws the priority map: each requirement is a row, placed along the horizontal axis by its Prio
 * value. Extra shadow nodes mark where the same entity sits in the prioritizations under the
 * PRIORITIZATIONS subdomain. The layout supplies the node positions and addNode adds the shadows.
 * paintComponent overlays the axis titles, the row ids and grid lines that shift with dLocation
 * and zoom.
 */
package gui

import java.awt.Color
import java.awt.Dimension
import java.awt.Point
import javax.swing.BorderFactory
import java.awt.Graphics
import javax.swing.SwingUtilities
import reqt.Subdomain
import reqt.Submodel
import reqt.Prio
import reqt.Model

class PrioMap(contain: ModelContainer, tmpContainer: ModelContainer) extends NodeMap(contain) {
  var dSize: Dimension = _
  var sub: Model = _
  // Without a temporary container, the layout reads the submodel nested two levels under the
  // PRIORITIZATIONS subdomain.
  if (tmpContainer == null) nodeLayout = new PrioLayout(new ModelContainer((container.model / Subdomain(PRIORITIZATIONS.toString) !! Submodel) !! Submodel), contain, this)
  else nodeLayout = new PrioLayout(tmpContainer, contain, this)
  setBorder(BorderFactory.createLineBorder(Color.BLACK));
  dSize = new Dimension(800, 300)
  sub = contain.model
  defaultZoom = 5
  reset

  def this(contain: ModelContainer) = this(contain, null)

  override def updateView() {
    sub = (container.model / Subdomain(PRIORITIZATIONS.toString) !! Submodel)
    super.updateView
  }

  override def addNode(n: Node) {
    super.addNode(n);
    var nbr = n.nbr
    val entities = sub entities //The list of prioritizations

    entities.foreach(d => {
      val subd = (sub / d) !! Submodel
      val se = (subd / (n.entity)).entities.toList
      if (!se.isEmpty) {
        val e = se(0)
        // For a row-2 node whose entity has Prio 3 in a prioritization, the shadow goes at
        // (3*diff, 2*diff).
        val p = new Point((subd / e !! Prio) * nodeLayout.diff, nbr * nodeLayout.diff)

        // Skips the shadow when a node already occupies that point.
        if (!points.containsKey(p)) {
          val shadowNode = new ShadowNode(e, container.model, p, dLocation, zoom, selected, nbr)
          super.addNode(shadowNode);
        }
      }
    });

  }

  override def reset() {
    zoom = defaultZoom
    // With the default zoom of 5, the view starts offset by (-10, -30).
    dLocation = new Point(-2 * zoom, -6 * zoom)
    updateView
  }

  override def paintComponent(g: Graphics) {
    super.paintComponent(g)
    minimap.updateView
    g.setFont(TITLEFONT)
    g.setColor(Color.BLACK)
    val prio = "Priority value"
    g.drawString(prio, getWidth() / 2 - SwingUtilities.computeStringWidth(g.getFontMetrics(), prio) / 2, getHeight() - 5)
    g.drawString("reqT ID", 4, 2 + g.getFontMetrics().getAscent())

    var nbr = 1
    val colorNbr = new Color(0, 0, 0, 140)
    val colorLine = new Color(0, 0, 0, 30)
    val nodeSize = zoom * nodeLayout.diff
    nodeLayout.getEntities.foreach(e => {
      g.setColor(colorNbr)
      g.drawString(e.id, 5, nbr * nodeSize - zoom * (nodeLayout.diff + 1) / 2 - dLocation.y + g.getFontMetrics().getAscent() / 2)
      nbr += 1

    })

    g.setFont(DEFAULTFONT)
    // The modulo keeps the horizontal lines moving with vertical scrolling.
    for (v <- 0 to getHeight() / nodeSize + 1) {
      g.setColor(colorLine)
      g.drawLine(0, v * nodeSize - dLocation.y % (nodeSize), getWidth(), v * nodeSize - dLocation.y % (nodeSize))
    }

    val prioSpan = getWidth() / nodeSize
    for (v <- 1 to prioSpan) {
      // Beyond 30 columns, only every (prioSpan/15)-th column is labelled; for example, 45 columns
      // label every third.
      if(prioSpan <= 30 || v % (prioSpan/15) == 0){
    	  val prio = v + dLocation.x / nodeSize
    	  g.setColor(colorNbr)
    	  g.drawString(String valueOf (prio), prio * nodeSize - dLocation.x + zoom * (nodeLayout.diff - 1) / 2, getHeight() - g.getFontMetrics().getAscent() - 10)
    	  g.setColor(colorLine)
    	  g.drawLine(prio * nodeSize - dLocation.x, 0, prio * nodeSize - dLocation.x, getHeight())
      }
    }

  }

}
