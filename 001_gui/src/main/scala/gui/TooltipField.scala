/*
 * Text field whose tooltip message is the mutable tooltip string.
 */
package gui
import javax.swing.JTextField

class TooltipField(text: String, var tooltip: String) extends JTextField(text) with Tooltip with SelectableField {
	def getMessage = tooltip
}
