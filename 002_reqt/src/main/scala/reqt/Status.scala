/*
 * Status holds a StatusValue, and its kind has the default ELICITED.
 */
package reqt

case class Status(value: StatusValue) extends Attribute[StatusValue]

object Status extends AttributeKind[StatusValue](ELICITED)
