/*
 * Number field whose Enter also runs its own listener, which calls focusNextComponent tabs times
 * after NumberField's single call.
 */
package gui
import java.awt.event.ActionEvent
import java.awt.event.ActionListener

class NumberTabField(text: String, tooltip: String, tabs: Int) extends NumberField(text, tooltip, 2) {
	def this(text: String, tooltip: String) { this(text, tooltip, 1) }
	
	addActionListener(new ActionListener() {
    	def actionPerformed(a: ActionEvent) { 
    		var manager = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager()
    		for (t <- 0 until tabs) manager.focusNextComponent()
    	}
    })	
}
