/*
 * Prio is an Int attribute whose kind has the default 0.
 */
package reqt

case class Prio(value: Int) extends Attribute[Int]

object Prio extends AttributeKind[Int](0)
