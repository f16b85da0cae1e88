/*
 * An entity with an id; has builds its Model pair, ! builds Paths and Refs.
 */
package reqt

trait Entity extends Element with Product {
  def id: String
  /**
   * The kind's name, e.g. "Stakeholder".
   */
  def prefix: String = productPrefix
  override def toScala = prefix + "(\"" + id + "\")"
  def has(elems: Element*): (Key, NodeSet) = Key(this, reqt.has) -> NodeSet(elems: _*)
  def !(child: Entity) = Path(Vector(this, child))
  /**
   * A Ref to a kind on this entity, as used by Model.apply, updated and -.
   */
  def ![T](kind: AttributeKind[T]) = Ref(Vector(this), kind)
}
