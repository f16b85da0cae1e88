/*
 * Builds a mutable map from each entity kind's string form to that kind.
 */
package gui

import reqt._

object AllEntities extends collection.mutable.HashMap[String, Element] {
  // Runs once at object initialization; a repeated string keeps the later kind.
  for (b <- entityKinds) put(b.toString, b)
}
