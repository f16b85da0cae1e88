/*
 * An edge with a relation name and one attribute, written as the name then the attribute's text.
 */
package reqt

case class RelationWithAttribute(relation: String, attribute: Attribute[_]) extends Edge {
  override def toScala = relation + " " + attribute.toScala
}
