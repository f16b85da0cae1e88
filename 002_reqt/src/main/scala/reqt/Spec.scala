/*
 * Spec is a String attribute whose kind object holds its default.
 */
package reqt

case class Spec(value: String) extends Attribute[String]

object Spec extends AttributeKind[String]("")
