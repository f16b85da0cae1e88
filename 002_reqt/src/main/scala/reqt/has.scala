package reqt

/**
 * The edge from an entity to its attributes.
 */
case object has extends Edge {
  override def toScala = "has"
}
