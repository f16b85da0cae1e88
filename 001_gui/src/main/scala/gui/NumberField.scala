/*
 * Text field that drops printable non-digit keys. Pressing Enter fires its action, which moves
 * focus to the next component. Its text can be read back as an integer.
 */
package gui
import java.awt.event.ActionEvent
import java.awt.event.ActionListener

class NumberField(text: String, tooltip: String, align: Int, tabs: Int) extends TooltipField(text, tooltip) {
	def this(text: String, tooltip: String) { this(text, tooltip, javax.swing.SwingConstants.LEFT, 1) }
	def this(text: String, tooltip: String, tabs: Int) { this(text, tooltip, javax.swing.SwingConstants.LEFT, tabs) }
	setHorizontalAlignment(align)
	addActionListener(new ActionListener() {
    	def actionPerformed(a: ActionEvent) { java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent() }
    })
	// Printable characters that are not digits are discarded
	override def processKeyEvent(e: java.awt.event.KeyEvent) {
		val c = e.getKeyChar()
		// parseInt throws on any single printable non-digit, so the key never reaches super and is
		// discarded. Control characters and characters from 127 up pass through.
		try { if (c > 31 && c < 127) Integer.parseInt("" + c) ; super.processKeyEvent(e) } 
		catch { case nfe: Exception => }
	}
	/**
	 * Empty, non-numeric or overflowing text gives 0.
	 */
	def getValue(): Int = {
		try { Integer.parseInt(getText) }
		catch { case e: Exception => 0 }
	}
}
