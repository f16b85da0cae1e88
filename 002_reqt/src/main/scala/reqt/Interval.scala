/*
 * An integer range; x :: Interval(a, b) calls :: on the range, giving Bounds.
 */
package reqt

case class Interval(min: Int, max: Int) {
  def ::(x: Var[Int]) = Bounds(x, this)
}
