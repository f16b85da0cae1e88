/*
 * Urgency is an Int attribute whose kind has the default 0.
 */
package reqt

case class Urgency(value: Int) extends Attribute[Int]

object Urgency extends AttributeKind[Int](0)
