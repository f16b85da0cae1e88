/*
 * A stakeholder entity named by a String id, with its kind object.
 */
package reqt

case class Stakeholder(id: String) extends Entity

object Stakeholder extends EntityKind
