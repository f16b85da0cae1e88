/*
 * Order is an Int attribute whose kind has the default 0.
 */
package reqt

case class Order(value: Int) extends Attribute[Int]

object Order extends AttributeKind[Int](0)
