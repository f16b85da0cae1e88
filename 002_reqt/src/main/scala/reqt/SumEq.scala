package reqt

/**
 * The sum of vs equals x; an empty sum is 0.
 */
case class SumEq(vs: Seq[Var[Int]], x: Var[Int]) extends Constr[Int] {
  def variables = vs :+ x
}
