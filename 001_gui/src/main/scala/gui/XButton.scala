/*
 * Text button, labelled X by default, sized to the shared ButtonSize.
 */
package gui
import java.awt.event.ActionListener

class XButton(listener: ActionListener, text: String) extends TextButton(text, listener) {
	def this(listener: ActionListener) { this(listener, "X") }
	setSize(ButtonSize)
	setPreferredSize(ButtonSize)
}
