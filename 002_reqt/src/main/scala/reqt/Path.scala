package reqt

/**
 * The entities on the way into nested submodels, e.g. stakeholder ! requirement.
 */
case class Path(path: Vector[Entity]) {
  def !(child: Entity) = Path(path :+ child)
  def ![T](kind: AttributeKind[T]) = Ref(path, kind)
}
