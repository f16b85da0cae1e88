/*
 * Constraint that x times y equals z, over all three variables.
 */
package reqt

case class XmulYeqZ(x: Var[Int], y: Var[Int], z: Var[Int]) extends Constr[Int] {
  def variables = Seq(x, y, z)
}
