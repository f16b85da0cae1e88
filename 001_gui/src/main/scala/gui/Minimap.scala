/*
 * Draws a small overview of a NodeMap in the map's bottom-right corner. It paints every node and a
 * red frame for the visible area. Clicking or dragging on it moves the map's view to that spot,
 * and a "_" button shrinks it to button size or restores it.
 */
package gui

import java.awt._
import java.awt.event._
import javax.swing._
import javax.swing.border.EtchedBorder

class Minimap(var nodeMap: NodeMap) extends JPanel with Tooltip with WITHGRAYCOLOR{
  var id : String = _
  var minimized : Boolean = false
  var SIZE = new Dimension(200, 200)
  
  setLayout(null)
  setSize(SIZE)
  setPreferredSize(SIZE)
  
  var minimizeButton: XButton = new XButton(new ActionListener {
    def actionPerformed(e: ActionEvent) = minimize
  }, "_") {
    setOpaque(true)
  }
  minimizeButton.setBackground(GRAYCOLOR)
  add(minimizeButton)
  setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED))  
  
  updateView
  // Re-anchors the minimap to the corner each time the map is resized or shown.
  nodeMap.addComponentListener(new ComponentAdapter() {
    override  def componentResized(e: ComponentEvent) = updateView
    override  def componentShown(e: ComponentEvent) = updateView
  })
  
  addMouseListener(new MouseAdapter() {
    override  def mousePressed(e: MouseEvent) {
      // Minimap coordinates are scaled up by zoom, then shifted by half the map size so the
      // clicked point becomes the centre. Example: zoom 4, click (50,30), map 800x600 gives
      // dLocation (-200,-180).
      nodeMap.dLocation.x = e.getX*nodeMap.zoom - nodeMap.getWidth/2
      nodeMap.dLocation.y = e.getY*nodeMap.zoom - nodeMap.getHeight/2
      nodeMap.updateView
    }
  })
  
  addMouseMotionListener(new MouseAdapter() {
    override  def mouseDragged(e: MouseEvent) {
      nodeMap.dLocation.x = e.getX*nodeMap.zoom - nodeMap.getWidth/2
      nodeMap.dLocation.y = e.getY*nodeMap.zoom - nodeMap.getHeight/2
      nodeMap.updateView
    }
  })
  
  /**
   * Flips between the full SIZE and ButtonSize. When minimized, only the button stays visible.
   */
  def minimize {
    if (minimized) {
      setSize(SIZE)
      setPreferredSize(SIZE)
    }
    else {
      setSize(ButtonSize)
      setPreferredSize(ButtonSize)
    }
    minimized = !minimized
    updateView
  }

  def updateView {
    if (nodeMap != null && nodeMap.minimap !=null) {
      // Keeps the panel flush with the map's bottom-right corner.
      setLocation(nodeMap.getWidth - getWidth, nodeMap.getHeight - getHeight)
    }
    minimizeButton.setLocation(getWidth-ButtonSize.width, 2)
  }
  
  override def getMessage(): String = "Click on minimap to view clicked area."

  override def paintComponent(g: Graphics) {
    g.setColor(Color.BLACK)
    g.fillRect(0,0,getWidth,getHeight)
    super.paintComponent(g)
    for (p <- nodeMap.points.keySet.toArray) {
      val point = p.asInstanceOf[Point]
      val node = nodeMap.points.get(point)
      g.setColor(node.getColor)
      g.fillRect(point.x,point.y,node.SIZE-1,node.SIZE-1)
    }
    g.setColor(Color.RED)
    // Dividing the view offset and the map size by zoom puts the viewport frame in minimap scale.
    g.drawRect(nodeMap.dLocation.x/nodeMap.zoom,nodeMap.dLocation.y/nodeMap.zoom,nodeMap.getWidth/nodeMap.zoom,nodeMap.getHeight/nodeMap.zoom);
  }
}
