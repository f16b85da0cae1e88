package reqt

/**
 * x lies within the interval, as `x :: Interval(min, max)` gives.
 */
case class Bounds(x: Var[Int], interval: Interval) extends Constr[Int] {
  def variables = Seq(x)
}
