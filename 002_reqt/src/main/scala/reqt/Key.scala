/*
 * Combines an entity and an edge into a key that can be paired with a node set and printed as
 * Scala text.
 */
package reqt

case class Key(entity: Entity, edge: Edge) extends Structure {
  /**
   * Only a relation-with-attribute edge keeps the given entities; any other edge gets a warning
   * and an empty set.
   */
  def to(es: Entity*): (Key, NodeSet) =
    edge match {
      case r: RelationWithAttribute => this -> NodeSet(es: _*)
      case _ =>
        warn(s"to-construct only allowed for relation with attribute value\nNodeSet.empty generated for $entity $edge")
        this -> NodeSet.empty
    }
  override def toScala = entity.toScala + " " + edge.toScala + " "
}
