/*
 * Keeps a one-step undo for the container's model. doAction saves the previous model snapshot
 * whenever the action name changes, and undo swaps the current and previous snapshots while
 * toggling the undo and redo controls. A bounded buffer records the actions, merging consecutive
 * ones that share a name.
 */
package gui

import scala.collection.mutable.ArrayBuffer

class History(var container: ModelContainer) {
	val arr = new ArrayBuffer[ModelAction]
	var nbrOfUndo = 0
	var MAX_SIZE = 100
	var prevAction: String = ""
	var prevModel = container.model
	var thisAction: String = ""
	var thisModel = container.model
	
	def undo() {
		val tempModel = thisModel
		val tempAction = thisAction
		thisModel = prevModel
		prevModel = tempModel
		
		// An undo right after an undo acts as redo: the swap brings back the newer model, and the
		// name is restored from the last recorded action.
		if (thisAction == "Undo") {
			thisAction = arr.last.actionName

			container.gui.undo.setEnabled(true)
			container.gui.redo.setEnabled(false)
		} else {
			thisAction = "Undo"

			container.gui.undo.setEnabled(false)
			container.gui.redo.setEnabled(true)
		}
		prevAction = tempAction
		container.model = thisModel
		container.unsaved
	}
	def doAction(action: ModelAction): String = {
		// Before the GUI exists nothing is recorded and null is returned.
		if (container.gui == null) return null
		if (action.actionName != thisAction) {
			prevAction = thisAction
			prevModel = thisModel
			thisModel = container.model
			thisAction = action.actionName
		 	
			container.gui.undo.setEnabled(true)
			container.gui.redo.setEnabled(false)
		}
		if (nbrOfUndo > 0) {
		 	arr.remove(arr.size - nbrOfUndo, arr.size - 1)
		 	nbrOfUndo = 0		
		}
	
		// Repeats of the same action name collapse into one entry whose command is replaced by the
		// newest one.
		if (!arr.isEmpty && arr.last.actionName == action.actionName) {
			arr.last.actionCommand = action.actionCommand
			return action.actionCommand
		}
		
		arr += action
	
		// Caps the buffer at MAX_SIZE by dropping the oldest entry.
		if (arr.size > MAX_SIZE) {
			arr.remove(0)
		}
		return action.actionCommand
	}	
}
