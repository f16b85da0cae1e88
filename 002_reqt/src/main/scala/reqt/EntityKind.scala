package reqt

/**
 * An entity kind: the companion of an entity class, named like it.
 */
trait EntityKind extends Element {
  def apply(id: String): Entity
  override def toString = getClass.getSimpleName.stripSuffix("$")
}
