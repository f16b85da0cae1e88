/*
 * A text attribute, shown in Node's tooltip through model / entity !! Gist.
 */
package reqt

case class Gist(value: String) extends Attribute[String]

object Gist extends AttributeKind[String]("")
