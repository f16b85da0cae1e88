/*
 * Bordered white label for an entity. Clicking it makes the entity current in the container and
 * opens an editing view. Its tooltip shows the entity's prefix, id, Gist and Spec, taken from the
 * container's model. An optional integer can be set and is painted small in the top-right corner.
 */
package gui
import java.awt.event._
import javax.swing.{JLabel, SwingConstants, SwingUtilities}
import java.awt.{Color, Graphics}
import reqt._

class EditLabel(text: String, val entity: Entity, container: ModelContainer) extends JLabel(text, SwingConstants.CENTER) with MouseListener with Tooltip {
	def this(entity: Entity, container: ModelContainer) { this(entity.id, entity, container) }
	/**
	 * With no entity, clicks do nothing and the tooltip message is empty.
	 */
	def this(text: String, container: ModelContainer) { this(text, null, container) }
	
	/**
	 * Sentinel that means no number is painted, so -9999 itself can never be shown.
	 */
	val DEFAULT_VALUE = -9999
	var value = DEFAULT_VALUE
	
	def mouseClicked(e: MouseEvent) {
		if (entity != null) {
			container.entity = entity
			container.launch(new EntityView(container))
		}
	} 
	def mouseEntered(e: MouseEvent) { setBackground(getBackground.darker) }
	def mouseExited(e: MouseEvent) 	{ setBackground(getBackground.brighter) }
	def mousePressed(e: MouseEvent) {} 
	def mouseReleased(e: MouseEvent) {}
	def getMessage = if (entity == null) "" else
		entity.prefix + ": " + entity.id + "\n\n" +
		"Gist: " + (container.model/entity !! Gist) + "\n\n" + 
		"Spec: " + (container.model/entity !! Spec)
		
	override def toString = "EditLabel: " + getText
	setOpaque(true)
	setBackground(Color.WHITE)
	
	addMouseListener(this)
	setBorder(javax.swing.BorderFactory.createLineBorder(new Color(100,100,104))) 
	
	def setValue(v: Int) { value = v }
	def resetValue() { value = DEFAULT_VALUE }
	
	override def paintComponent(g: Graphics) {
		super.paintComponent(g)
		// With this paintComponent, "value" can be drawn in the upper right corner on the label
		if (value != DEFAULT_VALUE) {
			val text = String.valueOf(value)
			g.setFont(SMALLFONT)
			// The number is right-aligned 2 pixels in from the edge, with the baseline at the
			// ascent so the text touches the top. For example, with width 100 and text width 12, x
			// is 86.
			g.drawString(text, getWidth - SwingUtilities.computeStringWidth(g.getFontMetrics, text) - 2, g.getFontMetrics.getAscent)
		}
	}
}
