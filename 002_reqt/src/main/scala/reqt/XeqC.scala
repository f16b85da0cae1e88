/*
 * Constraint that x equals the constant c, with x as its only variable.
 */
package reqt

case class XeqC(x: Var[Int], c: Int) extends Constr[Int] {
  def variables = Seq(x)
}
