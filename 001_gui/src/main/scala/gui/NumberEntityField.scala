/*
 * Number field tied to an entity; blank text reads as -1, not 0.
 */
package gui

import reqt._

class NumberEntityField(t: String, tool: String, var e: Entity) extends NumberField(t, tool) {  
  
  def getSuspectValue(): Int = {
    getValue() match {
      case 0 if getText().trim.size==0 => -1
      case v => v
    }
  }
}
