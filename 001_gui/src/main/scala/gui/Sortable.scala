/*
 * Wraps an object with an int key for ordering; toString shows the object.
 */
package gui

class Sortable(var o: Object, var value: Int) extends Comparable[Sortable]{
	def compareTo(s: Sortable) = value - s.value
	override def toString = o.toString 
}
