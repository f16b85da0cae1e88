/*
 * Mutable pair of an action name and its command string, as recorded by History.
 */
package gui

class ModelAction(name: String, command: String) {
	var actionName = name
	var actionCommand = command
}
