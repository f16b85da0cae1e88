/*
 * Constraint that x is strictly greater than y, over both variables.
 */
package reqt

case class XgtY(x: Var[Int], y: Var[Int]) extends Constr[Int] {
  def variables = Seq(x, y)
}
