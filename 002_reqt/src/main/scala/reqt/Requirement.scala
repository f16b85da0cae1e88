/*
 * A requirement entity named by a String id, with its kind object.
 */
package reqt

case class Requirement(id: String) extends Entity

object Requirement extends EntityKind
