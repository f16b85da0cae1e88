package reqt

/**
 * The solutions that a solver found, each a value per variable.
 */
class Result[T](solutions: Vector[Map[Var[T], T]]) {
  def solutionCount = solutions.size
  def solutionsOption: Option[Result[T]] = if (solutions.isEmpty) None else Some(this)
  def solutionMap(i: Int): Map[Var[T], T] = solutions(i)
}
