/*
 * Wraps any number of elements as one value; empty holds none.
 */
package reqt

case class NodeSet(elems: Element*)

object NodeSet {
  val empty = NodeSet()
}
