package reqt

/**
 * An attribute kind: the companion of an attribute class, named like it, with the value that a
 * missing attribute reads as.
 */
abstract class AttributeKind[T](val default: T) extends Element {
  def apply(value: T): Attribute[T]
  override def toString = getClass.getSimpleName.stripSuffix("$")
}
