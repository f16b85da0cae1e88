/*
 * Global record of the last selected text component, so copy, cut and paste act on it and do
 * nothing while none is set.
 */
package gui
import javax.swing.text.JTextComponent

object SelectedField {
	var field: JTextComponent = null

	def copy() { if (field != null) field.copy }
	def paste() { if (field != null) field.paste }
	def cut() { if (field != null) field.cut }
	def select(field: JTextComponent) { this.field = field }
}
