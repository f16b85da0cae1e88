/*
 * Turns reqt constraints into a JaCoP store and searches it, returning each recorded solution as a
 * map from Var to value. solve makes one IntVar per distinct variable and imposes each distinct
 * constraint. It then labels the variables of assign, or all of them when assign is None. Domains
 * are read from Settings.defaultInterval when solve runs.
 */
package reqt.jacop

import org.jacop.{constraints => jc}
import org.jacop.core.{IntDomain, IntVar, IntervalDomain, Store}
import org.jacop.search._
import reqt._

/**
 * Solves reqt constraints with a JaCoP depth first search over the variables of assign, or all.
 */
class Solver(constraints: Seq[Constr[Any]], searchType: SearchType, timeOut: Option[Long], solutionLimit: Option[Int],
    valueSelection: Indomain[IntVar], variableSelection: ComparatorVariable[IntVar], assign: Option[Seq[Var[Int]]]) {

  /**
   * Duplicates are dropped by case-class equality, so the same Ref used in two constraints gets a
   * single IntVar.
   */
  def distinctVars(cs: Seq[Constr[Any]]): Vector[Var[Int]] = cs.flatMap(_.variables).distinct.toVector.asInstanceOf[Vector[Var[Int]]]

  def collectConstr(cs: Seq[Constr[Any]]): Vector[Constr[Any]] = cs.distinct.toVector

  def varToJIntVar(v: Var[Int], store: Store): IntVar =
    new IntVar(store, v.ref.toString.replace(" ", "_"), Settings.defaultInterval.min, Settings.defaultInterval.max)

  def toJCon(c: Constr[Any], store: Store, vs: Map[Var[Int], IntVar]): jc.Constraint = c match {
    case XeqC(x, k) => new jc.XeqC(vs(x), k)
    case XgtY(x, y) => new jc.XgtY(vs(x), vs(y))
    case XmulYeqZ(x, y, z) => new jc.XmulYeqZ(vs(x), vs(y), vs(z))
    // An empty sum matches here before the general case and becomes x equal to 0.
    case SumEq(Seq(), x) => new jc.XeqC(vs(x), 0)
    case SumEq(xs, x) => new jc.SumInt(xs.map(vs).toArray, "==", vs(x))
    case Bounds(x, Interval(min, max)) => new jc.In(vs(x), new IntervalDomain(min, max))
  }

  def solve: Result[Int] = {
    val store = new Store
    val vars = distinctVars(constraints)
    val intVarMap = vars.map(v => (v, varToJIntVar(v, store))).toMap
    collectConstr(constraints).foreach(c => store.impose(toJCon(c, store, intVarMap)))
    val labelled = assign.getOrElse(vars)
    val search = new DepthFirstSearch[IntVar]
    val select = new SimpleSelect[IntVar](labelled.map(intVarMap).toArray, variableSelection, valueSelection)
    val listener = search.getSolutionListener
    listener.searchAll(searchType == FindAll)
    listener.recordSolutions(true)
    solutionLimit.foreach(listener.setSolutionLimit(_))
    timeOut.foreach(search.setTimeOut(_))
    search.setPrintInfo(false)
    // If the store is inconsistent or labeling finds nothing, the Result is empty and
    // solutionsOption gives None.
    if (store.consistency && search.labeling(store, select)) {
      val recorded = listener.getVariables
      // Each solution's values follow the listener's variable order, so each labelled Var's column
      // is found by its IntVar's position.
      val columns = labelled.map(v => (v, recorded.indexOf(intVarMap(v))))
      new Result((1 to listener.solutionsNo).toVector.map { n =>
        val values = listener.getSolution(n)
        columns.map { case (v, i) => (v, values(i).asInstanceOf[IntDomain].value) }.toMap
      })
    } else new Result(Vector())
  }
}
