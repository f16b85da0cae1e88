package gui

import reqt._
import scala.collection.mutable._

/** The attributes that can be used in Reqt.
 */
object AllAttributes extends HashMap[String, Element] {
  // Keyed by toString; a later kind with an equal name overwrites.
  for(b <- reqt.attributeKinds) put(b.toString, b)
}
