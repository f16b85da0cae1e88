/*
 * A subdomain entity named by a String id, with its kind object.
 */
package reqt

case class Subdomain(id: String) extends Entity

object Subdomain extends EntityKind
