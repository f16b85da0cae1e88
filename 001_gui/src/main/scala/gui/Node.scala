/*
 * A square panel for one entity on a grid. Its position is scaled by zoom and offset by dPoint. It
 * is filled darker when the entity is the selected one, draws the entity's id centred, and shows
 * the entity's Gist in the tooltip.
 */
package gui

import java.awt.{Color, Graphics, Point}
import javax.swing.{BorderFactory, JPanel, SwingUtilities}
import reqt._

/**
 * An entity drawn at grid point p, SIZE grid units a side, zoom pixels a unit, moved by dPoint.
 */
class Node(val entity: Entity, model: Model, val p: Point, dPoint: Point, zoom: Int, selected: Entity, val nbr: Int) extends JPanel with Tooltip {
  val SIZE = 5
  setLayout(null)
  // With p = (3, 2), zoom 20 and dPoint (10, 0), the bounds start at (50, 40), and the width and
  // height are 5 * 20 = 100.
  setBounds(p.x * zoom - dPoint.x, p.y * zoom - dPoint.y, SIZE * zoom, SIZE * zoom)
  val color = createColor()
  setBackground(color)
  setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY))

  def createColor(): Color = if (entity == selected) DARKGREENCOLOR else GREENCOLOR
  def getColor = color
  def getMessage() = entity.prefix + ": " + entity.id + "\n\nGist: " + (model / entity !! Gist)

  override def paintComponent(g: Graphics) {
    super.paintComponent(g)
    g.setColor(Color.BLACK)
    // Below zoom 10 the node is under 50 pixels a side, so the small font is used.
    g.setFont(if (zoom < 10) SMALLFONT else DEFAULTFONT)
    val w = SwingUtilities.computeStringWidth(g.getFontMetrics, entity.id)
    // The baseline sits half an ascent below the middle, which centres the text's visible height
    // vertically.
    g.drawString(entity.id, (getWidth - w) / 2, (getHeight + g.getFontMetrics.getAscent) / 2)
  }
}
