/*
 * An attribute holding a vector of constraints. solve runs the JaCoP solver on them, and writes
 * the first solution's values into a new Model at their Refs.
 */
package reqt

case class Constraints(cs: Vector[Constr[Any]]) extends Attribute[Vector[Constr[Any]]] {
  def value = cs

  /**
   * Solves cs with JaCoP; the model holds the first solution's values at their Refs.
   */
  def solve(searchType: SearchType, timeLimit: Option[Long], solutionLimit: Option[Int]): (Model, Result[Int]) = {
    val result = new jacop.Solver(cs, searchType, timeLimit, solutionLimit,
      jacop.Settings.defaultValueSelection, jacop.Settings.defaultVariableSelection, None).solve
    // With no solutions the map is empty, so the returned model is empty and only result tells
    // why.
    val first = result.solutionsOption.map(_.solutionMap(0)).getOrElse(Map())
    (first.foldLeft(Model()) {
      // Only variables named by a Ref become model values; all others are skipped.
      case (m, (Var(ref @ Ref(_, _)), v)) => m.updated(ref, v)
      case (m, _) => m
    }, result)
  }
}

object Constraints extends AttributeKind[Vector[Constr[Any]]](Vector())
