/*
 * An attribute holding a nested Model, whose kind defaults to Model() with no arguments.
 */
package reqt

case class Submodel(value: Model) extends Attribute[Model]

object Submodel extends AttributeKind[Model](Model())
