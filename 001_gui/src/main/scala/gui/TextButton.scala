/*
 * Action button that registers itself as a mouse listener whose handlers do nothing. It paints its
 * focus indicator and is non-opaque, so no background is filled.
 */
package gui
import java.awt.event._

class TextButton(text: String, listener: ActionListener) extends ActionButton(text, listener) with MouseListener {
	def mouseClicked(e: MouseEvent) {}
	def mouseEntered(e: MouseEvent) {}
	def mouseExited(e: MouseEvent) {}
	def mousePressed(e: MouseEvent) {} 
	def mouseReleased(e: MouseEvent) {}
	
	addMouseListener(this)
	setFocusPainted(true)

	setOpaque(false)
}
