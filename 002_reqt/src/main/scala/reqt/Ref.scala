package reqt

/**
 * The attribute of kind `kind` of the last entity of `path`, each entity before it holding the
 * next in its Submodel.
 */
case class Ref[T](path: Vector[Entity], kind: AttributeKind[T])
