/**
 * Shared helpers: a warning printer to standard error, the known entity and attribute kinds,
 * reading an attribute from text by kind name, and a Ref to Var conversion.
 */
package object reqt {

  def warn(msg: String): Unit = System.err.println("WARNING: " + msg)

  val entityKinds: Vector[EntityKind] = Vector(Stakeholder, Requirement, Subdomain)
  val attributeKinds: Vector[AttributeKind[_]] = Vector(Prio, Order, Urgency, Gist, Spec, Status, Submodel, Constraints)

  /**
   * The attribute of the kind named `kind`, read from text, e.g. ("Prio")("7") gives Prio(7).
   */
  def attributeFromString(kind: String)(value: String): Attribute[_] = {
    def refuse = throw new IllegalArgumentException(kind + " can't be read from text")
    val k = attributeKinds.find(_.toString == kind).getOrElse(refuse).asInstanceOf[AttributeKind[Any]]
    // The kind's default picks the parser: Int text is trimmed and parsed, String is taken as is,
    // and only ELICITED or DROPPED are accepted for Status.
    k.default match {
      case _: Int => k(value.trim.toInt)
      case _: String => k(value)
      case _: StatusValue => k(Vector(ELICITED, DROPPED).find(_.toString == value.trim).getOrElse(refuse))
      case _ => refuse
    }
  }

  implicit def refToVar[T](ref: Ref[T]): Var[T] = Var[T](ref)
}
